package picker.wheel;

/**
 * 选中item监听
 * @param <T> the picker item type
 */

public interface ItemPickListener<T> {

    /**
     * position and item come from the wheel's current position and current item.
     */
    void onItemPicked(int position, T item);

}
