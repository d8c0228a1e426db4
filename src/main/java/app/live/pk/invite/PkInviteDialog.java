/*
 * Full-screen dialog listing PK friends, loaded ten per request from /pk/pkv2/friend.
 * Pull-to-refresh resets to page one, and load-more advances pageIndex. The constructor builds
 * everything through initViews, which wires the buttons, the list, an initial load and a throttled
 * invite stream. Invite taps pass through clickSubject, limited to one per second, before the
 * listener's onInvite runs and the dialog closes. The static instance field holds the dialog most
 * recently created by show and is cleared when that dialog is dismissed.
 */
package app.live.pk.invite;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.peltabex.livelibrary.adapter.PkInviteAdapter;
import com.peltabex.livelibrary.model.PKFirendsModel;

import app.permission.Position;
import app.permission.SchedulerUtils;
import app.permission.ToastUtil;
import com.android.luyu168.lskk.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PkInviteDialog extends Dialog {

    public static PkInviteDialog instance;

    public Context context;
    /**
     * This list backs the adapter: loadPage fills it, and the invite handlers index into it by
     * adapter position.
     */
    public List<PKFirendsModel.DBean.ItemsBean> items = new ArrayList<>();
    public PkInviteAdapter adapter;
    public RecyclerView recyclerView;
    public PtrClassicFrameLayout refreshLayout;

    /**
     * Holds the last requested page. Load-more increments it before requesting, and a failed
     * non-TOP load decrements it back.
     */
    public int pageIndex = 1;

    /**
     * Subscription to clickSubject, created in initViews and disposed in dismiss.
     */
    public Disposable disposable;

    public PkInviteDialog(Context context) {
        super(context, R.style.PXDialog);
        this.context = context;
        initViews();
    }

    /**
     * Only constructs the dialog and records it in instance; it does not call Dialog.show().
     */
    public static PkInviteDialog show(Context context) {
        instance = new PkInviteDialog(context);
        return instance;
    }

    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.live_dialog_pk_invite, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecycler);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.mRefresh);

        findViewById(R.id.mIvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.mIvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back and send buttons notify the listener first, then close the dialog.
                if (listener != null) listener.onBack();
                dismiss();
            }
        });

        findViewById(R.id.mTvSendPk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSendPk();
                dismiss();
            }
        });

        // setupList must run before the click listener below, because it creates the adapter.
        setupList();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.mTvInvite) {
                    if (TextUtils.equals("0", items.get(position).getAnchor_pk_status())) {
                        // The position is emitted rather than the item, so the item is read from
                        // items when the throttled event is delivered.
                        clickSubject.onNext(position);
                    } else {
                        ToastUtil.showBottomToast("对方正在PK中，不能邀请");
                    }

                }
            }
        });

        pageIndex = 1;
        // The first load uses TOP, so the list is replaced rather than appended.
        loadPage(Position.TOP, pageIndex);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // throttleFirst passes the first tap and drops any others within the next second. For
        // example, taps at 0 ms and 400 ms invite only once. clickSubject is already set here
        // because field initializers run before the constructor body calls initViews.
        disposable = clickSubject.throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        if (listener != null) listener.onInvite(items.get(position));
                        dismiss();
                    }
                });

    }

    public final void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PkInviteAdapter(items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // If this page fails, hnErr steps pageIndex back. For example, a failed page 3
                // returns it to 2, so the next load-more requests 3 again.
                pageIndex++;
                loadPage(Position.BOTH, pageIndex);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadPage(Position.TOP, pageIndex);
            }
        });
    }

    public void refreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * A TOP load clears items before adding the new page, and any other position appends. Both
     * outcomes end the refresh animation.
     */
    public void loadPage(final Position position, int page) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pagesize", 10);
        HnHttpUtils.postRequest("/pk/pkv2/friend", params, "/pk/pkv2/friend", new HnResponseHandler<PKFirendsModel>(PKFirendsModel.class) {
            @Override
            public void hnSuccess(String response) {
                refreshComplete();
                if (Position.TOP == position) {
                    items.clear();
                }
                items.addAll(model.getD().getItems());
                // Visibility depends on the total gathered so far, so an empty later page leaves a
                // non-empty list shown.
                if(items.size()==0){
                    refreshLayout.setVisibility(View.GONE);
                }else{
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void hnErr(int errorCode, String msg) {
                refreshComplete();
                // Only page-advancing loads roll back the counter; a failed TOP load stays at page
                // one.
                if (Position.TOP != position) {
                    pageIndex--;
                }
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    public void setKeyword(String keyword) {
        // no-op
    }

    public PublishSubject<Integer> clickSubject = PublishSubject.create();


    @Override
    public void dismiss() {
        // Every button path ends here, so each close clears context and disposes the stored
        // subscription before the base dismiss.
        context = null;
        // The static slot is cleared only if it still points at this dialog, so dismissing an
        // older dialog keeps a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.dismiss();
    }

    public interface Listener {
        void onInvite(PKFirendsModel.DBean.ItemsBean item);

        void onSendPk();

        void onBack();
    }

}
