/*
 * Finishes a successful download. It extracts the zip into the task's target directory, records
 * the extracted path on the car, saves the car, and then reports either success or an unzip error
 * to the downloader's callback. In both cases it then deletes the zip file and removes the car
 * from the in-progress list.
 */
package app.download.zip;

import android.text.TextUtils;

import app.permission.FileUtil;
import app.permission.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

public class UnzipSuccessConsumer implements Consumer<String> {
    private final DownloadTask downloadTask;
    private final String zipPath;

    public UnzipSuccessConsumer(DownloadTask downloadTask, String zipPath) {
        this.downloadTask = downloadTask;
        this.zipPath = zipPath;
    }

    @Override
    public void accept(String s) throws Exception {
        File zipFile = new File(zipPath);
        String unzipFile = ZipDownloader.unzip(downloadTask.zipDownloader, zipFile.getAbsolutePath(), downloadTask.svgaDir);
        if (!TextUtils.isEmpty(unzipFile)) {
            // unzip returns the name of the last entry it read, so for an archive whose last entry
            // is car.svga the stored path becomes svgaDir + "/car.svga".
            downloadTask.car.setZipDownLocalUrl(downloadTask.svgaDir + "/" + unzipFile);
            downloadTask.car.save();
            LogUtil.logAll(ZipDownloader.getTag(downloadTask.zipDownloader), "zip文件下载完成" + downloadTask.svgaDir + "/" + unzipFile);
            if (ZipDownloader.getListener(downloadTask.zipDownloader) != null) {
                ZipDownloader.getListener(downloadTask.zipDownloader).onDownloadSuccess(false, downloadTask.car, null);
            }
        } else {
            if (ZipDownloader.getListener(downloadTask.zipDownloader) != null) {
                ZipDownloader.getListener(downloadTask.zipDownloader).onDownloadError(1, "解压失败", downloadTask.car);
            }
        }
        FileUtil.deleteFile(zipFile);
        downloadTask.zipDownloader.removeFromList(downloadTask.car);
    }
}
