/*
 * Work runs on the IntentService worker thread, one intent at a time. It reads the URL extra,
 * streams the response body into update.apk, and then starts an install activity on that file. A
 * missing URL, an unsuccessful response, a missing body or any exception ends the work without
 * opening the installer, and exceptions are logged. On Android N and later the file is handed over
 * through a FileProvider content URI; on earlier versions a file URI is used.
 */
package com.hn.library.update;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.permission.FileUtil;
import app.permission.LogUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK named by the "downLoadUrl" extra and opens the system installer on it.
 */
public class HnAppUpdateService extends IntentService {

    public HnAppUpdateService() {
        super("HnAppUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("downLoadUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The name is fixed, and FileOutputStream truncates the file, so each download overwrites
        // the previous one.
        File apk = new File(dir, "update.apk");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                // The response is closed before returning so its connection is released.
                response.close();
                return;
            }
            try {
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(apk);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Closes the file even when the copy throws. The outer finally then closes the
                    // response.
                    out.close();
                }
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LogUtil.error("HnAppUpdateService", "download failed: " + e);
            return;
        }
        // From N on, passing a file URI to another app throws, so a content URI under the
        // authority from FileUtil is used instead.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, FileUtil.getFileProviderAuthority(this), apk)
                : Uri.fromFile(apk);
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
