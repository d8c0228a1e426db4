/*
 * Lists mic-connection requests, each row showing avatar, sex icon, nickname, intro and either
 * agree/refuse buttons or a status text. With showActions set, pending rows (status "0") get both
 * buttons tagged with the user id and wired to the adapter's own onClick. Refuse goes straight to
 * dealListener.onUnzipFailed. Agree is pushed into clickSubject, grouped by uid and debounced
 * before it reaches dealListener.onUnzipped. setDealListener must be called before any button is
 * clicked.
 */
package com.peltabex.livelibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.permission.FrescoUtils;
import com.hn.library.view.FrescoImageView;
import com.peltabex.livelibrary.R;
import app.download.listener.DownloadStateListener;
import com.peltabex.livelibrary.model.bean.ConnectListItem;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HnConnectMicListAdapter extends BaseQuickAdapter<ConnectListItem, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Fixed at construction, and false makes every row read-only with a status text.
     */
    public final boolean showActions;
    public DownloadStateListener dealListener;
    /**
     * Subscribed once in the constructor; onClick only emits uids into it.
     */
    public PublishSubject<String> clickSubject = PublishSubject.create();

    public HnConnectMicListAdapter(ArrayList<ConnectListItem> data, boolean show) {
        super(R.layout.item_connect_mic, data);
        showActions = show;
        // agree clicks are rate-limited to one per 500 ms for each user
        clickSubject
                .groupBy(new Function<String, String>() {
                    @Override
                    public String apply(String uid) throws Exception {
                        return uid;
                    }
                })
                .flatMap(new Function<GroupedObservable<String, String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(GroupedObservable<String, String> group) throws Exception {
                        // debounce emits a uid only after 500 ms pass with no further agree click
                        // for that same uid. A burst of taps on one row therefore yields one call,
                        // made after the last tap. Different uids never delay each other because
                        // each group is debounced on its own.
                        return group.debounce(500, TimeUnit.MILLISECONDS);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String uid) throws Exception {
                        // debounce(long, TimeUnit) emits on RxJava's computation scheduler, so
                        // this callback runs off the main thread. dealListener is read at emission
                        // time, not at subscription.
                        dealListener.onUnzipped(uid);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Precondition: a listener must be set before any agree or refuse tap.
        if (dealListener == null) {
            throw new NullPointerException("DealCMICAppalListener is null");
        }
        // The tag is the user id set in convert, and only pending rows get this listener.
        String uid = (String) v.getTag();
        int id = v.getId();
        if (id == R.id.tvAgree) {
            clickSubject.onNext(uid);
        } else if (id == R.id.tvRefuse) {
            dealListener.onUnzipFailed(uid);
        }
    }

    public void setDealListener(DownloadStateListener dealListener) {
        this.dealListener = dealListener;
    }

    @Override
    public void convert(BaseViewHolder helper, ConnectListItem item) {
        FrescoImageView mHeader = helper.getView(R.id.ivHeader);
        ImageView mSex = helper.getView(R.id.ivSex);

        TextView mAgree = helper.getView(R.id.tvAgree);
        TextView mRefuse = helper.getView(R.id.tvRefuse);
        TextView mStatus = helper.getView(R.id.tvStatus);
        if (!showActions) {
            mAgree.setVisibility(View.GONE);
            mRefuse.setVisibility(View.GONE);
            mStatus.setVisibility(View.VISIBLE);
            // For read-only rows only "0" and "1" set a text; any other status leaves the text a
            // recycled row already had.
            if (item.getStatus().equals("0")) {
                mStatus.setText("等待中...");
            } else if (item.getStatus().equals("1")) {
                mStatus.setText("通话中...");
            }
        } else {
            // Rows with showActions and a pending status get buttons, while any other status shows
            // "通话中...".
            if (showActions && item.getStatus().equals("0")) {
                mAgree.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.VISIBLE);
                mStatus.setVisibility(View.GONE);

                mAgree.setTag(item.getUser_id());
                mRefuse.setTag(item.getUser_id());
                mAgree.setOnClickListener(this);
                mRefuse.setOnClickListener(this);
            }else{
                mAgree.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
                mStatus.setVisibility(View.VISIBLE);
                mStatus.setText("通话中...");
            }
        }

        // Only "1" gives the man icon and any other value shows the girl icon; a null sex would
        // throw here.
        if (item.getUser_sex().equals("1")) {
            mSex.setImageResource(R.drawable.man);
        } else {
            mSex.setImageResource(R.drawable.girl);
        }
        mHeader.setController(FrescoUtils.getController(item.getUser_avatar()));
        helper.setText(R.id.tvNick, item.getUser_nickname());
        // An empty intro clears the signature text.
        if (!TextUtils.isEmpty(item.getUser_intro())) {
            helper.setText(R.id.tvSignature, item.getUser_intro());
        } else {
            helper.setText(R.id.tvSignature, "");
        }
    }
}
