/*
 * Shows invitation orders, each row with avatar, time, project, place, total amount with an
 * optional deposit note, status and a countdown. onCreateViewHolder looks up every row view once
 * and stores it in an MViewHolder through static setters. The full bind fills those views from the
 * Order at that position. The payload bind refreshes only the countdown and, once it runs out, the
 * ended status. Status codes arrive as strings and choose the deposit wording, status label and
 * colour, and whether the arrival button shows. Row and action clicks go to listeners kept in
 * fields and read only when a click happens.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Order;
import com.hn.library.view.FrescoImageView;

import app.image.ImageLoader;
import app.permission.DateUtil;
import app.permission.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的邀约订单adapter
 */
public class InvitationOrderAdapter extends RecyclerView.Adapter<InvitationOrderAdapter.MViewHolder> {
    public Context context;
    /**
     * The caller's list reference is kept as given. Every bind and getItemCount read it by
     * position, so the caller must notify the adapter after changing it.
     */
    public List<Order> orders;
    public LayoutInflater inflater;

    /**
     * Stays null until setOnItemClickListener is called. A row click with no listener does
     * nothing.
     */
    public OnItemClickListener itemClickListener = null;
    public OnActionClickListener actionClickListener = null;

    public InvitationOrderAdapter(List<Order> orders, Context context) {
        // The inflater is built once from the context so every onCreateViewHolder reuses it.
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind. Any non-empty payload, whatever it contains,
        // refreshes only the countdown. A timer can therefore call notifyItemChanged(position,
        // payload) without reloading the avatar or rebuilding the amount text.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            // 局部刷新：只更新倒计时
            Order order = orders.get(position);
            // An empty result from formatCountdown is taken to mean the time has passed.
            String formatTime = TimeUtils.formatCountdown(Long.parseLong(order.getStart_time()));
            if (!TextUtils.isEmpty(formatTime)) {
                holder.countdownText.setText(String.format("%s 后过期", formatTime));
                holder.countdownText.setVisibility(View.VISIBLE);
            } else {
                // When time runs out, the row switches to a grey "ended" label. The reason text
                // changes only for status "1" or "2"; any other status keeps its current info
                // text.
                holder.countdownText.setVisibility(View.GONE);
                MViewHolder.getStatusText(holder).setText("状态：已结束");
                MViewHolder.getStatusText(holder).setTextColor(context.getResources().getColor(R.color.color_999999));
                if (order.getStatus().equals("1")) {
                    MViewHolder.getStatusInfoText(holder).setText("邀约方等待被邀约方同意邀约超时");
                } else if (order.getStatus().equals("2")) {
                    MViewHolder.getStatusInfoText(holder).setText("邀约方支付全款超时");
                }
            }
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_schedule_order, null);
        MViewHolder viewHolder = new MViewHolder(view);
        // countdownText is assigned directly and the other views go through static setters. Either
        // way, each view is found here once, so binding needs no findViewById.
        viewHolder.countdownText = view.findViewById(R.id.tvCountdown);
        MViewHolder.setStartTimeText(viewHolder, view.findViewById(R.id.tvTime));
        MViewHolder.setAvatar(viewHolder, view.findViewById(R.id.mIvHead));
        MViewHolder.setStatusText(viewHolder, view.findViewById(R.id.tvOrderStatus));
        MViewHolder.setSkillText(viewHolder, view.findViewById(R.id.tvOrderSkill));
        MViewHolder.setMoneyText(viewHolder, view.findViewById(R.id.tvMoney));
        MViewHolder.setAddrText(viewHolder, view.findViewById(R.id.tvAddr));
        MViewHolder.setStatusInfoText(viewHolder, view.findViewById(R.id.tvStatusInfo));
        MViewHolder.setSolidText(viewHolder, view.findViewById(R.id.tvSolid));
        MViewHolder.setStrokeText(viewHolder, view.findViewById(R.id.tvStorke));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        Order order = orders.get(position);
        // start_time is parsed once here and reused for the status "1" countdown.
        long dateMillis = Long.parseLong(order.getStart_time());
        String status = order.getStatus();
        StringBuffer sbMoney = new StringBuffer();
        // Total = money + fee, rounded half-up to 2 decimals, then the duration is appended. For
        // example, money "100", fee "5.005" and duration "2" give "金额：¥105.01/2小时".
        BigDecimal money = new BigDecimal(order.getMoney());
        BigDecimal fee = new BigDecimal(order.getFee());
        BigDecimal result = money.add(fee);
        sbMoney.append("金额：¥");
        sbMoney.append(result.setScale(2, BigDecimal.ROUND_HALF_UP));
        sbMoney.append("/");
        sbMoney.append(order.getDuration());
        sbMoney.append("小时");

