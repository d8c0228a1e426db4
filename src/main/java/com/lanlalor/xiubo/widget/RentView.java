/*
 * Shows up to six pictures in a grid of six fixed cells, the first cell larger than the rest, and
 * tells a listener which cell was tapped and whether it already holds a picture. The list handed
 * to setItems becomes the model: setPicAt and removeItem change that same list in place and
 * repaint. Each repaint fills cells from slot 0 in list order and puts an add image in the slot
 * right after the last picture. setListener runs after every repaint so that only filled cells and
 * that one add cell react to taps. setItems must run before any tap, setPicAt or removeItem,
 * because all of them read beans.
 */
package com.lanlalor.xiubo.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.android.luyu168.lskk.R;
import com.lanlalor.xiubo.model.bean.RentViewBean;
import com.hn.library.view.FrescoImageView;

import app.permission.AppInstallUtil;
import app.permission.DisplayUtils;
import app.permission.FrescoUtils;

import java.util.ArrayList;

public class RentView extends RelativeLayout implements View.OnClickListener {

    /**
     * The list given to setItems, kept by reference, so changes made by setPicAt and removeItem
     * also show up in the caller's list.
     */
    public ArrayList<RentViewBean> beans;
    /**
     * Called by onClick without a null check, so it must be set before the first tap on an enabled
     * cell.
     */
    public AddPicListener addPicListener;
    /**
     * Cells for positions 0 to 5 in order; their sizes are fixed once in the constructor.
     */
    public RelativeLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout;
    /**
     * Image views for positions 0 to 5; onClick maps their view ids back to these positions.
     */
    public FrescoImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage;
    /**
     * Image for the add slot in setItems and setPicAt; an empty list in setItems, the constructor
     * and removeItem use fixed numeric ids instead.
     */
    public int defaultResId = R.mipmap.m_rent_btn_increase_nor;

    /**
     * Only the two-argument constructor inflates the layout and looks up the cells, so with this
     * one every view field stays null.
     */
    public RentView(Context context) {
        super(context);
    }

    /**
     * Side lengths in pixels, set once in the constructor and read by setLayoutSize.
     */
    public int itemSize, enlargedSize;

