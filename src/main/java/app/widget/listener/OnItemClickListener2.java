package app.widget.listener;

/**
 * Callback interface that receives only the position of a clicked item.
 */
public interface OnItemClickListener2 {
    void onItemClick(int position);
}
