package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Number pad for PIN entry: 1 to 9, then 0 and delete on the last row.
 */
public class KeyboardGridLayout extends GridLayout {

    public interface NumKeyboardClickListener {
        void onNumClick(String num);

        void onDeleteClick();
    }

    private NumKeyboardClickListener numKeyboardClickListener;

    public KeyboardGridLayout(Context context) {
        this(context, null);
    }

    public KeyboardGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColumnCount(3);
        setRowCount(4);
        for (int i = 1; i <= 9; i++) {
            addKey(String.valueOf(i), (i - 1) / 3, (i - 1) % 3);
        }
        addKey("0", 3, 1);
        TextView delete = addKey("\u232B", 3, 2);
        delete.setOnClickListener(v -> {
            if (numKeyboardClickListener != null) {
                numKeyboardClickListener.onDeleteClick();
            }
        });
    }

    public void setNumKeyboardClickListener(NumKeyboardClickListener listener) {
        this.numKeyboardClickListener = listener;
    }

    private TextView addKey(String text, int row, int column) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        key.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()));
        key.setClickable(true);
        key.setOnClickListener(v -> {
            if (numKeyboardClickListener != null) {
                numKeyboardClickListener.onNumClick(text);
            }
        });
        LayoutParams params = new LayoutParams(spec(row, 1, FILL, 1f), spec(column, 1, FILL, 1f));
        params.width = 0;
        params.height = LayoutParams.WRAP_CONTENT;
        addView(key, params);
        return key;
    }
}
