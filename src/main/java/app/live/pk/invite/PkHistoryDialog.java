/*
 * Shows a full-screen dialog that lists past PK matches page by page, with three summary rings and
 * text totals above the list. The constructor inflates the layout and links the RecyclerView to
 * the shared items list. It then requests page 1 right away. Pull-to-refresh resets to page 1, and
 * load-more moves to the next page. Each response either replaces the items (TOP) or appends to
 * them (BOTH), then redraws the list and the summary from the same response. A failed load-more
 * moves the page counter back, so the next attempt asks for the same page again.
 */
package app.live.pk.invite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.refresh.PtrHandler;
import com.peltabex.livelibrary.adapter.PkHistoryAdapter;
import com.peltabex.livelibrary.model.PKHisListModel;
import com.peltabex.livelibrary.ui.anchor.liveroom.ui.CircleWaitView;

import com.android.luyu168.lskk.R;
import app.permission.Position;
import app.permission.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PkHistoryDialog extends Dialog {
	private TextView totalText;
	private TextView winRateText;
	private TextView consumeText;
	private CircleWaitView playCircle;
	private CircleWaitView winCircle;
	private CircleWaitView consumeCircle;
	private RecyclerView recyclerView;
	private PtrClassicFrameLayout refreshLayout;
	private Context context;
	private BackListener callback;
	private PkHistoryAdapter adapter;
	/**
	 * This same list instance is handed to the adapter; responses clear and refill it in place,
	 * then call notifyDataSetChanged.
	 */
	private List<PKHisListModel.DBean.ItemsBean> items = new ArrayList<>();
	/**
	 * The next page to request, counted from 1: reset to 1 on refresh, raised by one before a
	 * load-more, and lowered again if that load-more fails.
	 */
	private int page = 1;

	public PkHistoryDialog(Context context) {
		super(context, R.style.PXDialog);
		this.context = context;
		initView();
	}

	@Override
	public void dismiss() {
		// The context is only read while the constructor builds the views and the list, so
		// clearing it here does not affect request callbacks.
		context = null;
		super.dismiss();
	}

	private void initList() {
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter = new PkHistoryAdapter(items);
		recyclerView.setAdapter(adapter);
		refreshLayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// The counter is raised before the request goes out; hnErr undoes this step only
				// for Position.BOTH.
				page = page + 1;
				loadHistory(Position.BOTH, page);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// A refresh always restarts at page 1 with TOP, so its response replaces the whole
				// list.
				page = 1;
				loadHistory(Position.TOP, page);
			}
		});
	}

	/**
	 * Called from both the success and the error callback, so the refresh or load-more indicator
	 * stops whatever the outcome.
	 */
	public void hideRefresh() {
		if (refreshLayout != null) {
			refreshLayout.refreshComplete();
		}
	}

	private void initView() {
		@SuppressLint("InflateParams")
		View rootView = LayoutInflater.from(context).inflate(R.layout.live_dialog_pk_history, null);
		setContentView(rootView);
		totalText = rootView.findViewById(R.id.mTv1);
		winRateText = rootView.findViewById(R.id.mTv2);
		consumeText = rootView.findViewById(R.id.mTv3);
		playCircle = rootView.findViewById(R.id.mCircle1);
		winCircle = rootView.findViewById(R.id.mCircle2);
		consumeCircle = rootView.findViewById(R.id.mCircle3);
		playCircle.setColors(R.color.live_dialog_his_1, R.color.live_dialog_his_1);
		winCircle.setColors(R.color.live_dialog_his_2, R.color.live_dialog_his_2a);
		consumeCircle.setColors(R.color.live_dialog_his_3, R.color.live_dialog_his_3);
		recyclerView = rootView.findViewById(R.id.mRecycler);
		refreshLayout = rootView.findViewById(R.id.mRefresh);
		// Dialog.findViewById searches the content set above, so these lookups must come after
		// setContentView.
		findViewById(R.id.mIvClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.mIvBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back notifies the listener, if one is set, before closing; the close icon skips
				// the listener.
				if (callback != null) {
					callback.onBack();
				}
				dismiss();
			}
		});

		// The adapter and refresh handler are set up before the first request, so its response has
		// an adapter to notify.
		initList();
		page = 1;
		loadHistory(Position.TOP, page);

		// The window is stretched to match its parent in both directions, which makes the dialog
		// full screen.
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
	}

	public void setCallback(BackListener callback) {
		this.callback = callback;
	}


	/**
	 * Posts the page and a fixed page size of 10 to the log endpoint and parses the reply as
	 * PKHisListModel; position decides whether results replace or append.
	 */
	public void loadHistory(Position position, int page) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("pagesize", 10);
		HnHttpUtils.postRequest("/pk/pkv2/log", params, "/pk/pkv2/log", new HnResponseHandler<PKHisListModel>(PKHisListModel.class) {
			@Override
			public void hnSuccess(String response) {
				hideRefresh();
				// Only TOP clears first, so a refresh shows page 1 alone while load-more keeps
				// earlier rows.
				if (Position.TOP == position) {
					items.clear();
				}
				items.addAll(model.getD().getItems());

				// An empty list after merging hides the refresh layout; any rows make it visible
				// again.
				if (items.size() == 0) {
					refreshLayout.setVisibility(View.GONE);
				} else {
					refreshLayout.setVisibility(View.VISIBLE);
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				// The play and consume rings are always drawn full at 100 of 100; only the win
				// ring uses data, with max = total and progress = victory_times.
				playCircle.setMaxProgress(100);
				playCircle.setProgress(100);
				winCircle.setMaxProgress(Integer.valueOf(model.getD().getTotal()));
				winCircle.setProgress(Integer.valueOf(model.getD().getVictory_times()));
				consumeCircle.setMaxProgress(100);
				consumeCircle.setProgress(100);
				totalText.setText(model.getD().getTotal() + "");

				// A total of 0 is handled apart to avoid dividing by zero; otherwise integer math
				// truncates, e.g. 7 wins of 20 gives 700/20 = "35%" and 1 of 3 gives "33%".
				if (Integer.valueOf(model.getD().getTotal()) == 0) {
					winRateText.setText("0%");
				} else {
					winRateText.setText((Integer.valueOf(model.getD().getVictory_times()) * 100 / Integer.valueOf(model.getD().getTotal())) + "%");
				}

				consumeText.setText(model.getD().getConsume() + "");
			}

			@Override
			public void hnErr(int code, String msg) {
				hideRefresh();
				// Here page is the value this request used: if load-more went from 2 to 3 and
				// failed, the field returns to 2 and the next load-more asks for 3 again.
				if (Position.BOTH == position) {
					PkHistoryDialog.this.page = page - 1;
				}
				ToastUtil.showBottomToast(msg);
			}
		});
	}

	/**
	 * Invoked when the back icon is tapped, just before the dialog dismisses itself.
	 */
	public interface BackListener {
		void onBack();
	}
}