        // Status "1" and "3" append a prepaid deposit note, and "7" and "8" append a refunded one.
        // Any other status shows the plain amount.
        if (status.equals("1")) {
            // Only status "1" runs the countdown in the full bind. If it has already expired, the
            // countdown is hidden.
            String formatTime = TimeUtils.formatCountdown(dateMillis);
            if (!TextUtils.isEmpty(formatTime)) {
                holder.countdownText.setText(String.format("%s 后过期", formatTime));
                holder.countdownText.setVisibility(View.VISIBLE);
            } else {
                holder.countdownText.setVisibility(View.GONE);
                if (order.getStatus().equals("1"))
                    MViewHolder.getStatusInfoText(holder).setText("邀约方等待被邀约方同意邀约超时");
            }
            showDepositStatus(holder, "已预付￥", sbMoney, order.getDeposit());
        } else if (status.equals("3")) {
            showDepositStatus(holder, "已预付￥", sbMoney, order.getDeposit());
        } else if (status.equals("7")) {
            showDepositStatus(holder, "已退回￥", sbMoney, order.getDeposit());
        } else if (status.equals("8")) {
            showDepositStatus(holder, "已退回￥", sbMoney, order.getDeposit());
        } else {
            MViewHolder.getMoneyText(holder).setText(sbMoney);
        }

