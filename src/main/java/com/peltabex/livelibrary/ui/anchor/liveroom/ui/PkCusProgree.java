/*
 * Inflates a two-part score bar into this LinearLayout: a left (blue) and a right (red) container
 * split the width by layout weights equal to the two scores, each with a score label, plus a name
 * label on the right side. initViews runs from every constructor, so the view fields are set
 * before any setter is called. setScoresForSide chooses which label carries the own-side "我方" tag,
 * while setScores always puts it on the left.
 */
package com.peltabex.livelibrary.ui.anchor.liveroom.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltabex.livelibrary.R;
import app.permission.ToastUtil;

/**
 * PK自定义条形
 */

public class PkCusProgree extends LinearLayout {
    /**
     * Its LayoutParams are cast to LinearLayout.LayoutParams, so its parent in the inflated layout
     * must be a LinearLayout; the same holds for redContainer.
     */
    public RelativeLayout blueContainer;
    public RelativeLayout redContainer;
    public TextView blueText;
    public TextView redText;
    public TextView redNameText;

    public PkCusProgree(Context context) {
        super(context);
        initViews(context);
    }

    public PkCusProgree(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PkCusProgree(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_pk_cus_progree, this);
        blueContainer=view.findViewById(R.id.mBlue);
        redContainer=view.findViewById( R.id.mRed);
        blueText=view.findViewById( R.id.mTvBlue);
        redText=view.findViewById( R.id.mTvRed);
        redNameText = view.findViewById(  R.id.mTvRedName);
    }

    /**
     * 设置状态条右侧用户名
     * @param name
     */
    public void setRedName(String name){
        // An empty or null name shows a toast and leaves the previous name in place.
        if (TextUtils.isEmpty(name)){
            ToastUtil.showBottomToast("对方用户名为空");
            return;
        }
        // Names over six characters keep their first six followed by "...", so a nine-character
        // name shows six characters and then the ellipsis.
        if (name.length() > 6) {
            redNameText.setText(name.substring(0, 6) + "...");
        } else {
            redNameText.setText(name);
        }
    }


    /**
     * 设置左右比分
     *
     * @param blueScores 左侧比分
     * @param redScores  右侧比分
     * @param isLeft     我方是否在左边
     */
    public void setScoresForSide(int blueScores, int redScores, boolean isLeft) {
        LinearLayout.LayoutParams redParams = null;
        LinearLayout.LayoutParams blueParams = null;
        redParams = (LayoutParams) redContainer.getLayoutParams();
        blueParams = (LayoutParams) blueContainer.getLayoutParams();
        // Two zero scores would give both weights 0, so each is set to 1 for an even split.
        // Otherwise the width follows the score ratio: 30 to 10 gives the blue side three
        // quarters.
        if( redScores == 0 && blueScores == 0){
            redParams.weight = 1;
            blueParams.weight = 1;
        }else{
            redParams.weight = redScores;
            blueParams.weight = blueScores;
        }
        // Setting the params again makes the layout pick up the changed weights.
        blueContainer.setLayoutParams(blueParams);
        redContainer.setLayoutParams(redParams);
        //我方在左边，对方在右边
        if (isLeft) {
            blueText.setText("我方 " + blueScores);
            redText.setText(redScores + " ");
        } else {//我方在右边，对方在左边
            blueText.setText(" " + blueScores);
            redText.setText(redScores + " 我方");
        }
    }

    /**
     * 设置左右比分
     *
     * @param mLeft 左侧比分
     * @param mRight 右侧比分
     */
    public void setScores(int mLeft, int mRight) {
        // Behaves like setScoresForSide with isLeft true.
        LinearLayout.LayoutParams redParams = null;
        LinearLayout.LayoutParams blueParams = null;
        redParams = (LayoutParams) redContainer.getLayoutParams();
        blueParams = (LayoutParams) blueContainer.getLayoutParams();
        if( mRight == 0 && mLeft == 0){
            redParams.weight = 1;
            blueParams.weight = 1;
        }else{
            redParams.weight = mRight;
            blueParams.weight = mLeft;
        }
        blueContainer.setLayoutParams(blueParams);
        redContainer.setLayoutParams(redParams);
        //我方在左边，对方在右边
        blueText.setText("我方 " + mLeft);
        redText.setText(mRight + " ");
    }
}
