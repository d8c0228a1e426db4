package com.lanlalor.xiubo.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.hn.library.HnBaseApplication;
import com.hn.library.user.UserManager;

import org.junit.Test;

import java.io.File;

import start.AppTest;
import start.StartAppRun;

/** J1: with the system under maintenance, a restart with the saved user hands the main screen over to the maintenance screen. */
public class SystemActivityTest extends AppTest {

    @Override
    protected File seed() throws Exception {
        JsonObject data = seedData();
        data.getAsJsonObject("config").addProperty("system_maintenance_status", "Y");
        data.getAsJsonObject("config").addProperty("system_maintenance_text", "系统维护中");
        return seedFile(data);
    }

    @Test
    public void restartDuringMaintenanceShowsTheMaintenanceScreen() throws Exception {
        StartAppRun.loginToMain(server, "13812345670");
        // a restart: the process forgets the user and the configuration, the saved ones come back from the settings
        UserManager.getInstance().mUser = null;
        HnBaseApplication.config = null;
        StartAppRun.launch(HnSplashActivity.class);
        StartAppRun.waitFor(() -> screen() instanceof SystemActivity);
        assertEquals("系统维护中", ((SystemActivity) screen()).tvMaintenance.getText().toString());
    }
}
