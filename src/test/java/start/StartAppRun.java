package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalor.xiubo.activity.HnSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.constants.ApiBase;
import backend.BackendServer;

/**
 * The program's start (README "Start the program"; not a test, surefire skips *Run classes):
 * starts the backend stand-in, points the app's base-URL setting at it, launches the launcher and
 * prints what the screen it settles on shows. The static helpers drive the app for the tests too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {

    /** The controller of the screen in front. */
    public static ActivityController<? extends Activity> current;
    public static long lastOpened;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0, null);
        try {
            useBackend(server);
            launch(HnSplashActivity.class);
            Activity screen = settle();
            System.out.println("backend stand-in at " + server.baseUrl());
            System.out.println(describe(screen));
            screenshot(screen, new File("target/start-screen.png"));
        } finally {
            server.stop();
        }
    }

    /** Writes the base-URL and web-page host settings (prefs NetConstant, H5NetConstant) and the address the app has already read. */
    public static void useBackend(BackendServer server) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("NetConstant", server.baseUrl())
                .putString("H5NetConstant", server.baseUrl()).commit();
        ApiBase.baseUrl = server.baseUrl();
        ApiBase.versionedUrl = ApiBase.baseUrl + "/v1";
        // ARouter is set up once per JVM and keeps the first run's application: point it at this one
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch(Class<? extends Activity> screen) {
        current = Robolectric.buildActivity(screen).setup();
        return current.get();
    }

    /**
     * Runs the main looper (and lets the request threads answer), opening each screen the app
     * starts as the system would, until no screen has opened for 1.5 s; returns the one in front.
     */
    public static Activity settle() throws Exception {
        lastOpened = System.currentTimeMillis();
        return waitFor(() -> System.currentTimeMillis() - lastOpened > 1500);
    }

    /** Runs the app the same way until the condition holds (at most 60 s, for a busy machine). */
    public static Activity waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        // the looper runs at least once: a tap's answer may be in before butterknife lets the next tap through
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else {
                Thread.sleep(20);
            }
        }
        return current.get();
    }

    @SuppressWarnings("unchecked")
    public static void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = current;
        current = Robolectric.buildActivity(cls, intent).setup();
        lastOpened = System.currentTimeMillis();
        if (previous != null && current.get().isFinishing()) {
            // a screen that only starts something and finishes at once: the previous one stays in front
            current.destroy();
            current = previous;
            return;
        }
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }

    /**
     * A new user through the launcher: skips the guide, logs in with phone and SMS code on the
     * login screen, and returns the main screen.
     */
    public static Activity loginToMain(BackendServer server, String phone) throws Exception {
        launch(com.lanlalor.xiubo.activity.HnSplashActivity.class);
        settle();
        current.get().findViewById(com.android.luyu168.lskk.R.id.tvSkip).performClick();
        waitFor(() -> current.get() instanceof com.lanlalor.xiubo.activity.HnLoginTypeSelectActivity
                && ((com.lanlalor.xiubo.activity.HnLoginTypeSelectActivity) current.get()).loginPresenter != null);
        current.get().findViewById(com.android.luyu168.lskk.R.id.tv_login_code).performClick();
        waitFor(() -> current.get() instanceof com.lanlalor.xiubo.activity.HnLoginActivity);
        com.lanlalor.xiubo.activity.HnLoginActivity login = (com.lanlalor.xiubo.activity.HnLoginActivity) current.get();
        login.mEtPhone.setText(phone);
        login.findViewById(com.android.luyu168.lskk.R.id.mTvGetCode).performClick();
        // the app has the code's answer (its toast) before the login tap
        waitFor(() -> "验证码已发送".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        login.mEdCode.setText(server.smsCode(phone));
        login.findViewById(com.android.luyu168.lskk.R.id.mTvLogin).performClick();
        Activity main = waitFor(() -> current.get() instanceof com.lanlalor.xiubo.HnMainActivity);
        if (!(main instanceof com.lanlalor.xiubo.HnMainActivity)) throw new AssertionError("login did not reach the main screen\n" + describe(main));
        return main;
    }

    /** The screen's name, its texts on show and those of the dialogs open over it. */
    public static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        for (String text : texts(screen.getWindow().getDecorView())) {
            out.append("  ").append(text).append('\n');
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("Dialog:\n");
                for (String text : texts(dialog.getWindow().getDecorView())) {
                    out.append("  ").append(text).append('\n');
                }
            }
        }
        return out.toString();
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG when Robolectric renders for real (native graphics). */
    public static void screenshot(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE || root.getWidth() == 0) {
            System.out.println("(no screenshot: Robolectric is not rendering)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
