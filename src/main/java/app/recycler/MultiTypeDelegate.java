/*
 * Abstract provider for the two built-in row kinds of MultiTypeAdapter: it creates and binds
 * header holders from a title string and data holders from an item. It also exposes header click
 * listeners and attach and detach hooks that take a PlaceholderItem. It declares the listener
 * interfaces the adapter calls, passing section and index values for data rows.
 */
package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.holder.PlaceholderItem;

public abstract class MultiTypeDelegate<T extends Item> {

    public abstract StringClickListener getStringClickListener ();

    public abstract StringLongClickListener getStringLongClickListener ();

    // public methods
    public abstract RecyclerView.ViewHolder createHeaderViewHolder (ViewGroup parent);

    public abstract void bindHeader (RecyclerView.ViewHolder viewHolder, String title);

    public abstract RecyclerView.ViewHolder createViewHolder (ViewGroup parent);

    public abstract void bindData (RecyclerView.ViewHolder viewHolder, T item);

    public abstract void onViewAttached (PlaceholderItem holder);

    public abstract void onViewDetached (PlaceholderItem holder);

    // interface
    public interface ItemLongClickListener<T> {

        /**
         * Returning true consumes the long press.
         */
        boolean onItemLongClick (View view, int section, int index, T item);
    }

    public interface ItemClickListener<T> {

        void onItemClick (View view, int section, int index, T item);
    }

    public interface StringClickListener {

        void onStringClick (View view, int index, String title);
    }

    public interface StringLongClickListener {

        /**
         * Returning true consumes the long press on a header.
         */
        boolean onStringLongClick (View view, int index, String title);
    }
}
