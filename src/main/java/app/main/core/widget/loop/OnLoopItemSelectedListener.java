package app.main.core.widget.loop;

/**
 * Told the position a LoopView settles on.
 */
public interface OnLoopItemSelectedListener {
    void onItemSelected(int index);
}
