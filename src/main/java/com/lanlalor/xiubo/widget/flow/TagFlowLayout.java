/*
 * A FlowLayout that wraps each adapter item in a checkable TagView. The selection lives in the Set
 * returned by tagAdapter.getSelectedPositions, which toggle changes in place, so the selection
 * survives rebuilds. setAdapter registers this layout as the adapter's data listener and builds
 * the tags at once. Each onChanged throws away every wrapper and builds new ones, re-checking the
 * stored positions. A tap runs toggle before the click listener, so the listener sees the new
 * state; the boolean it returns is ignored. toggle finds a wrapper by position with getChildAt, so
 * child index must equal adapter position.
 */
package com.lanlalor.xiubo.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;

import app.flow.TagAdapter;

/**
 * A FlowLayout whose tags come from a TagAdapter. A tap toggles the tag's selection (kept in the
 * adapter's selected positions, at most maxSelectCount at a time; -1 for no limit, 0 for none)
 * and then reports the tap to the listener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter tagAdapter;
    public OnTagClickListener onTagClickListener;
    /**
     * -1 means no limit. 0 means a tap can only deselect. 1 means single choice, where a new tap
     * replaces the old selection. Any larger value caps the number selected.
     */
    public int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The adapter must be non-null, since it is registered with and read from at once.
     */
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    /**
     * Rebuilds the tags from the adapter; the adapter's selected positions show as selected.
     */
    @Override
    public void onChanged() {
        // Old wrappers and their click listeners are dropped. Selection is not lost, because it is
        // kept in the adapter.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            // The tag's drawable state follows its wrapper, so state_checked and state_selected
            // selectors on the tag react to TagView.setChecked.
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            // FlowLayout reads margins from its direct children, so the tag's margins are copied
            // onto the wrapper. The tag itself gets plain wrap_content FrameLayout params.
            if (params instanceof MarginLayoutParams) {
                tagView.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) params));
            } else {
                tagView.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tagView.addView(tag);
            addView(tagView);
            // On every rebuild, stored positions are checked again and onSelected is called again
            // for them.
            if (tagAdapter.getSelectedPositions().contains(i)) {
                tagView.setChecked(true);
                tagAdapter.onSelected(i, tag);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView.getChildAt(0), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void toggle(TagView tagView, int position) {
        Set<Integer> selected = tagAdapter.getSelectedPositions();
        // Unchecking is allowed whatever the limit.
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selected.remove(position);
            tagAdapter.onUnSelected(position, tagView.getChildAt(0));
            return;
        }
        if (maxSelectCount == 0) {
            return;
        }
        // Single choice swaps the selection: with {2} selected, tapping 5 removes 2, unchecks
        // wrapper 2 and then selects 5.
        if (maxSelectCount == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            // The cast assumes every child is a TagView built by onChanged. A stored position with
            // no child gives null, and then only the set is cleared.
            TagView previousView = (TagView) getChildAt(previous);
            selected.remove(previous);
            if (previousView != null) {
                previousView.setChecked(false);
                tagAdapter.onUnSelected(previous, previousView.getChildAt(0));
            }
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        tagView.setChecked(true);
        selected.add(position);
        tagAdapter.onSelected(position, tagView.getChildAt(0));
    }

    /**
     * Holds one tag and passes its checked and selected state on to it.
     */
    public static class TagView extends FrameLayout implements Checkable {

        /**
         * Merged into the drawable state while the view is checked.
         */
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        public TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            // Setting the same value again does nothing, so no redundant state refresh happens.
            if (this.checked != checked) {
                this.checked = checked;
                // Selected state mirrors checked, so selectors keyed on either work.
                // refreshDrawableState then calls onCreateDrawableState below.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // The extra slot makes room for the checked state that may be merged in.
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
