/*
 * Hands the result of a Downloader gift GIF download back to HnGiftAdapter. It stores the adapter,
 * row position, gift id, target view, local file path and source URL. On success or error it
 * passes itself to GifDownloadSuccess or GifDownloadError, subscribed to a one-item Observable
 * composed with SchedulerUtils.ioToMain().
 */
package com.peltabex.livelibrary.ui.gift;

import com.hn.library.view.FrescoImageView;

import io.reactivex.Observable;
import app.permission.SchedulerUtils;
import app.download.Downloader;

public class DownloadCallback implements Downloader.DownloadListener {

    public final HnGiftAdapter adapter;
    public final int position;
    public final String giftId;
    public final FrescoImageView view;
    public final String filePath;
    public final String url;

    public DownloadCallback(HnGiftAdapter adapter, int position, String giftId, FrescoImageView view, String filePath, String url) {
        this.adapter = adapter;
        this.position = position;
        this.giftId = giftId;
        this.view = view;
        this.filePath = filePath;
        this.url = url;
    }

    @Override
    public void downloadSuccess(String s, String localPath) {
        // The emitted "1" is never read by the consumer; only the localPath reported by Downloader
        // is passed on, and the first argument is ignored.
        Observable.just("1").compose(SchedulerUtils.ioToMain()).subscribe(new GifDownloadSuccess(this, localPath));
    }

    @Override
    public void downloadError(int errorCode, String errorMessage) {
        // The error code and message are dropped; GifDownloadError works only from the stored
        // path, URL and view.
        Observable.just("1").compose(SchedulerUtils.ioToMain()).subscribe(new GifDownloadError(this));
    }
}
