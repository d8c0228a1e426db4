/*
 * Builds a multipart POST of the file with its type and bucket, sends it on the shared HnHttpUtils
 * client with those fields and the token also in the query string, and reads the JSON answer,
 * where "c" zero means success and "d" holds the key and maybe a URL. Every outcome, progress
 * included, is posted to the main thread and reads the static callback only then, so a callback
 * swapped mid-upload receives the rest.
 */
package app.download;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.hn.library.HnBaseApplication;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;
import com.hn.library.user.UserManager;

import java.io.File;
import java.io.IOException;

import app.constants.ApiBase;
import app.permission.AppInstallUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a file (type 1 image, 2 video; bucket "public" or "private") to the app's server at
 * /common/upload/index. The answer's key is what the app then sends to the server and shows
 * through ApiBase.toImageUrl. The result goes, on the main thread, to the callback set last.
 */
public class UploadUtil {

    public static final String UPLOAD_PATH = "/common/upload/index";

    public interface UploadCallback {
        /**
         * url is the answer's "url" when present, else the key turned into a URL by
         * ApiBase.toImageUrl.
         */
        void uploadSuccess(String key, Object url, int type);

        /**
         * code is 1 for a missing file or a non-200 answer, 2 for a network failure, 5 for an
         * answer that is not JSON or has no "c", or else the server's own nonzero "c".
         */
        void uploadError(int code, String msg);

        /**
         * current is a percent from 0 to 100, and total is always 100.
         */
        void uploadProgress(int current, int total);
    }

    /**
     * Shared by all uploads; only the callback set last is told, and nothing is told while it is
     * null.
     */
    public static UploadCallback callback;

    public static void setCallback(UploadCallback uploadCallback) {
        callback = uploadCallback;
    }

    public static void upload(final File file, final int type, String bucket) {
        if (file == null || !file.exists()) {
            deliverError(1, "文件不存在");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("bucket", bucket);
        String token = UserManager.getInstance().getToken();
        // access_token is sent only when the user manager holds a token.
        if (!TextUtils.isEmpty(token)) {
            params.put("access_token", token);
        }
        String url = ApiBase.baseUrl + UPLOAD_PATH + "?" + RequestParams.httpFormat(params, true);
        RequestBody fileBody = new ProgressBody(file, type == 2 ? "video/mp4" : "image/*");
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("bucket", bucket == null ? "" : bucket)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(body).tag(UPLOAD_PATH).build();
        HnHttpUtils.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(2, "上传失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                // The body is read in full first; a non-200 status then reports code 1 whatever
                // the text says.
                if (response.code() != 200) {
                    deliverError(1, "上传失败");
                    return;
                }
                JsonObject answer;
                try {
                    // Text that does not parse as a JSON object leaves answer null, which ends in
                    // code 5.
                    answer = AppInstallUtil.gson.fromJson(text, JsonObject.class);
                } catch (Exception e) {
                    answer = null;
                }
                if (answer == null || !answer.has("c")) {
                    deliverError(5, "上传失败");
                } else if (answer.get("c").getAsInt() != 0) {
                    // A nonzero "c" is passed on as the error code, with "m" as the message when
                    // the answer has one.
                    deliverError(answer.get("c").getAsInt(), answer.has("m") ? answer.get("m").getAsString() : "上传失败");
                } else {
                    JsonObject d = answer.getAsJsonObject("d");
                    final String key = d.get("key").getAsString();
                    final String fileUrl = d.has("url") ? d.get("url").getAsString() : ApiBase.toImageUrl(key);
                    HnBaseApplication.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.uploadSuccess(key, fileUrl, type);
                            }
                        }
                    });
                }
            }
        });
    }

    private static void deliverError(final int code, final String msg) {
        HnBaseApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.uploadError(code, msg);
                }
            }
        });
    }

    /**
     * The file as a request body that reports how many percent have been sent.
     */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType type;

        ProgressBody(File file, String type) {
            this.file = file;
            this.type = MediaType.parse(type);
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            int lastPercent = -1;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    // Flushing after each chunk pushes it to the connection, so the count follows
                    // what has been written out rather than what waits in the buffer.
                    sink.flush();
                    sent += read;
                    // For a 20000-byte file read in 8192-byte steps this gives 40, 81 and 100; a
                    // total of 0 maps to 100 instead of dividing by zero.
                    final int percent = total == 0 ? 100 : (int) (sent * 100 / total);
                    // Only a change of percent is posted, and percents only rise, so one writeTo
                    // posts at most 101 progress calls.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        HnBaseApplication.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.uploadProgress(percent, 100);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
