/*
 * Handles a failed gift GIF download. It deletes the file at the callback's filePath and releases
 * that path from the adapter's downloadingPaths set. When the adapter still has a context, it then
 * has Glide load the GIF straight from the remote URL into the stored view, with disk caching
 * turned off.
 */
package com.peltabex.livelibrary.ui.gift;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;
import app.permission.FileUtil;

import java.io.File;

public class GifDownloadError implements Consumer<String> {

    public final DownloadCallback callback;

    public GifDownloadError(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String s) throws Exception {
        // Drop the partial file and fall back to loading the GIF from its URL.
        FileUtil.deleteFile(new File(callback.filePath));
        // Releasing the path is what lets a later downloadGif call retry; while the path stays in
        // the set, every call for it returns early.
        callback.adapter.downloadingPaths.remove(callback.filePath);
        if (HnGiftAdapter.getContext(callback.adapter) == null) {
            return;
        }
        RequestBuilder<GifDrawable> builder = Glide.with(HnGiftAdapter.getContext(callback.adapter)).asGif();
        builder.load(callback.url);
        builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(callback.view);
    }
}
