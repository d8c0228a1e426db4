/*
 * Moves a dragged or swiped RecyclerView item by translating its view with the offsets
 * ItemTouchHelper supplies, and resets the translation when the interaction ends. No overlay
 * drawing or selection styling is done.
 */
package app.util.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description: 自定义默认视图操作
 */
public class DefaultTouchUi implements ItemTouchUIUtil {
    @Override
    public void onDraw(
            Canvas c,
            RecyclerView recyclerView,
            View view,
            float dX, float dY,
            int actionState,
            boolean confirm) {
        // Translation moves only the drawn position, so the layout is untouched during the
        // gesture.
        ViewCompat.setTranslationX(view, dX);
        ViewCompat.setTranslationY(view, dY);
    }

    @Override
    public void onDrawOver(Canvas c,
                            RecyclerView recyclerView,
                            View view,
                            float dX, float dY,
                            int actionState, boolean confirm) {
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void clearView(View view) {
        // Zeroing both axes stops a reused view from keeping the last drag offset.
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setTranslationY(view, 0f);
    }
}
