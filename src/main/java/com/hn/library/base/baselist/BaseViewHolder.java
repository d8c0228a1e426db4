/*
 * Wraps one RecyclerView row view and caches child lookups by id in a SparseArray, so a view that
 * is found is searched with findViewById only once per holder. The getView and setText helpers
 * both go through that cache.
 */
package com.hn.library.base.baselist;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    public final SparseArray<View> views = new SparseArray<>();
    public View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    /**
     * Checks the cache first, then searches the root view and stores the result. The cast to T is
     * unchecked, so a wrong T fails at the caller's assignment.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

    public void setText(int id, CharSequence s) {
        TextView view = getView(id);
        // A missing id yields null, which fails this instanceof and throws here rather than a
        // NullPointerException at setText.
        if (!(view instanceof TextView))
            throw new ClassCastException("类型转换异常。。。");
        view.setText(s);
    }

}
