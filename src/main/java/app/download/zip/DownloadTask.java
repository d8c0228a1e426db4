/*
 * Bridges Downloader's result callbacks for one car back to ZipDownloader. It holds the
 * downloader, the unzip target directory and the car. On either outcome it emits a placeholder
 * item through SchedulerUtils.ioToMain(), so the matching consumer (DownloadErrorConsumer or
 * UnzipSuccessConsumer) does the follow-up work; the item's value is ignored.
 */
package app.download.zip;

import com.hn.library.dblite.Car;

import app.download.Downloader;
import app.permission.SchedulerUtils;

import io.reactivex.Observable;

public class DownloadTask implements Downloader.DownloadListener {
    public final ZipDownloader zipDownloader;
    public final String svgaDir;
    public final Car car;

    public DownloadTask(ZipDownloader zipDownloader, String svgaDir, Car car) {
        this.zipDownloader = zipDownloader;
        this.svgaDir = svgaDir;
        this.car = car;
    }

    @Override
    public void downloadError(int errorCode, String error) {
        Observable.just("1").compose(SchedulerUtils.ioToMain()).subscribe(new DownloadErrorConsumer(this,errorCode, error));
    }

    @Override
    public void downloadSuccess(String url, String zipPath) {
        Observable.just("1").compose(SchedulerUtils.ioToMain()).subscribe(new UnzipSuccessConsumer(this, zipPath));
    }
}
