/*
 * Feeds a RecyclerView from a list of ItemWrapper entries, each carrying its own view type. Two
 * reserved types go to the single MultiTypeDelegate: headers are bound through bindHeader with the
 * wrapper's title, and data rows through bindData. Any other type is looked up as a
 * BaseItemDelegate in delegateMap, then in defaultDelegateMap. Click handlers are attached once
 * when a holder is created and read the current position, wrapper and listener fields when an
 * event fires, so listeners set later still take effect. setDelegate must be called before any
 * header or data row is created or bound.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MultiTypeAdapter<T extends Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view types, checked before any map lookup, so custom delegate keys must use other
     * values.
     */
    private static final int DATA_ATTRS = Integer.MAX_VALUE;
    private static final int HEADER_ATTRS = Integer.MAX_VALUE - 1;

    public MultiTypeDelegate<T> delegate;
    public MultiTypeDelegate.StringClickListener stringClickListener;
    public MultiTypeDelegate.ItemClickListener<T> itemClickListener;
    public MultiTypeDelegate.StringLongClickListener stringLongClickListener;
    public MultiTypeDelegate.ItemLongClickListener<T> itemLongClickListener;
    /**
     * Callers change rows through getItems, which returns this list itself.
     */
    public ArrayList<ItemWrapper<T>> items = new ArrayList<>();
    /**
     * Custom delegates keyed by view type; this map is consulted before defaultDelegateMap, so an
     * entry here overrides one there under the same key.
     */
    public SparseArray<Object> delegateMap = new SparseArray<>();
    public SparseArray<Object> defaultDelegateMap = new SparseArray<>();

    public MultiTypeAdapter () {
        new ArrayList<>();
        new ArrayList<>();
    }

    public void setDelegate (MultiTypeDelegate<T> delegate) {
        this.delegate = delegate;
    }

    public ArrayList<ItemWrapper<T>> getItems () {
        return items;
    }

    @Override
    public int getItemCount () {
        return items.size();
    }

    @Override
    public int getItemViewType (int position) {
        // The wrapper decides the type, so creating, binding and click handling all follow the
        // same path for a row.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemWrapper<T> item = items.get(position);
        final int viewType = getItemViewType(position);
        if (viewType == HEADER_ATTRS) {
            // A header holder found invisible is made visible again before binding.
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                viewHolder.itemView.setVisibility(View.VISIBLE);
            }
            delegate.bindHeader(viewHolder, item.getTitle());
        } else if (viewType == DATA_ATTRS) {
            delegate.bindData(viewHolder, item.getData());
        } else {
            BaseItemDelegate customDelegate;
            // The presence of the key, not a non-null value, decides which map is used.
            if (delegateMap.indexOfKey(viewType) >= 0) {
                customDelegate = (BaseItemDelegate) delegateMap.get(viewType);
            } else {
                customDelegate = (BaseItemDelegate) defaultDelegateMap.get(viewType);
            }
            customDelegate.bindData(viewHolder, item.getData());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;
        if (viewType == HEADER_ATTRS) {
            holder = delegate.createHeaderViewHolder(parent);
        } else if (viewType == DATA_ATTRS) {
            holder = delegate.createViewHolder(parent);
        } else {
            BaseItemDelegate customDelegate;
            if (delegateMap.indexOfKey(viewType) >= 0) {
                customDelegate = (BaseItemDelegate) delegateMap.get(viewType);
            } else {
                customDelegate = (BaseItemDelegate) defaultDelegateMap.get(viewType);
            }
            holder = customDelegate.createViewHolder(parent);
        }
        // The listener is tied to the holder rather than to a position, because recycled holders
        // are rebound to other rows. viewType stays fixed for a holder's lifetime, so it can be
        // captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {

                // The position is read at click time; NO_POSITION means the row was removed or its
                // layout is pending, and the click is ignored.
                final int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ItemWrapper<T> item = items.get(adapterPosition);
                if (viewType == HEADER_ATTRS) {
                    if (stringClickListener != null) {
                        stringClickListener.onStringClick(v, adapterPosition, item.getTitle());
                    }
                } else if (viewType == DATA_ATTRS) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, item.getSection(), adapterPosition, item.getData());
                    }
                } else {
                    BaseItemDelegate customDelegate;
                    if (delegateMap.indexOfKey(viewType) >= 0) {
                        customDelegate = (BaseItemDelegate) delegateMap.get(viewType);
                    } else {
                        customDelegate = (BaseItemDelegate) defaultDelegateMap.get(viewType);
                    }
                    // A custom type missing from both maps gives null here, and the click is
                    // dropped.
                    if (customDelegate != null) {
                        BaseItemDelegate.OnItemClickListener deleClickListener = customDelegate.getClickListener();
                        if (deleClickListener != null) {
                            deleClickListener.onItemClick(v, adapterPosition, item.getData());
                        }
                    }
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick (View v) {
                final int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                ItemWrapper<T> item = items.get(adapterPosition);
                // Headers and data rows without a long-click listener return true, which consumes
                // the press. A custom type without one falls through to false, so the press is not
                // consumed.
                if (viewType == HEADER_ATTRS) {
                    if (stringLongClickListener != null) {
                        return stringLongClickListener.onStringLongClick(v, adapterPosition, item.getTitle());
                    } else {
                        return true;
                    }
                } else if (viewType == DATA_ATTRS) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onItemLongClick(v, item.getSection(), adapterPosition, item.getData());
                    } else {
                        return true;
                    }
                } else {
                    BaseItemDelegate customDelegate;
                    if (delegateMap.indexOfKey(viewType) >= 0) {
                        customDelegate = (BaseItemDelegate) delegateMap.get(viewType);
                    } else {
                        customDelegate = (BaseItemDelegate) defaultDelegateMap.get(viewType);
                    }
                    if (customDelegate != null) {
                        BaseItemDelegate.OnItemLongClickListener deleClickListener = customDelegate.getLongClickListener();
                        if (deleClickListener != null) {
                            return deleClickListener.onItemLongClick(v, adapterPosition, item.getData());
                        }
                    }
                }
                return false;
            }
        });
        return holder;
    }

}
