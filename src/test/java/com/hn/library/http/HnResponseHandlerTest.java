/*
 * Sends real requests through HnHttpUtils to a BackendServer on each test and records what
 * HnResponseHandler reports. Answer stores the code, with 0 for success, and the text. post sends
 * a request and polls the main looper until an answer arrives or ten seconds pass. The three tests
 * cover a parsed success, a 404, a missing login mapped to -1 with its message, and a stopped
 * server reported as code 2.
 */
package com.hn.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hn.library.model.HnConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.ApiBase;
import backend.BackendServer;

/**
 * The answer envelope {"c", "m", "d"} as every request of the app goes through it: HnHttpUtils
 * against the backend stand-in, HnResponseHandler deciding between success and the error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class HnResponseHandlerTest {

    public BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, null);
        // Points every later HnHttpUtils call at this test's server.
        ApiBase.baseUrl = server.baseUrl();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** What the handler reported: the code (0 for success) and the message or body. */
    public static class Answer<T extends BaseResponseModel> extends HnResponseHandler<T> {
        /**
         * Stays null until either outcome arrives; post uses it as its done signal.
         */
        public Integer code;
        public String text;

        public Answer(Class<T> clazz) {
            super(clazz);
        }

        @Override
        public void hnSuccess(String response) {
            code = 0;
            text = response;
        }

        @Override
        public void hnErr(int code, String msg) {
            this.code = code;
            text = msg;
        }
    }

    public static <T extends BaseResponseModel> Answer<T> post(String path, Class<T> clazz) throws InterruptedException {
        Answer<T> answer = new Answer<>(clazz);
        // The path doubles as the request tag.
        HnHttpUtils.postRequest(path, new RequestParams(), path, answer);
        // Polls every 20 ms for up to 10 s, idling the main looper each time because the handler's
        // callbacks are delivered there; on timeout the answer is returned with a null code.
        long end = System.currentTimeMillis() + 10000;
        while (answer.code == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void successParsesTheModel() throws Exception {
        Answer<HnConfigModel> answer = post("/user/app/config", HnConfigModel.class);
        assertEquals(Integer.valueOf(0), answer.code);
        // The handler has already parsed the model into the model field by the time hnSuccess
        // runs.
        assertNotNull(answer.model.getD());
    }

    @Test
    public void errorCodesReachHnErr() throws Exception {
        Answer<BaseResponseModel> unknown = post("/no/such/path", BaseResponseModel.class);
        // The server's 404 reaches hnErr unchanged.
        assertEquals(Integer.valueOf(404), unknown.code);

        // a path that needs a login, asked without one: 403 becomes "not logged in"
        Answer<BaseResponseModel> anonymous = post("/user/profile/index", BaseResponseModel.class);
        assertEquals(Integer.valueOf(-1), anonymous.code);
        assertEquals("没有登录！", anonymous.text);
    }

    @Test
    public void unreachableServerIsANetworkFailure() throws Exception {
        // With the server stopped first, the request cannot connect and is reported as code 2.
        server.stop();
        Answer<BaseResponseModel> answer = post("/user/app/config", BaseResponseModel.class);
        assertEquals(Integer.valueOf(2), answer.code);
    }
}
