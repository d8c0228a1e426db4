package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hn.library.HnBaseApplication;
import com.hn.library.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import backend.BackendServer;

/** What the app's tests share: a fresh backend stand-in the app points at, a new install, and the screen in front. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public BackendServer server;

    /** The data file the backend starts from; null for the seed data. */
    protected File seed() throws Exception {
        return null;
    }

    /** The seed data, to change and hand on with seedFile(). */
    protected static JsonObject seedData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A data file for the backend (gone when the JVM exits) holding data. */
    protected static File seedFile(Object data) throws IOException {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, seed());
        StartAppRun.useBackend(server);
        // a new install: no user or configuration left in memory by an earlier test
        UserManager.getInstance().mUser = null;
        HnBaseApplication.config = null;
        // nor FileProvider's folders, which are the first test's (each test has its own)
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    public static Activity screen() {
        return StartAppRun.current.get();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(int id) {
        click(screen().findViewById(id));
    }

    /** A list laid out on a tall screen, so all its rows exist as views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static void waitToast(String text) throws Exception {
        StartAppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
