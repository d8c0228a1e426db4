/*
 * Loads membership state, coin balance, VIP combos and privileges from /user/vip/index and buys
 * the chosen combo through /user/vip/buy. The combo grid shows the selection through item types.
 * choose gives type 1 (the checked layout) to the chosen combo and type 0 to the rest, stores it
 * in chosen and shows its price. A successful purchase runs getInitData again, which refreshes the
 * user header and preselects the first combo.
 */
package com.lanlalor.xiubo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.HnBaseApplication;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParams;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.view.FrescoImageView;
import com.lanlalor.xiubo.adapter.MemberRechargeAdapter;
import com.lanlalor.xiubo.adapter.VIPPrivilegeAdapter;
import com.lanlalor.xiubo.model.HnVipDataModel;

import java.util.ArrayList;

import app.permission.DateUtil;
import app.permission.FrescoUtils;
import app.permission.ToastUtil;

/**
 * 我的会员: membership state, the combos bought with coins (/user/vip/index) and the privileges.
 * Opening or renewing buys the chosen combo (/user/vip/buy).
 */
public class HnMyVipMemberActivity extends BaseActivity implements HnLoadingLayout.OnReloadListener {

    public HnLoadingLayout mHnLoadingLayout;
    public FrescoImageView mIvImg;
    public TextView mTvName;
    public TextView mTvLong;
    public RecyclerView mRecycler;
    public RecyclerView mRecyclerPrivilege;
    public TextView mTvOpen;
    public LinearLayout mLlMeal;
    public ImageView ivVip;
    public TextView mTvPrice;
    public TextView tv_show;

    public MemberRechargeAdapter comboAdapter;
    /**
     * privilegeAdapter is bound to this list instance, so the list is cleared and refilled in
     * place rather than replaced.
     */
    public ArrayList<HnVipDataModel.DBean.VipPrivilegeBean> privileges = new ArrayList<>();
    public VIPPrivilegeAdapter privilegeAdapter;
    /**
     * The combo the user picked; null until the page has loaded.
     */
    public HnVipDataModel.DBean.VipComboBean chosen;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_vip_member;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setImmersionTitle("我的会员", true);
        comboAdapter = new MemberRechargeAdapter() {
            {
                addItemType(0, R.layout.item_vip_combo);
                addItemType(1, R.layout.item_vip_combo_checked);
            }
        };
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(comboAdapter);
        comboAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(comboAdapter.getData().get(position));
            }
        });
        privilegeAdapter = new VIPPrivilegeAdapter(privileges);
        mRecyclerPrivilege.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerPrivilege.setAdapter(privilegeAdapter);
        mHnLoadingLayout.setOnReloadListener(this);
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
    }

    @Override
    public void getInitData() {
        HnHttpUtils.getRequest("/user/vip/index", null, TAG, new HnResponseHandler<HnVipDataModel>(HnVipDataModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A payload without d is ignored, so the page keeps its current state, which on
                // the first load is the loading view.
                if (isFinishing() || model.getD() == null) return;
                setLoadViewState(HnLoadingLayout.Success, mHnLoadingLayout);
                showUser(model.getD().getUser());
                privileges.clear();
                if (model.getD().getVip_privilege() != null) {
                    privileges.addAll(model.getD().getVip_privilege());
                }
                privilegeAdapter.notifyDataSetChanged();
                ArrayList<HnVipDataModel.DBean.VipComboBean> combos = model.getD().getVip_combo();
                comboAdapter.setNewData(combos);
                // The price row shows only when there is at least one combo.
                mLlMeal.setVisibility(combos == null || combos.isEmpty() ? View.GONE : View.VISIBLE);
                if (combos != null && !combos.isEmpty()) {
                    // The first combo is preselected on every load, so a reload after buying
                    // resets any earlier pick.
                    choose(combos.get(0));
                }
            }

            @Override
            public void hnErr(int code, String msg) {
                if (isFinishing()) return;
                ToastUtil.showBottomToast(msg);
                setLoadViewState(code == 2 ? HnLoadingLayout.No_Network : HnLoadingLayout.Error, mHnLoadingLayout);
            }
        });
    }

    public final void showUser(HnVipDataModel.DBean.UserBean user) {
        // A missing user leaves the header as it was.
        if (user == null) return;
        mIvImg.setController(FrescoUtils.getController(user.getUser_avatar()));
        mTvName.setText(user.getUser_nickname());
        // Only the exact string "Y" counts as a member.
        boolean member = "Y".equals(user.getUser_is_member());
        ivVip.setVisibility(member ? View.VISIBLE : View.GONE);
        // A member's expiry goes through DateUtil with the pattern yyyy-MM-dd; a member without an
        // expiry, and any non-member, see the not-a-member text.
        mTvLong.setText(member && !TextUtils.isEmpty(user.getMember_expire())
                ? "会员到期：" + DateUtil.formatSecondsWithPattern(user.getMember_expire(), "yyyy-MM-dd") : "您还不是会员");
        // The button reads renew for members and open otherwise; both send the same buy request.
        mTvOpen.setText(member ? "立即续费" : "立即开通");
        // The coin's display name comes from the app config, giving "我的" + name + "：" + balance.
        tv_show.setText("我的" + HnBaseApplication.getConfig().getCoin() + "：" + user.getUser_coin());
    }

    public final void choose(HnVipDataModel.DBean.VipComboBean combo) {
        chosen = combo;
        for (HnVipDataModel.DBean.VipComboBean c : comboAdapter.getData()) {
            // This compares references, so combo must be an element of the adapter's current list;
            // with combos A, B, C and choose(B), B becomes type 1 and A and C type 0.
            c.setItemType(c == combo ? 1 : 0);
        }
        comboAdapter.notifyDataSetChanged();
        mTvPrice.setText(combo.getCombo_fee() + HnBaseApplication.getConfig().getCoin());
    }

    public void onClick(View view) {
        // Clicks on other views, and a click before any combo is chosen, do nothing.
        if (view.getId() != R.id.mTvOpen || chosen == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", chosen.getId());
        // The button is disabled while the request runs so repeat taps send no second purchase;
        // both callbacks enable it again.
        mTvOpen.setEnabled(false);
        HnHttpUtils.postRequest("/user/vip/buy", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                mTvOpen.setEnabled(true);
                ToastUtil.showBottomToast("开通成功");
                // Reloading refreshes the member flag, expiry and coin balance after the purchase.
                getInitData();
            }

            @Override
            public void hnErr(int code, String msg) {
                mTvOpen.setEnabled(true);
                // 10024: not enough coins.
                ToastUtil.showBottomToast(msg);
            }
        });
    }

    @Override
    public void onReload(View v) {
        mHnLoadingLayout.setStatus(HnLoadingLayout.Loading);
        getInitData();
    }
}
