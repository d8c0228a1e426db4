/*
 * Runnable that downloads one URL into directory/fileName and reports through a DownloadListener.
 * run first checks connectivity and its inputs, prepares the folder and replaces any existing
 * target file. It then streams the GET body in 8 KB chunks, optionally reporting percent changes
 * against Content-Length. On success the listener sees 100%, then onSaveSuccess, then
 * onProcessEnd. On a stream exception or a non-200 status, onProcessEnd comes before onSaveFailed.
 */
package app.download.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载任务
 */
public class FileDownloadTask extends BaseTask {

    public String url; //下载地址
    public String directory; //文件夹路径
    public String fileName; //文件名称
    public DownloadListener listener; //回调

    public boolean reportProgress; //是否报告进度
    public long downloadedSize; //已经下载的大小
    public long totalSize; //文件下载的总大小

    public FileDownloadTask(String url, String directory, String fileName, DownloadListener listener, boolean reportProgress) {
        //任务需要的参数: 下载路径Url、文件夹路径、文件名称、状态监听器
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
        this.listener = listener;
        this.reportProgress = reportProgress;
    }

    //通知回调下载失败，并释放回调
    public final void notifyFailed(Exception ex, int errorType) {
        //如果失败通知给观察者(通知给上层UI)
        if (listener != null) {
            listener.onSaveFailed(null, ex);
        }
        listener = null; //置空回调
    }

    @Override
    public void run() {

        //如果是网络异常，那么病各处失败通知回调
        if (!StorageUtils.isNetworkConnected(EnvUtils.getAppContext()) ) {
            // Early validation failures go through notifyFailed with no exception and never reach
            // onProcessEnd.
            notifyFailed(null, 0);
            return;
        }

        //如果下载的Url地址异常，那么是不行的
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            notifyFailed(null, 0);
            return;
        }

        //文件夹路径为空，那么不进行下载
        if (TextUtils.isEmpty(directory)) {
            notifyFailed(null, 0);
            return;
        }

        //文件名称不存在，那么不进行下载
        if (TextUtils.isEmpty(fileName)) {
            notifyFailed(null, 0);
            return;
        }

        //如果文件目录不存在，那么先创建文件夹
        File folder = new File(directory);
        if (!folder.exists()) {
            folder.mkdirs();
        } else {
            //如果原有的目标存在.那么severe error => 因为创建一个文件会失败
            if (folder.isFile()) {
                //通知上层(下载失败)
                if (listener != null) {
                    listener.onSaveFailed(folder, null);
                    return;
                }
            }
        }

        //生成对应的文件
        File target = new File(directory + File.separator + fileName);

        HttpURLConnection client = null;
        InputStream iStream = null;
        FileOutputStream oStream = null;
        Exception exception = null;

        int resCode;
        boolean respError = false;

        try {
            //如果文件存在，那么尝试删除
            if (target.exists()) {

                target.delete();

            }
            //创建这个新的文件
            target.createNewFile();
            URL httpUrl = new URL(url);
            //打开文件的链接
            client = (HttpURLConnection) httpUrl.openConnection();
            //针对Get插入参数
            client.setConnectTimeout(30000);
            client.setReadTimeout(30000);
            client.setDoInput(true);
            client.setRequestMethod("GET");
            //连接链接
            resCode = client.getResponseCode();
            int code = client.getResponseCode();
            // Only an exact 200 counts as success; a 206 or 304, for instance, is handled as an
            // error.
            if (code != 200) respError = true;
            //如果服务器端无异常相应，那么开启处理下载流程
            if (respError) throw new HttpStatusException("http status got exception. code = " + resCode);
            //如果回调上层需要进度，那么计算服务器返回的文件的总大小
            //当然下载之前检查一下本地空间是否满足
            if (reportProgress) {
                // getContentLength gives -1 when the length is unknown. In that case
                // hasEnoughSpace(-1) passes and the totalSize > 0 guard skips progress updates.
                totalSize = client.getContentLength();
                if (!StorageUtils.hasEnoughSpace(totalSize)) {
                    //如果失败通知上层回调
                    if (listener != null) {
                        // The return after this still runs the finally block, so onProcessEnd
                        // follows this failure callback.
                        listener.onSaveFailed(target, null);
                    }
                    //结束任务
                    return;
                }
            }
            //开启输入流
            iStream = client.getInputStream();
            byte[] temp = new byte[1024 * 8];
            int length = -1;
            oStream = new FileOutputStream(target);
            downloadedSize = 0;

            while ((length = iStream.read(temp)) != -1) {
                oStream.write(temp, 0, length);
                if (reportProgress && totalSize > 0) {
                    //通知上层最新的下载进度
                    int oldProgress = (int) ((downloadedSize * 100) / totalSize);
                    downloadedSize += length;
                    int newProgress = (int) ((downloadedSize * 100) / totalSize);
                    if (oldProgress != newProgress && listener != null) {
                        listener.onProgressUpdate(newProgress);
                    }
                }
            }
            //解决刷新缓存区
            oStream.flush();
            //如果回调上层进度，那么我们补发 100% 的回调，舒缓可能结尾百分比未回调的问题
            if (listener != null) {
                // This 100% update is sent whenever a listener exists, even when reportProgress is
                // false.
                listener.onProgressUpdate(100); //回调一次 100%
                listener.onSaveSuccess(target); //通知上层下载成功
            }
        } catch (Exception ex) {
            exception = ex;
        } finally {
            try {
                // The output stream is closed first, then the input stream, then the connection,
                // before the end-of-process callback.
                if (oStream != null) oStream.close();
                if (iStream != null) iStream.close();
                if (client != null) client.disconnect();

                //由上层决定回调死亡的时机
                if (listener != null) listener.onProcessEnd();
            } catch (IOException e) {
            }
        }
        //如果失败通知上层失败
        if (exception != null || respError) {
            if (listener != null) {
                listener.onSaveFailed(target, null);
            }
        }
    }
}
