/*
 * Three image slots that show up to three picture beans, with an "add" placeholder in the slot
 * after the last filled one. showRentViews stores the caller's list and fills the slots, and
 * updatePic later changes that same list and moves the placeholder on. Taps report the slot index
 * and whether that slot already holds a bean. showRentViews must run before updatePic or a tap,
 * because both read the list, and a listener must be set before any tap. Only the two-argument
 * constructor inflates the layout and binds the image fields.
 */
package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.RentViewBean;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.FrescoUtils;

import java.util.ArrayList;

public class NearView extends RelativeLayout implements View.OnClickListener {

    public FrescoImageView firstImage;
    public FrescoImageView secondImage;
    public FrescoImageView thirdImage;
    public OnAddPicListener addPicListener;
    public int defaultPicResId = R.drawable.near_view_add;
    /**
     * Holds the caller's own list, so updatePic's set and add calls change that list directly.
     */
    public ArrayList<RentViewBean> rentViewBeans;

    public void showRentViews(ArrayList<RentViewBean> datas){
        rentViewBeans = datas;
        // An empty list puts the placeholder only in the first slot and leaves the other two slots
        // as they were.
        if(datas.size() == 0){
            firstImage.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + defaultPicResId));
        }else if(datas.size() == 1){
            firstImage.setController(FrescoUtils.getController(datas.get(0).getPicUrl()));
            secondImage.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + defaultPicResId));
        }else if(datas.size() == 2){
            firstImage.setController(FrescoUtils.getController(datas.get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(datas.get(1).getPicUrl()));
            thirdImage.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + defaultPicResId));
        }else if(datas.size() == 3){
            firstImage.setController(FrescoUtils.getController(datas.get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(datas.get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(datas.get(2).getPicUrl()));
        }else if(datas.size() == 4){
            firstImage.setController(FrescoUtils.getController(datas.get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(datas.get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(datas.get(2).getPicUrl()));
        }else if(datas.size() == 5){
            firstImage.setController(FrescoUtils.getController(datas.get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(datas.get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(datas.get(2).getPicUrl()));
        }else if(datas.size() == 6){
            firstImage.setController(FrescoUtils.getController(datas.get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(datas.get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(datas.get(2).getPicUrl()));
        }
        // Taps are wired only here, so the slots do not respond until showRentViews has run once.
        firstImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        thirdImage.setOnClickListener(this);
    }

    public NearView(Context context) {
        super(context);
    }

    public NearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.near_view, this, true);
        RelativeLayout rlFirst = findViewById(R.id.rlFirst);
        RelativeLayout rlSecond = findViewById(R.id.rlSecond);
        RelativeLayout rlThird = findViewById(R.id.rlThird);

        firstImage = findViewById(R.id.ivFirst);
        secondImage = findViewById(R.id.ivSecond);
        thirdImage = findViewById(R.id.ivThird);

        firstImage.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + defaultPicResId));
    }

    /**
     * Replaces the bean at index if the list already reaches that far; otherwise it appends and
     * shows the placeholder in the next slot. An appended bean lands at position index only when
     * index equals the list size. For example, with one bean and index 1, size 1 is not greater
     * than 1, so the bean is appended, shown in slot two, and the placeholder moves to slot three.
     * Indexes outside 0 to 2 change nothing.
     */
    public void updatePic(String path, int index){
        switch (index){
            case 0:
                if(rentViewBeans.size() > index){
                    rentViewBeans.set(index, new RentViewBean(path,true));
                    firstImage.setController(FrescoUtils.getController(path));
                }else {
                    rentViewBeans.add(new RentViewBean(path,true));
                    firstImage.setController(FrescoUtils.getController(path));
                    secondImage.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + defaultPicResId));
                }
                break;
            case 1:
                if(rentViewBeans.size() > index){
                    rentViewBeans.set(index, new RentViewBean(path,true));
                    secondImage.setController(FrescoUtils.getController(path));
                }else {
                    rentViewBeans.add(new RentViewBean(path,true));
                    secondImage.setController(FrescoUtils.getController(path));
                    thirdImage.setImageURI(Uri.parse("res://" + AppInstallUtil.getPackageName() + "/" + defaultPicResId));
                }
                break;
            case 2:
                if(rentViewBeans.size() > index){
                    rentViewBeans.set(index, new RentViewBean(path,true));
                    thirdImage.setController(FrescoUtils.getController(path));
                }else {
                    rentViewBeans.add(new RentViewBean(path,true));
                    // There is no fourth slot, so no placeholder follows the third picture.
                    thirdImage.setController(FrescoUtils.getController(path));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // isMod is true when the tapped slot already has a bean. With two beans, a tap on the
        // third slot tests 2 > 2, which is false, so it reports an add at index 2.
        switch (v.getId()) {
            case R.id.ivFirst:
                addPicListener.onAddPic(rentViewBeans.size() > 0,0);
                break;
            case R.id.ivSecond:
                addPicListener.onAddPic(rentViewBeans.size() > 1,1);
                break;
            case R.id.ivThird:
                addPicListener.onAddPic(rentViewBeans.size() > 2,2);
                break;
        }
    }

    public void setAddPicListener(OnAddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }

    /**
     * Callback for slot taps, where index is 0 to 2 and isMod tells whether that index already has
     * an entry in the list.
     */
    public interface OnAddPicListener {

        void onAddPic(boolean isMod,int index);

    }
}
