package app.common.core;

import com.hn.library.HnBaseApplication;
import com.lanlalor.xiubo.jiguang.JPManager;

import org.litepal.LitePal;

/**
 * Starts what the home page needs after login: the local database and the push service
 * registration.
 */
public class AppInitManager {

    public static class InstanceHolder {
        public static final AppInitManager INSTANCE = new AppInitManager();
    }

    public static AppInitManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init() {
        LitePal.initialize(HnBaseApplication.getContext());
        JPManager.init();
    }
}
