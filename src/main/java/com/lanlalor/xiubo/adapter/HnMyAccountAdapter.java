/*
 * Binds recharge packages: the coin amount with the configured coin name, and the fee with a yuan
 * sign. The fee's integer part is drawn in a larger style than the sign and the decimals. The
 * owning activity is held so its day flag and resources can be read. convert therefore needs the
 * single-argument constructor, the only one that sets it.
 */
package com.lanlalor.xiubo.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.activity.HnMyRechargeActivity;
import com.peltabex.livelibrary.model.bean.HnProfileBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.HnBaseApplication;

import java.util.List;

public class HnMyAccountAdapter extends BaseQuickAdapter<HnProfileBean.RechargeComboBean, BaseViewHolder> {

    public HnMyRechargeActivity activity;

    public HnMyAccountAdapter(HnMyRechargeActivity activity) {
        this(R.layout.item_my_account_layout, null);
        this.activity = activity;
    }

    public HnMyAccountAdapter(@LayoutRes int layoutResId, @Nullable List<HnProfileBean.RechargeComboBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HnProfileBean.RechargeComboBean item) {
        String userMoney = item.getRecharge_combo_coin();
        TextView tvCoin = helper.getView(R.id.tv_bi);
        tvCoin.setText(userMoney + HnBaseApplication.getConfig().getCoin());
        String chargeNum = item.getRecharge_combo_fee();
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Plain text is set first and is replaced below by the spanned text or by "¥0".
        tvMoney.setText("¥ " + chargeNum);

        if (!TextUtils.isEmpty(chargeNum)) {
            // Splits at the dot: "12.50" gives ["12", "50"] and "30" gives ["30"].
            String[] rmb = chargeNum.split("\\.");
            SpannableString spanString = new SpannableString("¥" + chargeNum);
            TextAppearanceSpan sizeSpan0 = new TextAppearanceSpan(this.mContext, R.style.textSize12);
            TextAppearanceSpan sizeSpan1 = new TextAppearanceSpan(this.mContext, R.style.textSize16);
            TextAppearanceSpan sizeSpan2 = new TextAppearanceSpan(this.mContext, R.style.textSize12);
            spanString.setSpan(sizeSpan0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For "¥12.50" (6 characters), "¥" gets textSize12 at 0–1 and "12" gets textSize16 at
            // 1–3. The branch below gives "50" textSize12 at 4–6, leaving the dot at 3–4 unstyled.
            spanString.setSpan(sizeSpan1, 1, 1 + rmb[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // the decimal part only exists when the fee has a fractional part
            if (rmb.length > 1) {
                spanString.setSpan(sizeSpan2, 2 + rmb[0].length(), 1 + chargeNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvMoney.setText(spanString, TextView.BufferType.SPANNABLE);
        } else {
            // A null or empty fee shows "¥0" with no spans.
            tvMoney.setText("¥0");
        }


        if (activity.mIsDay) {
            tvMoney.setBackgroundResource(R.drawable.shape_violet_bg_violet_stroke_recentage);
        } else {
            tvMoney.setBackgroundResource(R.drawable.shape_violet_bg_violet_stroke_recentage);
        }

        tvMoney.setTextColor(activity.getResources().getColor(R.color.comm_text_color_main));

        // Registers mRlClick as a child-click view, so package taps reach the adapter's
        // child-click listener with this row's position.
        helper.addOnClickListener(R.id.mRlClick);
    }
}
