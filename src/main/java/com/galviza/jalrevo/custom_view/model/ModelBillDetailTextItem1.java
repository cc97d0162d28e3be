/*
 * A bill-detail row with a title, content, remark, an optional tips icon and a bottom divider,
 * used as the row type of ModelAmountList. initAttrs reads the title, the title and content colors
 * and the divider flag before calling setup, so inflateView applies them as it inflates. setTips
 * shows the tips icon only for non-empty text, and clicks on that icon go to a
 * SwitchClickListener.
 */
package com.galviza.jalrevo.custom_view.model;

import app.clicks.SwitchClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

import app.theme.ColorRes2;

/**
 * 支持多语言
 */
public class ModelBillDetailTextItem1 extends BaseModel {
    public TextView titleText;
    public TextView contentText;
    public TextView remarkText;
    public ImageView tipsIcon;
    public View divider;
    public CharSequence titleValue;
    public int titleColor;
    public int contentColor;
    public boolean showBottomLine;
    public int messageGravity = Gravity.CENTER;

    public String tips;
    public OnTipsClickCallback tipsCallback;

    public ModelBillDetailTextItem1(Context context) {
        super(context);
    }

    @Override
    public final View inflateView(Context context) {
        View v = inflate(context, Layout2.cv_model_bill_detail_text_item1, this);
        titleText = findViewById(IdResources.mbdti_title_tv);
        // Colors are applied at inflation; with only a Context they are 0, so the title and
        // content text stay fully transparent until recolored.
        titleText.setTextColor(titleColor);
        remarkText = findViewById(IdResources.mbdti_remark_tv);

        contentText = findViewById(IdResources.mbdti_content_tv);
        ImageView contentIv = findViewById(IdResources.mbdti_content_iv);
        contentText.setTextColor(contentColor);
        RelativeLayout rootLayout = findViewById(IdResources.mbdti_root);

        divider = findViewById(IdResources.content_divider);
        tipsIcon = findViewById(IdResources.mbdti_tips_iv);
        // The tips icon's clicks go to a SwitchClickListener built from this row and 9.
        tipsIcon.setOnClickListener(new SwitchClickListener(this, 9));
        if (!TextUtils.isEmpty(titleValue)) {
            titleText.setText(titleValue);
        }
        // GONE removes the divider's space when it is off, whereas ModelBillDetailTextItem uses
        // INVISIBLE and keeps it.
        divider.setVisibility(showBottomLine ? VISIBLE : GONE);
        return v;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int title) {
        titleText.setText(title);
    }

    public void setRemark(String remark) {
        remarkText.setText(remark);
    }

    /**
     * Because setContent shows the row each time, ModelAmountList.hideDetails can be undone row by
     * row.
     */
    public void setContent(String content) {
        contentText.setText(content);
        setVisibility(VISIBLE);
    }

    public void setContent(int content) {
        contentText.setText(content);
        setVisibility(VISIBLE);
    }

    public void setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvTitleTextView, defStyleAttr, 0);
        titleValue = array.getText(StyleableAttrs.CvTitleTextView_cv_tt_title);
        // Defaults are a shown divider and ppColorTextNormal for both colors; without a title
        // attribute, titleValue is null and the layout's own title stays.
        showBottomLine = array.getBoolean(StyleableAttrs.CvTitleTextView_cv_tt_show_bottom_line, true);
        titleColor = array.getColor(StyleableAttrs.CvTitleTextView_cv_tt_title_color,
                ContextCompat.getColor(context, ColorRes2.ppColorTextNormal));
        contentColor = array.getColor(StyleableAttrs.CvTitleTextView_cv_tt_content_color,
                ContextCompat.getColor(context, ColorRes2.ppColorTextNormal));
        array.recycle();
        setup(context);
    }

    public ModelBillDetailTextItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillDetailTextItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTips(String tips) {
        // If tipsIcon is null, the tips text is neither stored nor shown.
        if (tipsIcon == null) {
            return;
        }
        this.tips = tips;
        // Null and empty text both hide the icon, and any other text shows it.
        if (TextUtils.isEmpty(tips)) {
            tipsIcon.setVisibility(GONE);
        } else {
            tipsIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the callback in tipsCallback, replacing any earlier one.
     */
    public void setOnTipsClickCallback(OnTipsClickCallback callback) {
        tipsCallback = callback;
    }

    public interface OnTipsClickCallback {
        void onTipsClick();
    }

    /**
     * Recolors only the title and the content; the remark keeps its color.
     */
    public final void disableColors() {
        titleText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
        contentText.setTextColor(getResources().getColor(ColorRes2.ppColorTextDisable));
    }
}
