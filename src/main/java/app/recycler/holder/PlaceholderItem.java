/*
 * Empty class passed to the attach and detach hooks of MultiTypeDelegate.
 */
package app.recycler.holder;

public class PlaceholderItem {
}
