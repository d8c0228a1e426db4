package com.lanlalor.xiubo.fragment.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import start.AppTest;
import start.StartAppRun;

/** The short-video grid, as the old home page hosted it (no entry in the current UI). */
public class SmallVideoNewFragmentTest extends AppTest {

    @Test
    public void answersThatComeAfterTheGridsViewIsGoneAreDropped() throws Exception {
        Activity main = StartAppRun.loginToMain(server, "13812340021");
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        SmallVideoNewFragment grid = new SmallVideoNewFragment();
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // the grid asks for its videos as its view is made, and the view goes before the answer is in;
        // the second time the answer is a failure, the server being gone
        fm.beginTransaction().add(android.R.id.content, grid).commitNow();
        fm.beginTransaction().detach(grid).commitNow();
        StartAppRun.settle();
        server.stop();
        fm.beginTransaction().attach(grid).commitNow();
        fm.beginTransaction().detach(grid).commitNow();
        StartAppRun.settle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
    }
}
