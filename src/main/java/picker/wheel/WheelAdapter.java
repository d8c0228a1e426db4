package picker.wheel;

/**
 *  picker adapter
 * @param <T>
 */

public interface WheelAdapter<T> {

     T getItem(int pos);

     /**
      * The wheel limits positions to 0 through getItemsCount() - 1.
      */
     int getItemsCount();

     int indexOf(T item);

}
