package com.galviza.mtn.sdk.ui.view;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StyleableRes;

import app.ui.click.ClickDispatcher;

import com.facebook.imagepipeline.nativecode.AppToolkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.wang.avi.AVLoadingIndicatorView;

import widget.BaseCustomView;

/**
 * Card-backed button with enabled, disabled and loading states; the clicks come from the card.
 */
public class MTNButton extends BaseCustomView {

    public interface MTNButtonClickListener {
        void onInputChanged();
    }

    public MTNButtonClickListener clickListener;

    public void setOnFDSClickListener(MTNButtonClickListener listener) {
        this.clickListener = listener;
    }

    public String text;
    public int status;
    public int size;
    public int enableColor;

    /**
     * Values of the mtn_button_status attribute. Any other value leaves the inflated layout
     * unchanged.
     */
    private static final int STATUS_ENABLED = 1;
    private static final int STATUS_DISABLED = 2;
    private static final int STATUS_LOADING = 3;


    private static final int SIZE_NORMAL = 1;
    private static final int SIZE_SMALL = 2;
    public CardView cardView;
    public TextView textView;
    public AVLoadingIndicatorView loadingIndicator;

    /** True in the enabled state only: the card's click reaches the listener then. */
    public boolean clickEnabled;

    public MTNButton(@NonNull Context context) {
        super(context);
    }

    public MTNButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MTNButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array =
                context.obtainStyledAttributes(attrs, StyleableRes.MTNButton);
        status = array.getInt(StyleableRes.MTNButton_mtn_button_status, STATUS_ENABLED);
        text = array.getString(StyleableRes.MTNButton_mtn_button_text);
        enableColor =
                array.getColor(StyleableRes.MTNButton_mtn_button_enable_color,
                        Color.parseColor("#6306B2"));
        size = array.getInt(StyleableRes.MTNButton_mtn_button_size, SIZE_NORMAL);
        array.recycle();
    }

    @Override
    public final void initViews() {
        inflate(getContext(), LayoutResources.mtn_button_layout, this);

        cardView = (CardView) findViewById(ResourceIds.mtn_btn);
        textView = (TextView) findViewById(ResourceIds.mtn_txt);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(ResourceIds.mtn_avi);

        textView.setText(text);
        cardView.setOnClickListener(new ClickDispatcher(this, 7));

        switch (status) {
            case STATUS_DISABLED:
                showDisabledState();
                break;
            case STATUS_ENABLED:
                showEnabledState();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            default:
                break;
        }

        // Small size sets the card height to the value AppToolkit.dpToPx returns for 46.
        if (size == SIZE_SMALL) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            params.height = AppToolkit.dpToPx(46.0F);
            requestLayout();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string. The current
     * state is applied again so the new colour shows at once.
     */
    public void setEnableColor(String colorValue) {
        this.enableColor = Color.parseColor(colorValue);
        switch (status) {
            case STATUS_DISABLED:
                showDisabledState();
                break;
            case STATUS_ENABLED:
                showEnabledState();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            default:
                break;
        }
    }

    /**
     * The current state is applied again so the new colour shows at once.
     */
    public void setEnableColor(int enableColor) {
        this.enableColor = enableColor;
        switch (status) {
            case STATUS_DISABLED:
                showDisabledState();
                break;
            case STATUS_ENABLED:
                showEnabledState();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            default:
                break;
        }
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }


    public final boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public final void showDisabledState() {
        status = STATUS_DISABLED;
        clickEnabled = false;
        // The disabled background is a fixed grey, whatever enableColor is.
        cardView.setCardBackgroundColor(Color.parseColor("#C0C3C8"));
        textView.setVisibility(View.VISIBLE);
        loadingIndicator.hide();
    }

    public final void showLoading() {
        status = STATUS_LOADING;
        clickEnabled = false;
        cardView.setCardBackgroundColor(enableColor);
        textView.setVisibility(View.GONE);
        // Show the indicator after a short delay unless a show is already pending
        loadingIndicator.mStartTime = -1L;
        loadingIndicator.mDismissed = false;
        // A pending hide is removed so it cannot cancel this show, and mPostedShow stops the 100 ms
        // show from being posted twice.
        loadingIndicator.removeCallbacks(loadingIndicator.delayedHide);
        loadingIndicator.mPostedHide = false;
        if (!loadingIndicator.mPostedShow) {
            loadingIndicator.postDelayed(loadingIndicator.delayedShow, 100L);
            loadingIndicator.mPostedShow = true;
        }

    }

    public final void showEnabledState() {
        status = STATUS_ENABLED;
        clickEnabled = true;
        cardView.setCardBackgroundColor(enableColor);
        textView.setVisibility(View.VISIBLE);
        loadingIndicator.hide();

    }
}
