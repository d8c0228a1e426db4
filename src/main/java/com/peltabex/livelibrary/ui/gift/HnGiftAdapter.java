/*
 * Binds gift items to RecyclerView rows showing price, name and icon. Tapping a row only posts a
 * GiftSelectEvent; the check state itself changes through checkGift and uncheckAll, which rebind
 * every row. A checked row either pulses its icon with the scale animation or, when the gift has a
 * GIF URL, plays the GIF. It plays from the item's stored local path if one exists, otherwise
 * through downloadGif. downloadGif and the download callback classes share downloadingPaths, which
 * holds each file path from the start of its download until success or error.
 */
package com.peltabex.livelibrary.ui.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.model.bean.HnGiftListBean;

import com.hn.library.HnBaseApplication;
import app.image.ImageLoader;
import app.permission.DisplayUtils;
import app.permission.LogUtil;
import com.peltabex.livelibrary.R;
import app.download.Downloader;
import lib.live.core.gift.event.GiftSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HnGiftAdapter extends RecyclerView.Adapter<HnGiftAdapter.ViewHolder> {

    /**
     * Indexes in this list are the adapter positions, including the positions saved in
     * DownloadCallback.
     */
    public List<HnGiftListBean.GiftBean.ItemsBean> items;
    public LayoutInflater inflater;
    public Context context ;
    public ScaleAnimation scaleAnimation ;
    final Set<String> downloadingPaths = new HashSet<>();

    /**
     * The flag argument is unused; gift_anim must be a scale animation or the cast throws
     * ClassCastException.
     */
    public HnGiftAdapter(Context context, List<HnGiftListBean.GiftBean.ItemsBean> mListData, boolean flag) {
        this.inflater = LayoutInflater.from(context);
        this.items = mListData;
        this.context = context ;
        scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_anim);
    }

    // Accessors used by the gift download callbacks.
    public static List getItems(HnGiftAdapter adapter) {
        return adapter.items;
    }

    public static Context getContext(HnGiftAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener captures the position at bind time and does not change isCheck, so
        // selection is updated only when another part calls checkGift or uncheckAll.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a selected gift clears the selection, otherwise the gift is selected.
                if (items.get(position).isCheck()){
                    EventBus.getDefault().post(new GiftSelectEvent("","","",""));
                }else{
                    EventBus.getDefault().post(new GiftSelectEvent(items.get(position).getName(),items.get(position).getIcon(),items.get(position).getCoin(),items.get(position).getId()));
                }
            }
        });
        holder.coinText.setText(items.get(position).getCoin() + "钻");
        holder.nameText.setText(items.get(position).getName());
        // The static icon is always loaded first; for a checked gift with a GIF, the GIF then
        // replaces it.
        ImageLoader.INSTANCE.loadImage(holder.iconView,items.get(position).getIcon(),R.drawable.gift_loading, 1);
        if (items.get(position).isCheck()){
            holder.selectView.setVisibility(View.VISIBLE);
            String gifUrl = items.get(position).getIcon_gif();
            // Without a GIF URL, the static icon is animated instead.
            if (TextUtils.isEmpty(gifUrl)) {
                holder.iconView.startAnimation(scaleAnimation);
            } else {
                // Stops any pulse left on a recycled holder before a GIF is shown.
                holder.iconView.clearAnimation();
                String localPath = items.get(position).getLocalGifPath();
                if (TextUtils.isEmpty(localPath)) {
                    // No local copy yet: once the download finishes, the callback shows the GIF
                    // and saves the path on the item.
                    downloadGif(gifUrl, items.get(position).getId(),holder.iconView, position);
                } else {
                    if (context == null) {
                        return;
                    }
                    // Unlike the callbacks, which use DiskCacheStrategy.NONE, this load caches
                    // with ALL.
                    RequestBuilder<GifDrawable> builder = Glide.with(context).asGif();
                    builder.load(localPath);
                    builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.iconView);
                }
            }
        }else{
            // INVISIBLE keeps the marker's space in the layout, so rows do not shift when the
            // selection changes.
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.iconView.clearAnimation();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_gift, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Clears every item's check flag; rebinding all rows also stops their icon animations.
     */
    public void uncheckAll(){
        for (HnGiftListBean.GiftBean.ItemsBean item:items){
            item.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Checks every item whose id equals giftId and leaves the rest as they are, so call uncheckAll
     * first for a single selection. A null giftId throws NullPointerException.
     */
    public void checkGift(String giftId){
        for (HnGiftListBean.GiftBean.ItemsBean itemsBean : items) {
            if (giftId.equals(itemsBean.getId())) {
                itemsBean.setCheck(true);
            }
        }
        notifyDataSetChanged();
    }

    // Downloads the gift GIF into the app's external "gift" folder, replacing any existing file.
    public final void downloadGif(String url, String giftId, FrescoImageView view, int position) {
        try {
            // getExternalFilesDir(null) can return null; the resulting NullPointerException is
            // caught below, and nothing is downloaded.
            String localFilePath = context.getExternalFilesDir(null).getAbsolutePath() + "/gift/";
            File localFile = new File(localFilePath);
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
            // The file name is the URL's last path segment, e.g. a URL ending in /a/b.gif gives
            // .../gift/b.gif, so two URLs ending in the same name share one file.
            String localPath = localFilePath + url.substring(url.lastIndexOf("/") + 1, url.length());
            File filePath = new File(localPath);
            // A path whose download is still running is not downloaded again. Otherwise any
            // earlier copy is removed and an empty file is created, so the download starts afresh.
            if (!downloadingPaths.add(localPath)) {
                return;
            }
            if (filePath.exists()) {
                filePath.delete();
            }
            filePath.createNewFile();
            // The callback carries the view and position so that the result can later be applied
            // to this row.
            Downloader.download(url, localPath, new DownloadCallback(this, position,giftId, view,localPath,url));
        } catch (Exception e) {
            // Any failure is logged with an empty message, and the row keeps its static icon.
            LogUtil.debug("");
        }
    }

    /**
     * Looks up the row views and puts a coin drawable to the left of the price text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView coinText;
        public TextView nameText;
        public FrescoImageView iconView;
        public ImageView selectView;

        public ViewHolder(View v) {
            super(v);
            if (v != null) {
                coinText = v.findViewById(R.id.mTvGiftCoin);
                nameText = v.findViewById(R.id.mTvGiftName);
                iconView = v.findViewById(R.id.mIvGift);
                ConstraintLayout mLLGiftBg = v.findViewById(R.id.mLLGiftBg);
                selectView = v.findViewById(R.id.mIvSelect);
                Drawable drawable = HnBaseApplication.getContext().getDrawable(R.drawable.mall_btn_currency_nor);
                // setCompoundDrawables uses the bounds exactly as set, so they are fixed first: 15
                // dp wide and 12 dp tall.
                drawable.setBounds(0, 0, DisplayUtils.dpToPx(HnBaseApplication.getContext(), 15.0F), DisplayUtils.dpToPx(HnBaseApplication.getContext(), 12.0F));
                coinText.setCompoundDrawables(drawable,null, null, null);
            }

        }
    }
}
