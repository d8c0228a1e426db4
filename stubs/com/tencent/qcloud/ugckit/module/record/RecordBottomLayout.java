// Stand-in for Tencent UGCKit RecordBottomLayout: the record screen's bottom row (pictures, local video).
package com.tencent.qcloud.ugckit.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecordBottomLayout extends LinearLayout {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onGotoPic();

        void onGotoLocalVideo();
    }

    public RecordBottomLayout(Context context) {
        this(context, null);
    }

    public RecordBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView pic = new TextView(context);
        pic.setText("图片");
        TextView video = new TextView(context);
        video.setText("本地视频");
        addView(pic, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(video, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGotoPic();
                }
            }
        });
        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGotoLocalVideo();
                }
            }
        });
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
