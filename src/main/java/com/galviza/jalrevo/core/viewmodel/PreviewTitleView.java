/*
 * Shows a preview header. inflateView inflates the title layout, caches an icon, an amount label,
 * three text lines and an amount view, and starts the amount at zero. Callers fill the lines
 * through the getters or setLine3Text, and set the amount either as a long, which is formatted and
 * split into differently sized spans, or as ready-made text.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.blankj.utilcode.util.SpanUtils;

public class PreviewTitleView extends BaseModel {
    public ImageView iconIv;
    public TextView amountLabelTv;
    public TextView line1Tv;
    public TextView line2Tv;
    public TextView line3Tv;
    public TextView amountTv;

    public PreviewTitleView(Context context) {
        super(context);
    }

    public PreviewTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_preview_title_view, this);

        iconIv = findViewById(ViewIds.cptv_iv);
        amountLabelTv = findViewById(ViewIds.amount_label);
        line1Tv = findViewById(ViewIds.cptv_tv1);
        line2Tv = findViewById(ViewIds.cptv_tv2);
        line3Tv = findViewById(ViewIds.cptv_tv3);
        amountTv = findViewById(ViewIds.tvAmount);
        // Formats a zero amount so the amount view is filled right after inflation.
        setAmount(0L);
        return this;
    }

    /**
     * Hides tv for null or empty content and shows it otherwise; the text is set in both cases.
     */
    public static void setTextOrHide(TextView tv, String content) {
        if (TextUtils.isEmpty(content)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        tv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv.setText(content);
    }

    public final void setLine3Text(String content) {
        setTextOrHide(line3Tv, content);
    }

    public TextView getAmountLabelTv() {
        return amountLabelTv;
    }

    public ImageView getIconIv() {
        return iconIv;
    }

    public TextView getLine1Tv() {
        return line1Tv;
    }

    public TextView getLine2Tv() {
        return line2Tv;
    }

    public TextView getLine3Tv() {
        return line3Tv;
    }

    /**
     * The currency symbol is drawn at size 20, then a default-size space, then everything but the
     * last three characters of the formatted amount at size 37, then those last three at size 20.
     * For a formatted value such as "1,234.50", the large part is "1,234" and the small tail is
     * ".50". The formatted string must have at least three characters, or substring throws.
     */
    public void setAmount(long amount) {
        String fenStr = CommonUtils.formatAmount(amount);
        amountTv.setText(
                new SpanUtils().append(BaseApplication.getCurrencySymbol()).setFontSize(20, true)
                        .append(" ")
                        .append(fenStr.substring(0, fenStr.length() - 3)).setFontSize(37, true)
                        .append(fenStr.substring(fenStr.length() - 3)).setFontSize(20, true)
                        .create());
    }

    /**
     * Sets the text as given, without the symbol or the sized spans.
     */
    public void setAmount(CharSequence amountStr) {
        amountTv.setText(amountStr);
    }
}
