/*
 * Handles a finished gift GIF download. It frees the path in the adapter's downloadingPaths and
 * posts a HnLiveEvent with the position, gift id and local path on the default EventBus. If the
 * adapter still has a context, it then records the local path on the item and has Glide play the
 * downloaded file in the stored view, with disk caching turned off.
 */
package com.peltabex.livelibrary.ui.gift;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.peltabex.livelibrary.config.HnLiveConstants;
import com.peltabex.livelibrary.model.bean.HnGiftListBean;
import com.peltabex.livelibrary.model.event.HnLiveEvent;

import io.reactivex.functions.Consumer;
import app.permission.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class GifDownloadSuccess implements Consumer<String> {

    public final DownloadCallback callback;
    public final String localPath;

    public GifDownloadSuccess(DownloadCallback downloadCallback, String localPath) {
        this.callback = downloadCallback;
        this.localPath = localPath;
    }

    @Override
    public void accept(String s) throws Exception {
        // Done first, so a later download of the same file is not blocked even when the steps
        // below return early.
        callback.adapter.downloadingPaths.remove(callback.filePath);
        File file = new File(localPath);
        if (file.exists()) {
            LogUtil.logAll("文件下载成功:" + file.getAbsolutePath() + "--->" + file.exists());
        }
        // Posted before the context check, so listeners hear of the download even when the row is
        // not updated.
        EventBus.getDefault().post(new HnLiveEvent(callback.position, HnLiveConstants.EventBus.Download_Gift_Gif_Success, callback.giftId, localPath));
        if (HnGiftAdapter.getContext(callback.adapter) == null) {
            return;
        }
        ((HnGiftListBean.GiftBean.ItemsBean) HnGiftAdapter.getItems(callback.adapter).get(callback.position)).setLocalGifPath(localPath);
        RequestBuilder<GifDrawable> builder = Glide.with(HnGiftAdapter.getContext(callback.adapter)).asGif();
        builder.load(file.getAbsolutePath());
        builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(callback.view);
    }
}
