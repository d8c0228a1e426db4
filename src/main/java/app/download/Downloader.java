/*
 * Streams the body of a URL into a file with one shared OkHttp client and reports through
 * DownloadListener, with an error code telling which step failed.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.lib.core.HttpClientFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a local file in the background; the listener is told on that background
 * thread.
 */
public class Downloader {

    public interface DownloadListener {
        void downloadSuccess(String url, String localPath);

        /**
         * errorCode is 1 for an unusable URL, 2 for a network failure, 3 when the file cannot be
         * written, or otherwise the HTTP status of a non-200 answer.
         */
        void downloadError(int errorCode, String error);
    }

    public static final OkHttpClient client = HttpClientFactory.createBuilder().build();

    public static void download(final String url, final String localPath, final DownloadListener listener) {
        Request request;
        try {
            // OkHttp rejects a malformed URL here with IllegalArgumentException, so this error
            // reaches the listener on the caller's thread, before any request starts.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.downloadError(1, "下载地址无效");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.downloadError(2, "下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() != 200 || response.body() == null) {
                    listener.downloadError(response.code(), "下载失败");
                    // The response is closed here because the copy below, which closes the body
                    // through try-with-resources, is skipped.
                    response.close();
                    return;
                }
                File file = new File(localPath);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    // The partly written file is removed so a failed save leaves nothing at
                    // localPath.
                    file.delete();
                    listener.downloadError(3, "保存文件失败");
                    return;
                }
                listener.downloadSuccess(url, localPath);
            }
        });
    }
}
