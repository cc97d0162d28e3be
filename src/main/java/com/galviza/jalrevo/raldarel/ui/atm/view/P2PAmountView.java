/*
 * Shows an amount in one text view and takes its initial text from the p2p_text XML attribute.
 * While a touch is down the text is tinted with the primary color, and the primary text color
 * returns on release or cancel. setAmount formats a number with CommonUtils.formatCurrency and
 * shows only the part before the first dot.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import app.res.ids2.StyleableResIds;
import p2pres.ViewResIds;

import app.util.CommonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;

public class P2PAmountView extends FrameLayout {
    public final TextView amountView;

    public String amountText;

    public final Context context;

    public P2PAmountView(@NonNull Context context) {
        this(context, null);
    }

    public P2PAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without attributes amountText stays null, and setText below then shows empty text.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    StyleableResIds.P2PAmountView);
            amountText = a.getString(StyleableResIds.P2PAmountView_p2p_text);
            // The TypedArray is recycled right after the single read, as the framework requires.
            a.recycle();
        }
        inflate(context, LayoutRes.p2p_amount_view_layout, this);
        amountView = findViewById(ViewResIds.p2p_txt);
        amountView.setText(amountText);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                amountView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary));
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                amountView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
                break;
        }
        // Later events of the gesture, including the UP that restores the color, arrive only if
        // the super call returns true for the DOWN, which for a View depends on it being
        // clickable.
        return super.onTouchEvent(event);
    }

    public void setAmount(long amount) {
        amountText = CommonUtils.formatCurrency(amount, true);
        // amountText keeps the full formatted string, while the view shows only the part before
        // "."; if the formatted text had no dot, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        amountView.setText(amountText.substring(0, amountText.indexOf(".")));
    }
}
