/*
 * Callback that receives the integer id of a clicked item.
 */
package net.elrarix.click;

public interface ItemClickListener {
    void onItemClick(int id);
}
