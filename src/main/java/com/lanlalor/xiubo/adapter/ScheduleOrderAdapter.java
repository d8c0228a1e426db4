/*
 * Renders a list of orders as cards showing amount, deposit, time, place, avatar and a status that
 * decides which of two action buttons and the countdown are visible. onCreateViewHolder looks up
 * the row's views once and caches them in an MViewHolder. The full onBindViewHolder fills every
 * field from the Order at that position, while the payload overload only refreshes the countdown.
 * Clicks on the whole row go to the item listener and clicks on the two buttons go to the child
 * listener, each with the position captured at bind time, and either listener may stay null.
 * appendDepositText builds the money line with a colored deposit part and is shared by several
 * status branches.
 */
package com.lanlalor.xiubo.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.Order;
import com.hn.library.view.FrescoImageView;

import app.image.ImageLoader;
import app.permission.DateUtil;
import app.permission.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class ScheduleOrderAdapter extends RecyclerView.Adapter<ScheduleOrderAdapter.MViewHolder> {
    /**
     * Backing list read by position in every bind; the adapter keeps the caller's list, so changes
     * to it must be followed by the matching notify call.
     */
    public List<Order> orders;
    public LayoutInflater inflater;
    /**
     * Used for inflation and to resolve the status text colors from resources.
     */
    public Context context;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    public OnItemClickListener itemClickListener = null;
    /**
     * Receives clicks from both action buttons; the View passed in lets the receiver tell the
     * solid button from the stroke button.
     */
    public OnChildClickListener childClickListener = null;

    public ScheduleOrderAdapter(List<Order> orders, Context context) {
        // The context must be non-null here, since the inflater is created from it at once.
        inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws.
        return orders.size();
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload list takes the light path that only recomputes the countdown; the
        // payload objects themselves are never inspected. An empty list falls through to the full
        // bind.
        if (!payloads.isEmpty()) {
            //有差异数据
            Order order = orders.get(position);
            // start_time must parse as a long, or NumberFormatException is thrown. This path does
            // not check the status, so it rewrites the countdown of whatever row it is asked to
            // refresh.
            String leftTime = TimeUtils.formatCountdown(Long.parseLong(order.getStart_time()));
            // An empty countdown string means time is up: the row switches in place to the ended
            // look, hiding the countdown and both buttons without a full rebind.
            if (!TextUtils.isEmpty(leftTime)) {
                holder.countdownText.setText(String.format("%s 后过期", leftTime));
                holder.countdownText.setVisibility(View.VISIBLE);
            } else {
                holder.countdownText.setVisibility(View.GONE);
                holder.solidButton.setVisibility(View.GONE);
                holder.strokeButton.setVisibility(View.GONE);
                holder.statusText.setText("状态：已结束");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.statusInfoText.setText("邀约方支付全款超时");

            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view is looked up once here and cached in the holder, so later binds avoid
        // repeated findViewById calls.
        View root = inflater.inflate(R.layout.item_schedule_order, null);
        MViewHolder holder = new MViewHolder(root);
        holder.setCountdownText(root.findViewById(R.id.tvCountdown));
        holder.setTimeText(root.findViewById(R.id.tvTime));
        holder.setAvatar(root.findViewById(R.id.mIvHead));
        holder.setStatusText(root.findViewById(R.id.tvOrderStatus));
        holder.setSkillText(root.findViewById(R.id.tvOrderSkill));
        holder.setMoneyText(root.findViewById(R.id.tvMoney));
        holder.setAddressText(root.findViewById(R.id.tvAddr));
        holder.setStatusInfoText(root.findViewById(R.id.tvStatusInfo));
        //初始化2个btn
        holder.setSolidButton(root.findViewById(R.id.tvSolid));
        holder.setStrokeButton(root.findViewById(R.id.tvStorke));
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        Order order = orders.get(position);
        //倒计时到期timeStamp
        long timeStamp = Long.parseLong(order.getStart_time());
        // The status is compared with equals, so a null status throws; any value outside 1 to 8
        // falls to the final else.
        String status = order.getStatus();
        StringBuffer stringBuffer = new StringBuffer();
        // The shown amount is money plus fee, both parsed as decimal strings; for example money
        // "10" and fee "2.5" give 12.5, printed as 12.50 after setScale(2, HALF_UP), and a total
        // of 12.345 would print as 12.35. A null or non-numeric string throws.
        BigDecimal bigDecimal = new BigDecimal(order.getMoney()).add(new BigDecimal(order.getFee()));
        // The buffer ends up like 金额：¥12.50/2小时. Branches either show it as it is or pass it to
        // appendDepositText, which appends the deposit to this same buffer.
        stringBuffer.append("金额：¥")
                .append(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP))
                .append("/")
                .append(order.getDuration())
                .append("小时");
        // Each branch sets the visibility of both buttons and the countdown explicitly, because a
        // recycled holder keeps whatever a previous order left on it.
        if (status.equals("1")) {
            //雇主已付全款
            holder.getSolidButton().setVisibility(View.GONE);
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            appendDepositText(holder, "已预付￥", stringBuffer, order.getDeposit());
            holder.getStatusText().setText("订单状态：进行中");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_rent_ongoing));
        } else if (status.equals("2")) {
            //待雇主付全款
            String leftTime = TimeUtils.formatCountdown(timeStamp);
            // An empty countdown means the payment window has closed, so the else branch shows the
            // ended state instead of the pay and cancel buttons.
            if (!TextUtils.isEmpty(leftTime)) {
                holder.countdownText.setText(String.format("%s 后过期", leftTime));
                holder.countdownText.setVisibility(View.VISIBLE);
                appendDepositText(holder, "已预付￥", stringBuffer, order.getDeposit());
                holder.getSolidButton().setVisibility(View.VISIBLE);
                holder.getStrokeButton().setVisibility(View.VISIBLE);
                holder.getSolidButton().setText("去支付");
                holder.getStrokeButton().setText("取消订单");
                // Both buttons report the same position to the child listener; the receiver tells
                // them apart by the clicked View.
                holder.getSolidButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childClickListener != null) {
                            childClickListener.onChildClick(v, position);
                        }
                    }
                });
                holder.getStrokeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childClickListener != null) {
                            childClickListener.onChildClick(v, position);
                        }
                    }
                });
                holder.getStatusText().setText("订单状态：待处理");
                holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_base_text));
            } else {
                holder.getSolidButton().setVisibility(View.GONE);
                holder.getStrokeButton().setVisibility(View.GONE);
                holder.countdownText.setVisibility(View.GONE);
                appendDepositText(holder, "已预付￥", stringBuffer, order.getDeposit());
                holder.getStatusText().setText("状态：已结束");
                holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.getStatusInfoText().setText("邀约方支付全款超时");
            }
        } else if (status.equals("3")) {
            //服务方已确认
            holder.getSolidButton().setVisibility(View.GONE);
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            appendDepositText(holder, "已预付￥", stringBuffer, order.getDeposit());
            holder.getStatusText().setText("订单状态：进行中");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_rent_ongoing));
        } else if (status.equals("4")) {
            //服务完成，待雇主确认完成
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            holder.getSolidButton().setVisibility(View.VISIBLE);
            holder.getSolidButton().setText("确认完成");
            holder.getMoneyText().setText(stringBuffer);
            holder.getStatusText().setText("订单状态：进行中");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_rent_ongoing));
            holder.getSolidButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null)
                        childClickListener.onChildClick(v, position);
                }
            });
        } else if (status.equals("5")) {
            //已完成，待雇主评价
            holder.getSolidButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            // Only the stroke button is shown, relabelled for the review action; it uses the same
            // child listener as the other buttons.
            holder.getStrokeButton().setVisibility(View.VISIBLE);
            holder.getStrokeButton().setText("进行评价");
            holder.getMoneyText().setText(stringBuffer);
            holder.getStatusText().setText("订单状态：待评价");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_base_text));
            holder.getStrokeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null)
                        childClickListener.onChildClick(v, position);
                }
            });
        } else if (status.equals("6")) {
            // Status 6 shows the plain amount with no deposit part, hides both buttons and the
            // countdown, and uses the grey ended color.
            holder.getSolidButton().setVisibility(View.GONE);
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            holder.getMoneyText().setText(stringBuffer);
            holder.getStatusText().setText("订单状态：已结束");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (status.equals("7")) {
            //用户取消订单，定金退款
            holder.getSolidButton().setVisibility(View.GONE);
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            // Statuses 7 and 8 render identically, with the deposit marked as returned instead of
            // prepaid.
            appendDepositText(holder, "已退回￥", stringBuffer, order.getDeposit());
            holder.getStatusText().setText("订单状态：已结束");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (status.equals("8")) {
            //订单过期，定金退款
            holder.getSolidButton().setVisibility(View.GONE);
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            appendDepositText(holder, "已退回￥", stringBuffer, order.getDeposit());
            holder.getStatusText().setText("订单状态：已结束");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            //其余状态
            holder.getSolidButton().setVisibility(View.GONE);
            holder.getStrokeButton().setVisibility(View.GONE);
            holder.countdownText.setVisibility(View.GONE);
            holder.getStatusText().setText("订单状态：已结束");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.getMoneyText().setText(stringBuffer);
        }
        // The fields from here on are filled the same way for every status, after the branch has
        // run.
        ImageLoader.INSTANCE.loadImageCropped(holder.getAvatar(), order.getAvatar());
        // This runs after every branch, so the order's own status info is the text finally left in
        // this view.
        holder.getStatusInfoText().setText(order.getStatus_info());
        holder.getAddressText().setText(String.format("地点：%s", order.getArea()));
        holder.getSkillText().setText((String.format("项目：%s", order.getSkill())));
        // start_time is passed as the raw string and formatted as year, month, day, hour and
        // minute.
        holder.getTimeText().setText((String.format("时间：%s", DateUtil.formatSecondsWithPattern(order.getStart_time(), "yyyy-MM-dd HH:mm"))));
        // A new listener is set on each bind, replacing the one from the holder's previous order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Appends "(" + head + deposit + ")" to the caller's buffer, so that buffer is changed, then
     * colors only the part inside the parentheses. With 金额：¥12.50/2小时 and deposit "30", the
     * appended part (已预付￥30) has length 8; the span runs from total minus 7 to total minus 1,
     * covering 已预付￥30 and leaving both parentheses in the default color.
     */
    public final void appendDepositText(MViewHolder holder, String head, StringBuffer stringBuffer, String deposit) {
        StringBuffer depositBuffer = new StringBuffer();
        depositBuffer.append("(")
                .append(head)
                .append(deposit)
                .append(")");
        int length = depositBuffer.length();
        stringBuffer.append(depositBuffer);
        // The string is taken after the append, so both span offsets are measured from the end of
        // the full text.
        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        spannableString.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.color_base_text)),
                spannableString.length() - length + 1,
                spannableString.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.getMoneyText().setText(spannableString);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Caches the row's views found in onCreateViewHolder; most are read through getters, while
     * countdownText is read directly as a field.
     */
    public static class MViewHolder extends RecyclerView.ViewHolder {
        public FrescoImageView avatar;
        public TextView countdownText;
        public TextView timeText;
        public TextView statusText;
        public TextView skillText;
        public TextView addressText;
        public TextView statusInfoText;
        public TextView moneyText;
        public TextView solidButton;
        public TextView strokeButton;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        public TextView getStrokeButton() {
            return strokeButton;
        }

        public void setStrokeButton(TextView strokeButton) {
            this.strokeButton = strokeButton;
        }

        TextView getSolidButton() {
            return solidButton;
        }

        void setSolidButton(TextView solidButton) {
            this.solidButton = solidButton;
        }

        TextView getStatusText() {
            return statusText;
        }

        void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }

        TextView getStatusInfoText() {
            return statusInfoText;
        }

        void setStatusInfoText(TextView statusInfoText) {
            this.statusInfoText = statusInfoText;
        }

        TextView getMoneyText() {
            return moneyText;
        }

        void setMoneyText(TextView moneyText) {
            this.moneyText = moneyText;
        }

        FrescoImageView getAvatar() {
            return avatar;
        }

        void setAvatar(FrescoImageView avatar) {
            this.avatar = avatar;
        }

        public TextView getAddressText() {
            return addressText;
        }

        public void setAddressText(TextView addressText) {
            this.addressText = addressText;
        }

        public TextView getSkillText() {
            return skillText;
        }

        public void setSkillText(TextView skillText) {
            this.skillText = skillText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public void setTimeText(TextView timeText) {
            this.timeText = timeText;
        }

        public void setCountdownText(TextView countdownText) {
            this.countdownText = countdownText;
        }
    }

    /**
     * The position is the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called for whichever action button was tapped; the position is the one captured at bind
     * time.
     */
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }
}
