/*
 * Handles one custom view type for MultiTypeAdapter: it creates the view holder and binds an item
 * to it. The adapter reads the click and long-click listener fields on each event. The fields are
 * public and have no setters, so callers assign them directly, and an event whose listener is null
 * is not passed on.
 */
package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 列表代理方法类
 */
public abstract class BaseItemDelegate<T> {

    public OnItemClickListener<T> clickListener;
    public OnItemLongClickListener<T> longClickListener;

    public OnItemClickListener<T> getClickListener () {
        return clickListener;
    }

    public OnItemLongClickListener getLongClickListener () {
        return longClickListener;
    }

    public abstract RecyclerView.ViewHolder createViewHolder (ViewGroup parent);

    public abstract void bindData (RecyclerView.ViewHolder viewHolder, T item);

    public interface OnItemClickListener<T> {
        void onItemClick (View view, int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick (View view, int position, T item);
    }
}
