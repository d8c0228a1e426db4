/*
 * Serves wheel picker items straight from the given list, which it keeps by reference, so later
 * changes to that list show in the wheel.
 */
package app.library.core.picker.wheel;

import java.util.List;

import picker.wheel.WheelAdapter;

/**
 * Wheel items taken from a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    public final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int pos) {
        // Out-of-range positions, e.g. -1 or items.size(), give null instead of throwing.
        return pos >= 0 && pos < items.size() ? items.get(pos) : null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
