// Stand-in for LQREmojiLibrary EmotionLayout: a grid of Unicode emoji plus a delete key; a pick goes to the listener and into the attached EditText.
package com.lqr.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EmotionLayout extends LinearLayout {
    public static final String DELETE_KEY = "/DEL";

    private final List<String> keys = new ArrayList<>();
    private IEmotionSelectedListener listener;
    private EditText editText;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            keys.add(new String(Character.toChars(cp)));
        }
        keys.add(DELETE_KEY);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        List<String> labels = new ArrayList<>(keys);
        labels.set(labels.size() - 1, "⌫");
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(keys.get(position));
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * No stickers are offered, so onStickerSelected is never called, unlike LQREmojiLibrary, which
     * has sticker tabs.
     */
    private void pick(String key) {
        if (editText != null) {
            if (DELETE_KEY.equals(key)) {
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                Editable text = editText.getText();
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                text.replace(Math.min(start, end), Math.max(start, end), key);
            }
        }
        if (listener != null) {
            listener.onEmojiSelected(key);
        }
    }

    public void setEmotionSelectedListener(IEmotionSelectedListener listener) {
        this.listener = listener;
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }
}