    public RentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rent_view, this, true);
        // Takes the screen width, subtracts 24dp and divides by three with integer division. For
        // example, on a 1080 px screen where dpToPx(24) returns 72, this gives (1080 − 72) / 3 =
        // 336.
        itemSize = (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth()
                - DisplayUtils.dpToPx(context, 24.0F)) / 3;
        // Twice a small cell plus 6dp. With itemSize 336 and dpToPx(6) returning 18, this gives
        // 672 + 18 = 690.
        enlargedSize = itemSize * 2 + DisplayUtils.dpToPx(context, 6.0F);
        firstLayout = findViewById(R.id.rlFirst);
        secondLayout = findViewById(R.id.rlSecond);
        thirdLayout = findViewById(R.id.rlThird);
        fourthLayout = findViewById(R.id.rlFour);
        fifthLayout = findViewById(R.id.rlFive);
        sixthLayout = findViewById(R.id.rlSix);
        firstImage = findViewById(R.id.ivFirst);
        secondImage = findViewById(R.id.ivSecond);
        thirdImage = findViewById(R.id.ivThird);
        fourthImage = findViewById(R.id.ivFour);
        fifthImage = findViewById(R.id.ivFive);
        sixthImage = findViewById(R.id.ivSix);
        // This must come after the two sizes are computed, because setLayoutSize reads them; only
        // the first cell gets the large size.
        setLayoutSize(firstLayout, true);
        setLayoutSize(secondLayout, false);
        setLayoutSize(thirdLayout, false);
        setLayoutSize(fourthLayout, false);
        setLayoutSize(fifthLayout, false);
        setLayoutSize(sixthLayout, false);
        // The first cell shows a fixed image before any data arrives. No click listeners are set
        // here, so taps do nothing until setItems runs.
        firstImage.setImageURI(Uri.parse("res://" + AppInstallUtil
                .getPackageName() + "/2131558668"));
    }

    /**
     * Makes slots 0 through size clickable, which covers every picture plus the one add slot, and
     * clears the listeners on later slots so empty cells ignore taps. A size of 5 enables all six
     * slots, and so does 6. Any other value matches no case and leaves the listeners as they were.
     */
    private void setListener(int size) {
        switch (size) {
            case 0:
                firstImage.setOnClickListener(this);
                secondImage.setOnClickListener(null);
                thirdImage.setOnClickListener(null);
                fourthImage.setOnClickListener(null);
                this.fifthImage.setOnClickListener(null);
                sixthImage.setOnClickListener(null);
                break;
            case 1:
                firstImage.setOnClickListener(this);
                secondImage.setOnClickListener(this);
                thirdImage.setOnClickListener(null);
                fourthImage.setOnClickListener(null);
                this.fifthImage.setOnClickListener(null);
                sixthImage.setOnClickListener(null);
                break;
            case 2:
                firstImage.setOnClickListener(this);
                secondImage.setOnClickListener(this);
                thirdImage.setOnClickListener(this);
                fourthImage.setOnClickListener(null);
                this.fifthImage.setOnClickListener(null);
                sixthImage.setOnClickListener(null);
                break;
            case 3:
                firstImage.setOnClickListener(this);
                secondImage.setOnClickListener(this);
                thirdImage.setOnClickListener(this);
                fourthImage.setOnClickListener(this);
                this.fifthImage.setOnClickListener(null);
                sixthImage.setOnClickListener(null);
                break;
            case 4:
                firstImage.setOnClickListener(this);
                secondImage.setOnClickListener(this);
                thirdImage.setOnClickListener(this);
                fourthImage.setOnClickListener(this);
                this.fifthImage.setOnClickListener(this);
                sixthImage.setOnClickListener(null);
                break;
            case 5:
            case 6:
                firstImage.setOnClickListener(this);
                secondImage.setOnClickListener(this);
                thirdImage.setOnClickListener(this);
                fourthImage.setOnClickListener(this);
                this.fifthImage.setOnClickListener(this);
                sixthImage.setOnClickListener(this);
                break;
        }
    }

    /**
     * Makes the cell square. The cast means the cell's parent must be a RelativeLayout, otherwise
     * this throws ClassCastException.
     */
    public final void setLayoutSize(RelativeLayout layout, boolean enlarged) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        if (enlarged) {
            params.height = params.width = enlargedSize;
        } else {
            params.height = params.width = itemSize;
        }
        // Setting the params back is what makes the view lay out again at the new size; changing
        // the fields alone would not request that.
        layout.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Reports the tapped cell's position, plus whether a picture already sits there. With two
        // beans, tapping ivSecond gives (true, 1) and tapping ivThird, the add slot, gives (false,
        // 2). Cells past the add slot have no listener, so they never reach this method.
        switch (v.getId()) {
            case R.id.ivFirst:
                addPicListener.onAddPic(beans.size() > 0, 0);
                break;
            case R.id.ivSecond:
                addPicListener.onAddPic(beans.size() > 1, 1);
                break;
            case R.id.ivThird:
                addPicListener.onAddPic(beans.size() > 2, 2);
                break;
            case R.id.ivFour:
                addPicListener.onAddPic(beans.size() > 3, 3);
                break;
            case R.id.ivFive:
                addPicListener.onAddPic(beans.size() > 4, 4);
                break;
            case R.id.ivSix:
                addPicListener.onAddPic(beans.size() > 5, 5);
                break;
        }
    }

    public void setAddPicListener(AddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }

    public void setDefaultResId(@DrawableRes int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public interface AddPicListener {
        /**
         * isChange is true when the position already has a bean and false when the tap was on the
         * add slot.
         */
        void onAddPic(boolean isChange, int position);
    }

    /**
     * Paints slots 0 to size−1 from getPicUrl and puts the add image in slot size. Slots after
     * that are left as they were, which is why removeItem clears one more slot afterwards. A list
     * of exactly six has no add slot. A list longer than six matches no branch and paints nothing.
     */
    public void setItems(ArrayList<RentViewBean> beans) {
        // Stored before painting, because onClick, setPicAt and removeItem all work on this field
        // from now on.
        this.beans = beans;
        if (beans.size() == 0) {
            // An empty list shows the fixed first-cell image and not defaultResId.
            firstImage.setImageURI(Uri.parse("res://" + AppInstallUtil
                    .getPackageName() + "/2131558668"));
        } else if (beans.size() == 1) {
            firstImage.setController(FrescoUtils.getController(beans
                    .get(0).getPicUrl()));
            secondImage.setImageURI(Uri.parse("res://" +
                    AppInstallUtil
                            .getPackageName() + "/" + defaultResId));
        } else if (beans.size() == 2) {
            firstImage.setController(FrescoUtils.getController(beans
                    .get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(beans
                    .get(1).getPicUrl()));
            thirdImage.setImageURI(Uri.parse("res://" +
                    AppInstallUtil
                            .getPackageName() + "/" + defaultResId));
        } else if (beans.size() == 3) {
            firstImage.setController(FrescoUtils.getController(beans
                    .get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(beans
                    .get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(beans
                    .get(2).getPicUrl()));
            fourthImage.setImageURI(Uri.parse("res://" +
                    AppInstallUtil
                            .getPackageName() + "/" + defaultResId));
        } else if (beans.size() == 4) {
            firstImage.setController(FrescoUtils.getController(beans
                    .get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(beans
                    .get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(beans
                    .get(2).getPicUrl()));
            fourthImage.setController(FrescoUtils.getController(beans
                    .get(3).getPicUrl()));
            fifthImage.setImageURI(Uri.parse("res://" +
                    AppInstallUtil
                            .getPackageName() + "/" + defaultResId));
        } else if (beans.size() == 5) {
            firstImage.setController(FrescoUtils.getController(beans
                    .get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(beans
                    .get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(beans
                    .get(2).getPicUrl()));
            fourthImage.setController(FrescoUtils.getController(beans
                    .get(3).getPicUrl()));
            fifthImage.setController(FrescoUtils.getController(beans
                    .get(4).getPicUrl()));
            sixthImage.setImageURI(Uri.parse("res://" +
                    AppInstallUtil
                            .getPackageName() + "/" + defaultResId));
        } else if (beans.size() == 6) {
            firstImage.setController(FrescoUtils.getController(beans
                    .get(0).getPicUrl()));
            secondImage.setController(FrescoUtils.getController(beans
                    .get(1).getPicUrl()));
            thirdImage.setController(FrescoUtils.getController(beans
                    .get(2).getPicUrl()));
            fourthImage.setController(FrescoUtils.getController(beans
                    .get(3).getPicUrl()));
            fifthImage.setController(FrescoUtils.getController(beans
                    .get(4).getPicUrl()));
            sixthImage.setController(FrescoUtils.getController(beans
                    .get(5).getPicUrl()));
        }
        // Runs after painting, so the enabled cells match the new list size.
        setListener(beans.size());
    }

    /**
     * Removes by index, so a position outside the list throws IndexOutOfBoundsException before
     * anything is repainted. setItems then redraws the shorter list, and the switch below paints a
     * fixed image over the slot after the new add slot, which still showed the old last picture.
     * Example: with three beans, removing position 0 leaves two. Slots 0 and 1 are repainted, slot
     * 2 becomes the add slot, and slot 3 is overwritten.
     */
    public void removeItem(int position) {
        beans.remove(position);
        setItems(beans);
        // No case for five remaining beans: the list was full, so setItems has already painted the
        // add image over the sixth cell.
        switch (beans.size()) {
            case 0:
                secondImage.setImageURI(Uri.parse("res://" +
                        AppInstallUtil
                                .getPackageName() + "/2131100333"));
                break;
            case 1:
                thirdImage.setImageURI(Uri.parse("res://" +
                        AppInstallUtil
                                .getPackageName() + "/2131100333"));
                break;
            case 2:
                fourthImage.setImageURI(Uri.parse("res://" +
                        AppInstallUtil
                                .getPackageName() + "/2131100333"));
                break;
            case 3:
                this.fifthImage.setImageURI(Uri.parse("res://" +
                        AppInstallUtil
                                .getPackageName() + "/2131100333"));
                break;
            case 4:
                sixthImage.setImageURI(Uri.parse("res://" +
                        AppInstallUtil
                                .getPackageName() + "/2131100333"));
                break;
        }
    }

    /**
     * If position is below the list size, the bean there is replaced and only that cell is
     * redrawn. Otherwise a bean is appended, that cell shows the url and the next cell becomes the
     * add slot. The append branch expects position to equal the list size, which is what onClick
     * reports for the add slot. Example: with two beans, setPicAt(url, 2) appends, slot 2 shows
     * url, slot 3 shows the add image and setListener(3) enables slots 0 to 3.
     */
    public void setPicAt(String url, int position) {
        switch (position) {
            case 0:
                if (beans.size() > position) {
                    beans.set(position,
                            new RentViewBean(url, true));
                    firstImage.setController(FrescoUtils.getController(url));
                } else {
                    beans.add(new RentViewBean(url, true));
                    firstImage.setController(FrescoUtils.getController(url));
                    secondImage.setImageURI(Uri.parse("res://" +
                            AppInstallUtil
                                    .getPackageName() + "/" + defaultResId));
                }
                break;
            case 1:
                if (beans.size() > position) {
                    beans.set(position,
                            new RentViewBean(url, true));
                    secondImage.setController(FrescoUtils.getController(url));
                } else {
                    beans.add(new RentViewBean(url, true));
                    secondImage.setController(FrescoUtils.getController(url));
                    thirdImage.setImageURI(Uri.parse("res://" +
                            AppInstallUtil
                                    .getPackageName() + "/" + defaultResId));
                }
                break;
            case 2:
                if (beans.size() > position) {
                    beans.set(position,
                            new RentViewBean(url, true));
                    thirdImage.setController(FrescoUtils.getController(url));
                } else {
                    beans.add(new RentViewBean(url, true));
                    thirdImage.setController(FrescoUtils.getController(url));
                    fourthImage.setImageURI(Uri.parse("res://" +
                            AppInstallUtil
                                    .getPackageName() + "/" + defaultResId));
                }
                break;
            case 3:
                if (beans.size() > position) {
                    beans.set(position,
                            new RentViewBean(url, true));
                    fourthImage.setController(FrescoUtils.getController(url));
                } else {
                    beans.add(new RentViewBean(url, true));
                    fourthImage.setController(FrescoUtils.getController(url));
                    this.fifthImage.setImageURI(Uri.parse("res://" +
                            AppInstallUtil
                                    .getPackageName() + "/" + defaultResId));
                }
                break;
            case 4:
                if (beans.size() > position) {
                    beans.set(position,
                            new RentViewBean(url, true));
                    this.fifthImage.setController(FrescoUtils.getController(url));
                } else {
                    beans.add(new RentViewBean(url, true));
                    this.fifthImage.setController(FrescoUtils.getController(url));
                    sixthImage.setImageURI(Uri.parse("res://" +
                            AppInstallUtil
                                    .getPackageName() + "/" + defaultResId));
                }
                break;
            case 5:
                if (beans.size() > position) {
                    beans.set(position,
                            new RentViewBean(url, true));
                    sixthImage.setController(FrescoUtils.getController(url));
                } else {
                    // The sixth cell has no following cell, so filling it adds no add image.
                    beans.add(new RentViewBean(url, true));
                    sixthImage.setController(FrescoUtils.getController(url));
                }
                break;
        }
        // Enables taps up to the new add slot. With six pictures all six slots are enabled, as
        // with five.
        setListener(beans.size());
    }
}
