package com.lanlalor.xiubo.widget.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hn.library.view.Picker.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import app.library.core.picker.wheel.ArrayWheelAdapter;
import app.main.core.widget.loop.OnLoopItemSelectedListener;
import picker.wheel.ItemPickListener;

/**
 * A wheel of text items (the project's WheelView) picked by position: the current item is the
 * one in the middle, and the listener hears each position the wheel settles on.
 */
public class LoopView extends FrameLayout {

    public WheelView wheelView;
    public List<String> items = new ArrayList<>();

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        wheelView.setCanLoop(false);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setArrayList(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        refresh();
    }

    /**
     * Shows the items again after the list was changed in place.
     */
    public void refresh() {
        wheelView.setAdapter(new ArrayWheelAdapter<String>(items));
    }

    public void setCurrentItem(int position) {
        wheelView.setCurrentItem(position);
    }

    public int getCurrentItem() {
        return wheelView.getCurrentPosition();
    }

    public void setListener(final OnLoopItemSelectedListener listener) {
        wheelView.setOnItemPickListener(new ItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                listener.onItemSelected(position);
            }
        });
    }
}
