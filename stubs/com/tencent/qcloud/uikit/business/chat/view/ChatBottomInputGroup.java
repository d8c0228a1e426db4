// Stand-in for the Tencent IM UI kit ChatBottomInputGroup: the chat input bar (text, send, and a "more" row for video call, red packet and location).
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

public class ChatBottomInputGroup extends LinearLayout {
    public EditText mTextInput;
    public TextView mSendButton;
    public TextView mMoreButton;
    public LinearLayout mMoreGroup;
    private ChatDealHandler dealHandler;
    private MessageHandler messageHandler;

    public interface ChatDealHandler {
        void startVideoCommunicate();

        void sendRedPacket();

        void startAddr();
    }

    /** Receives the messages the input bar builds; the chat panel sends them. */
    public interface MessageHandler {
        void sendMessage(TIMMessage msg);
    }

    public ChatBottomInputGroup(Context context) {
        this(context, null);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = UIUtils.getPxByDp(8);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        mTextInput = new EditText(context);
        row.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMoreButton = button(context, "+");
        row.addView(mMoreButton);
        mSendButton = button(context, "发送");
        row.addView(mSendButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMoreGroup = new LinearLayout(context);
        mMoreGroup.setVisibility(GONE);
        TextView video = button(context, "视频通话");
        TextView redPacket = button(context, "红包");
        TextView addr = button(context, "位置");
        mMoreGroup.addView(video, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMoreGroup.addView(redPacket, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMoreGroup.addView(addr, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMoreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreGroup.setVisibility(mMoreGroup.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTextInput.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                TIMMessage msg = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                msg.addElement(elem);
                if (messageHandler != null) {
                    messageHandler.sendMessage(msg);
                }
                mTextInput.setText("");
            }
        });
        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealHandler != null) {
                    dealHandler.startVideoCommunicate();
                }
            }
        });
        redPacket.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealHandler != null) {
                    dealHandler.sendRedPacket();
                }
            }
        });
        addr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealHandler != null) {
                    dealHandler.startAddr();
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int pad = UIUtils.getPxByDp(8);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setDealHandler(ChatDealHandler dealHandler) {
        this.dealHandler = dealHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Sends a location: addrJson (an AddrBean) as the custom data, the map snapshot path as ext. */
    public void sendAddr(String path, String addrJson) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(addrJson.getBytes());
        elem.setDesc("[位置]");
        elem.setExt(path == null ? new byte[0] : path.getBytes());
        msg.addElement(elem);
        if (messageHandler != null) {
            messageHandler.sendMessage(msg);
        }
    }
}
