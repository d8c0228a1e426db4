/*
 * Bottom-sliding dialog that searches anchors for PK by keyword and hands the chosen one to an
 * AnchorPickListener. Once the view exists, the search button, the keyboard search action and the
 * back button are wired first, then the list and pull-to-refresh. A new search resets page to 1
 * and replaces the list (Position.TOP). Load-more bumps the page and appends (Position.BOTH),
 * rolling the page back if the request fails. Results come from a POST to /pk/pkv2/anchorList and
 * land in the items list that the adapter displays. Views are looked up through a per-id cache
 * that onDestroyView clears.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.pk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.base.BaseDialogFragment2;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.view.HnEditText;
import com.peltabex.livelibrary.adapter.AllAnchorsAdapter;
import com.peltabex.livelibrary.model.AllPkAnchorItem;

import com.hn.library.refresh.PtrHandler;
import app.permission.LogUtil;
import app.permission.Position;
import app.permission.ToastUtil;
import com.peltabex.livelibrary.R;
import app.pk.contract.AnchorPickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AllPkSearchDialog extends BaseDialogFragment2 {

	public HashMap viewCache;
	/**
	 * 1-based page last requested; load-more advances it and its failure rolls it back.
	 */
	public int page = 1;
	/**
	 * Last keyword read from the search field; load-more reuses it rather than rereading the
	 * field.
	 */
	public String keyword;

	/**
	 * The same list is given to the adapter, so requestAnchors mutating it and calling
	 * notifyDataSetChanged updates what is shown.
	 */
	public ArrayList<AllPkAnchorItem.DBean.ItemsBean> items = new ArrayList<AllPkAnchorItem.DBean.ItemsBean>();
	public AllAnchorsAdapter pkAdapter;

	/**
	 * Called without a null check on pick and on back, so it must be set through setSearchListener
	 * before the user can tap.
	 */
	public AnchorPickListener searchListener;

	public final AllAnchorsAdapter getPkAdapter() {
		return pkAdapter;
	}

	public final AnchorPickListener getSearchListener() {
		return searchListener;
	}

	public final void setupRecyclerView() {
		RecyclerView mRecycler_allpk_search = (RecyclerView) findViewCached(R.id.mRecycler_allpk_search);
		mRecycler_allpk_search.setLayoutManager(new LinearLayoutManager(getActivity()));
		pkAdapter = new AllAnchorsAdapter();

		mRecycler_allpk_search.setAdapter(pkAdapter);
		pkAdapter.setNewData(items);
		// A tap on an item's child view passes that item to the listener and closes the dialog; a
		// null item throws NullPointerException.
		pkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
				AnchorPickListener pickListener = getSearchListener();
				Object item = getPkAdapter().getItem(position);
				if (item != null) {
					pickListener.onSelect((AllPkAnchorItem.DBean.ItemsBean) item);
					AllPkSearchDialog.this.dismiss();
					return;
				}
				throw new NullPointerException();
			}
		});
		((PtrClassicFrameLayout) findViewCached(R.id.mRefresh_allpk_search)).setPtrHandler(new PtrHandler() {
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// Increments page before requesting, e.g. 2 becomes 3; if that request fails,
				// hnErr sets page back to 2.
				page = page + 1;
				requestAnchors(Position.BOTH, page, keyword);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pull-to-refresh rereads the field, so an empty field searches with no keyword
				// instead of showing the toast.
				resetAndSearch();
			}
		});
	}

	/**
	 * findViewCached returns null when the fragment has no view, and in that case this throws.
	 */
	public final void finishRefresh() {
		PtrClassicFrameLayout refreshLayout = (PtrClassicFrameLayout) findViewCached(R.id.mRefresh_allpk_search);
		if (refreshLayout != null) {
			refreshLayout.refreshComplete();
		} else {
			throw new NullPointerException();
		}
	}

	/**
	 * Empty text is allowed here; requestAnchors then leaves out kw and the unfiltered list is
	 * fetched.
	 */
	public final void resetAndSearch() {
		page = 1;
		keyword = ((HnEditText) findViewCached(R.id.search_et)).getText().toString();
		requestAnchors(Position.TOP, page, keyword);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final void initView() {
		((TextView) findViewCached(R.id.tv_search)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Empty input shows the prompt toast and sends no request.
				setKeyword(((HnEditText) findViewCached(R.id.search_et)).getText().toString());
				if (TextUtils.isEmpty(getKeyword())) {
					ToastUtil.showBottomToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
					return;
				}
				resetAndSearch();
			}
		});
		((HnEditText) findViewCached(R.id.search_et)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any action other than search returns false so the default handling runs.
				if (actionId != EditorInfo.IME_ACTION_SEARCH) {
					return false;
				}
				setKeyword(((HnEditText) findViewCached(R.id.search_et)).getText().toString());
				if (TextUtils.isEmpty(getKeyword())) {
					ToastUtil.showBottomToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
					// Returns false on empty input, so the editor's default handling still runs
					// after the toast.
					return false;
				}
				resetAndSearch();
				return true;
			}
		});
		((TextView) findViewCached(R.id.tv_back_click)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Notifies the listener before dismissing.
				searchListener.onCancel();
				AllPkSearchDialog.this.dismiss();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both steps look up views, which only exist once onViewCreated runs; this order wires the
		// search controls before the list.
		initView();
		setupRecyclerView();
	}

	@Override
	public int getAnimationStyle() {
		return R.style.BaseDialogBottomSlideAnimation;
	}

	@Override
	public int getDialogGravity() {
		// Bottom, which matches the bottom slide animation.
		return Gravity.BOTTOM;
	}

	@Override
	public int getDialogWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getDialogHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getLayoutId() {
		return R.layout.all_pk_search_dialog;
	}

	public final String getKeyword() {
		return keyword;
	}

	@Override
	public boolean isCancelableOnTouchOutside() {
		return true;
	}

	/**
	 * Caches each lookup by boxed id. A lookup that finds nothing stores null and is retried next
	 * time. With no root view, it returns null without caching.
	 */
	public View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Without clearing, a recreated view would be served the views of the destroyed hierarchy.
		clearViewCache();
	}

	@Override
	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	public final AllPkSearchDialog setSearchListener(AnchorPickListener searchListener) {
		this.searchListener = searchListener;
		return this;
	}

	/**
	 * position picks the merge rule: TOP replaces the list and BOTH appends to it.
	 */
	public final void requestAnchors(Position position, int requestedPage, String keyword) {
		RequestParams params = new RequestParams();
		params.put("page", requestedPage);
		// Fixed page size of 10 per request.
		params.put("pagesize", 10);
		if (!TextUtils.isEmpty(keyword)) {
			params.put("kw", keyword);
		}
		HnHttpUtils.postRequest("/pk/pkv2/anchorList", params, "/pk/pkv2/anchorList", new HnResponseHandler<AllPkAnchorItem>(AllPkAnchorItem.class) {
			@Override
			public void hnSuccess(String response) {
				LogUtil.debug("alltiem-->" + response);
				// Clearing only on a fresh search keeps earlier pages when loading more.
				if (Position.TOP == position) {
					items.clear();
				}
				// model is the response parsed as AllPkAnchorItem by the handler; a missing d or
				// items list throws before the list is touched.
				AllPkAnchorItem.DBean d = this.model.getD();
				if (d == null) {
					throw new NullPointerException();
				}
				List<AllPkAnchorItem.DBean.ItemsBean> newItems = d.getItems();
				if (newItems == null) {
					throw new NullPointerException();
				}
				items.addAll(newItems);
				int size = items.size();
				for (int i = 0; i < size; i++) {
					LogUtil.debug("alltiem-->" + items.get(i));
				}
				pkAdapter.notifyDataSetChanged();
				// Ends the refresh or load-more spinner only after the list is updated.
				finishRefresh();
			}

			@Override
			public void hnErr(int ret, String msg) {
				finishRefresh();
				// Only a failed load-more rolls back, and it uses requestedPage. A failed fresh
				// search leaves page at 1.
				if (Position.BOTH == position) {
					page = requestedPage - 1;
				}
				ToastUtil.showBottomToast(msg);
			}
		});
	}

	public static final class Companion {
		public Companion() {
		}
	}

	static {
		new Companion();
	}
}
