/*
 * Extends RecyclerView.ViewHolder with one adapter reference that a caller sets and reads back;
 * the holder neither sets nor uses it itself.
 */
package com.lanlalor.xiubo.activity.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that knows the adapter it is bound by.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setRecyclerBaseAdapter is called.
     */
    public RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return recyclerBaseAdapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
