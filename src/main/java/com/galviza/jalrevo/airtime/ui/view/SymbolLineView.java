/*
 * Fills a text view with one symbol string repeated across the view's width. The symbol comes from
 * a styled XML attribute read in the constructor. onDraw rebuilds the text from scratch on every
 * draw, measuring with the view's current paint, then sets it and lets the normal text drawing
 * run.
 */
package com.galviza.jalrevo.airtime.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import airtimeres.AirtimeStyleables;

public class SymbolLineView extends AppCompatTextView {
    public String symbol;

    public SymbolLineView(@NonNull Context context) {
        this(context, null);
    }

    public SymbolLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbolLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AirtimeStyleables.SymbolLineView);
        // Null when the attribute is not set in XML.
        symbol = typedArray.getString(AirtimeStyleables.SymbolLineView_symbol);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        String text = "";
        // Example: a symbol "-" measuring 10px in a 95px view stops the loop at ten repeats
        // (100px), and the trim below leaves nine (90px). With a width of 0 the loop never runs.
        int width = getWidth();
        // repeat the symbol until the line is at least as wide as the view
        while (textPaint.measureText(text) < width) {
            text = new StringBuilder(text).append(symbol).toString();
        }
        // Drops one character, which is less than a whole symbol when the symbol is longer than
        // one character. The guard avoids calling substring on an empty string.
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        setText(text);
        super.onDraw(canvas);
    }
}