        // Status "1" is pending, "2" to "4" are in progress, and every other code is ended, each
        // with its own colour.
        if (order.getStatus().equals("1")) {
            MViewHolder.getStatusText(holder).setText("订单状态：待处理");
            MViewHolder.getStatusText(holder).setTextColor(context.getResources().getColor(R.color.color_base_text));
        } else if (order.getStatus().equals("2") || order.getStatus().equals("3") || order.getStatus().equals("4")) {
            MViewHolder.getStatusText(holder).setText("订单状态：进行中");
            MViewHolder.getStatusText(holder).setTextColor(context.getResources().getColor(R.color.color_rent_ongoing));
        } else {
            MViewHolder.getStatusText(holder).setText("订单状态：已结束");
            MViewHolder.getStatusText(holder).setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        // The countdown is hidden for all non-pending rows, since a recycled holder may still show
        // one from a pending order.
        if (!order.getStatus().equals("1")) {
            holder.countdownText.setVisibility(View.GONE);
        }

        ImageLoader.INSTANCE.loadImageCropped(MViewHolder.getAvatar(holder), order.getAvatar());
        // Sets the info text from status_info, and prefixes place, project and formatted start
        // time with their labels.
        MViewHolder.getStatusInfoText(holder).setText(order.getStatus_info());
        MViewHolder.getAddrText(holder).setText(String.format("地点：%s", order.getArea()));
        MViewHolder.getSkillText(holder).setText(String.format("项目：%s", order.getSkill()));
        MViewHolder.getStartTimeText(holder).setText(String.format("时间：%s", DateUtil.formatSecondsWithPattern(order.getStart_time(), "yyyy-MM-dd HH:mm")));
        // The click handler captures the position this row was bound at and passes it to the row
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener(InvitationOrderAdapter.this) != null) {
                    getItemClickListener(InvitationOrderAdapter.this).onItemClick(v, position);
                }
            }
        });

        // Only status "3" shows the solid "已到达" button, which forwards taps to the action
        // listener. Every other status hides it.
        if (status.equals("3")) {
            MViewHolder.getSolidText(holder).setText("已到达");
            MViewHolder.getSolidText(holder).setVisibility(View.VISIBLE);
            MViewHolder.getSolidText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActionClickListener(InvitationOrderAdapter.this) != null) {
                        getActionClickListener(InvitationOrderAdapter.this).onAction(v, position);
                    }
                }
            });
        } else {
            MViewHolder.getSolidText(holder).setVisibility(View.GONE);
        }
    }

    // 在金额后追加高亮的定金信息（不含括号）
    public final void showDepositStatus(MViewHolder holder, String depositStatusInfo, StringBuffer sbMoney, String deposit) {
        // The deposit part is appended to the caller's sbMoney, so that buffer is changed too.
        StringBuffer sbDeposit = new StringBuffer();
        sbDeposit.append("(");
        sbDeposit.append(depositStatusInfo);
        sbDeposit.append(deposit);
        sbDeposit.append(")");
        int lenDeposit = sbDeposit.length();
        sbMoney.append(sbDeposit);
        SpannableString spannableString = new SpannableString(sbMoney.toString());
        // The span skips the first and last characters of the deposit part. For example,
        // "(已预付￥50)" has length 8; on a total length T the span runs from T-7 to T-1, coloring
        // "已预付￥50" only.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_base_text)), spannableString.length() - lenDeposit + 1, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        MViewHolder.getMoneyText(holder).setText(spannableString);
    }


    /**
     * Holds the row's views, found once in onCreateViewHolder and reused on every bind of this
     * holder.
     */
    public static class MViewHolder extends RecyclerView.ViewHolder {


        /**
         * The static accessors take the holder as an argument and only read or write the matching
         * field. Setters return the view they were given.
         */
        public static TextView getStartTimeText(MViewHolder holder) {
            return holder.startTimeText;
        }

        public static TextView setStartTimeText(MViewHolder holder, TextView textView) {
            holder.startTimeText = textView;
            return textView;
        }

        public static TextView getStatusText(MViewHolder holder) {
            return holder.statusText;
        }

        public static TextView setStatusText(MViewHolder holder, TextView textView) {
            holder.statusText = textView;
            return textView;
        }

        public static FrescoImageView getAvatar(MViewHolder holder) {
            return holder.avatar;
        }

        public static FrescoImageView setAvatar(MViewHolder holder, FrescoImageView imageView) {
            holder.avatar = imageView;
            return imageView;
        }

        public static TextView getSkillText(MViewHolder holder) {
            return holder.skillText;
        }

        public static TextView setSkillText(MViewHolder holder, TextView textView) {
            holder.skillText = textView;
            return textView;
        }

        public static TextView getMoneyText(MViewHolder holder) {
            return holder.moneyText;
        }

        public static TextView setMoneyText(MViewHolder holder, TextView textView) {
            holder.moneyText = textView;
            return textView;
        }

        public static TextView getAddrText(MViewHolder holder) {
            return holder.addrText;
        }

        public static TextView setAddrText(MViewHolder holder, TextView textView) {
            holder.addrText = textView;
            return textView;
        }

        public static TextView getStatusInfoText(MViewHolder holder) {
            return holder.statusInfoText;
        }

        public static TextView setStatusInfoText(MViewHolder holder, TextView textView) {
            holder.statusInfoText = textView;
            return textView;
        }

        public static TextView getSolidText(MViewHolder holder) {
            return holder.solidText;
        }

        public static TextView setSolidText(MViewHolder holder, TextView textView) {
            holder.solidText = textView;
            return textView;
        }

        public static TextView setStrokeText(MViewHolder holder, TextView textView) {
            holder.strokeText = textView;
            return textView;
        }


        public TextView startTimeText;
        public TextView statusText;
        public TextView countdownText;
        public FrescoImageView avatar;
        public TextView skillText;
        public TextView moneyText;
        public TextView addrText;
        public TextView statusInfoText;
        public TextView solidText;
        public TextView strokeText;

        public MViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives taps on a whole row with the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives taps on the "已到达" button, which only status "3" rows show.
     */
    public interface OnActionClickListener {
        void onAction(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The field is read at click time, so a listener set after binding still receives clicks.
     */
    public static OnItemClickListener getItemClickListener(InvitationOrderAdapter adapter) {
        return adapter.itemClickListener;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    /**
     * Returns the current action listener, or null if none is set, in which case taps are ignored.
     */
    public static OnActionClickListener getActionClickListener(InvitationOrderAdapter adapter) {
        return adapter.actionClickListener;
    }
}
