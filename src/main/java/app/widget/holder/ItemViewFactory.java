package app.widget.holder;

import android.content.Context;
import android.view.View;

/**
 * Pairs a view-creating method with one that binds an entity at a position.
 */
public interface ItemViewFactory<T> {
    View createView(Context context);

    void bindView(Context context, int position, T entity);
}
