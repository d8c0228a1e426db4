package picker.wheel;

/**
 * Option picker item
 */

public interface PickerItem {

    /**
     * Pick view text for item
     * @return the pick text to display
     */
    String getPickerViewText();

}
