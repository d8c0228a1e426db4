/*
 * Reports a failed zip download for one DownloadTask: it notifies the downloader's callback if one
 * is set, logs the message, and then drops the car from the downloader's in-progress list so a
 * later request can queue it again.
 */
package app.download.zip;

import app.permission.LogUtil;

import io.reactivex.functions.Consumer;

public class DownloadErrorConsumer implements Consumer<String> {
    private final DownloadTask downloadTask;
    private final int code;
    private final String message;

    public DownloadErrorConsumer(DownloadTask downloadTask, int errorCode, String error) {
        this.downloadTask = downloadTask;
        this.code = errorCode;
        this.message = error;
    }

    @Override
    public void accept(String s) throws Exception {
        if (ZipDownloader.getListener(downloadTask.zipDownloader) != null) {
            ZipDownloader.getListener(downloadTask.zipDownloader).onDownloadError(code, message, downloadTask.car);
        }
        LogUtil.logAll(ZipDownloader.getTag(downloadTask.zipDownloader), "zip文件下载失败:" + message);
        downloadTask.zipDownloader.removeFromList(downloadTask.car);

    }
}
