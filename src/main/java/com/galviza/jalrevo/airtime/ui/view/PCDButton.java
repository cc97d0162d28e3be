/*
 * Draws a custom button from an inflated layout of three cards, a label and a progress bar, set up
 * by a style code and a status code. The constructor reads the text, the style (default 2) and the
 * status (default 1) from XML attributes. init then inflates the layout, applies the matching
 * style method, posts a PCDPostAction and applies the matching status method, in that order. Style
 * methods set the height, the label color and whether cardBg2 shows. Status methods keep the
 * status code, the enabled field, alpha, label text and loading bar in step. Taps and touches on
 * root go to PCDClickListener and TouchFeedbackListener, each given this button.
 */
package com.galviza.jalrevo.airtime.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import click.PCDClickListener;

import com.galviza.jalrevo.custom_view.ColorIds;
import com.blankj.utilcode.util.SizeUtils;

import airtimeres.AirtimeIds;
import airtimeres.AirtimeLayouts;
import airtimeres.AirtimeStyleables;

import task.PCDPostAction;

import app.res.ids2.ColorResources;

import touch.TouchFeedbackListener;

public class PCDButton extends FrameLayout {
    /**
     * Kept so that enable and disable can restore the label after loading blanks it.
     */
    public String text;
    // 1 small, 2 middle fill, 3 middle stroke, 4 large, 5 large stroke, 6 small stroke
    public int style;
    // 0 loaded, 1 enabled, 2 disabled, 3 loading
    public int status;
    public View root;
    public CardView cardBg1;
    public CardView cardBg2;
    public CardView cardBg3;
    public TextView label;
    public ProgressBar loadingBar;
    /**
     * Stored by its setter only; root's click listener is the PCDClickListener set in init.
     */
    public View.OnClickListener onPCDClickListener;

    /**
     * A plain flag set by enable, disable and loading. None of the shown methods call
     * View.setEnabled, so the View's own enabled state is untouched.
     */
    public boolean enabled;

    public static final int ZERO = 0;

    public PCDButton(@NonNull Context context) {
        this(context, null);
    }

    public PCDButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, ZERO);
    }

    /**
     * attrs must run before init, because init reads the text, style and status it fills in.
     */
    public PCDButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attrs(context, attrs);
        init();
    }

    /**
     * Goes through root's click listener, the same path as a real tap.
     */
    public void click() {
        root.performClick();
    }

    public void setOnPCDClickListener(View.OnClickListener listener) {
        onPCDClickListener = listener;
    }

    /**
     * Colors only the first card; the FrameLayout's own background is left as it is.
     */
    @Override
    public void setBackgroundColor(int color) {
        cardBg1.setCardBackgroundColor(color);
    }

    public void setForegroundColor(int color) {
        label.setTextColor(color);
    }

    public void setText(String text) {
        this.text = text;
        label.setText(text);
    }

    public boolean isLoading() {
        return status == 3;
    }

    /**
     * Alpha goes back to full so a loading button does not look disabled. The text field is kept,
     * so the label can be restored later.
     */
    public void loading() {
        status = 3;
        enabled = false;

        root.setAlpha(1f);
        label.setText("");
        loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the status code; the blank label, alpha and visible bar stay as loading left
     * them until enable or disable runs.
     */
    public void loaded() {
        status = 0;
    }

    public void enable() {
        status = 1;
        enabled = true;

        root.setAlpha(1f);
        label.setText(text);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Fades the whole root to 30% opacity and restores the label from the stored text.
     */
    public void disable() {
        status = 2;
        enabled = false;

        root.setAlpha(0.3f);
        label.setText(text);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Large fill style: 44dp tall, the stroke card hidden and the base text color.
     */
    public void large() {
        style = 4;

        cardBg2.setVisibility(View.GONE);
        label.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.ppColorTextBase));

        // root already has layout params from being inflated into this view. setLayoutParams
        // requests a new layout with the new height.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(44);
        root.setLayoutParams(layoutParams);
    }

    public void small() {
        style = 1;

        cardBg2.setVisibility(View.GONE);
        label.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.ppColorTextBase));

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(36);
        root.setLayoutParams(layoutParams);
    }

    /**
     * The only style method that sets a text size (12dp). The other style methods leave the size
     * alone, so switching away from this style keeps 12dp.
     */
    public void smallStroke() {
        style = 6;

        cardBg2.setVisibility(View.VISIBLE);
        label.setTextColor(ContextCompat.getColor(this.getContext(), ColorIds.base_colorPrimary));
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(28);
        root.setLayoutParams(layoutParams);
    }

    public void largeStroke() {
        style = 5;

        cardBg2.setVisibility(View.VISIBLE);
        label.setTextColor(ContextCompat.getColor(this.getContext(), ColorIds.base_colorPrimary));

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(44);
        root.setLayoutParams(layoutParams);
    }

    /**
     * Middle fill is also the default style when the XML gives none.
     */
    public void middleFill() {
        style = 2;

        cardBg2.setVisibility(View.GONE);
        label.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.ppColorTextBase));

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(40);
        root.setLayoutParams(layoutParams);
    }

    public void middleStroke() {
        style = 3;

        cardBg2.setVisibility(View.VISIBLE);
        label.setTextColor(ContextCompat.getColor(this.getContext(), ColorIds.base_colorPrimary));

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(40);
        root.setLayoutParams(layoutParams);
    }

    /**
     * text is null when the attribute is absent. The TypedArray must not be read after recycle
     * returns it to the pool.
     */
    public void attrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AirtimeStyleables.PCDButton);
        text = typedArray.getString(AirtimeStyleables.PCDButton_pcd_button_text);
        style = typedArray.getInt(AirtimeStyleables.PCDButton_pcd_button_style, 2);
        status = typedArray.getInt(AirtimeStyleables.PCDButton_pcd_button_status, 1);
        typedArray.recycle();
    }

    public void init() {
        // Inflating into this attaches the layout's children directly, so the findViewById calls
        // below can find them.
        inflate(getContext(), AirtimeLayouts.qt_airtime_button_layout, this);

        root = findViewById(AirtimeIds.pcd_root);
        cardBg1 = findViewById(AirtimeIds.pcd_bg1);
        cardBg2 = findViewById(AirtimeIds.pcd_bg2);
        cardBg3 = findViewById(AirtimeIds.pcd_bg3);
        label = findViewById(AirtimeIds.pcd_text);
        loadingBar = findViewById(AirtimeIds.pcd_loading);

        label.setText(text);

        root.setOnClickListener(new PCDClickListener(this));
        root.setOnTouchListener(new TouchFeedbackListener(this));

        // A style code outside 1 to 6 matches no case: the height and colors stay as the layout
        // defines them, and the field keeps the unknown code.
        switch (style) {
            case 1:
                small();
                break;
            case 2:
                middleFill();
                break;
            case 3:
                middleStroke();
                break;
            case 4:
                large();
                break;
            case 5:
                largeStroke();
                break;
            case 6:
                smallStroke();
                break;
        }

        // The action is queued on the view's message queue, so it runs after the status switch
        // below has already been applied.
        post(new PCDPostAction(this));

        // Status 0 or any unknown code calls no method, so alpha and the bar keep their layout
        // defaults and enabled stays false.
        switch (status) {
            case 3:
                loading();
                break;
            case 2:
                disable();
                break;
            case 1:
                enable();
                break;
        }
    }
}
