/*
 * One labeled row of a transaction detail, with a title, content, an optional description, a copy
 * icon and a bottom divider. initAttrs copies every style value from XML into fields and only then
 * calls setup, so inflateView can pick one of three layouts and apply colors, text size,
 * background and visibility from those fields. When the row is created with only a Context,
 * initAttrs is skipped and all of those fields are still zero when inflateView runs.
 */
package com.galviza.jalrevo.custom_view.model;

import app.clicks.SwitchClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;
import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

/**
 *
 * 资金流水列表cell
 */
public class ModelBillDetailTextItem extends BaseModel {
    public TextView titleText;
    public TextView contentText;
    public TextView contentDescText;
    public View contentDivider;
    //复制
    public ImageView copyIcon;
    public CharSequence titleValue;
    public int titleColor;
    public int contentColor;
    public int textSize;
    public boolean showCopy;//默认不显示复制按钮
    /**
     * Selects the layout in inflateView: 1 and 2 pick the two short variants and any other value
     * the default one. Java runs this initializer after the BaseModel constructor, which already
     * used the value, has returned, so the field reads 0 after construction.
     */
    public int shortHeight = 0;
    public boolean showBottomLine;
    public View rootView;
    public int backgroundColor;

    public ModelBillDetailTextItem(Context context) {
        super(context);
    }

    @Override
    public final View inflateView(Context context) {
        if (1 == shortHeight){
            inflate(context, Layout2.cv_model_bill_detail_text_item_short12, this);
        }else if (2 == shortHeight){
            inflate(context, Layout2.cv_model_bill_detail_text_item_short5, this);
        }else{
            inflate(context, Layout2.cv_model_bill_detail_text_item, this);
        }
        titleText=findViewById(IdResources.mbdti_title_tv);
        contentText=findViewById(IdResources.mbdti_content_tv);
        contentDescText=findViewById(IdResources.mbdti_content_desc_tv);
        copyIcon=findViewById(IdResources.mbdti_copy_iv);
        rootView = findViewById(IdResources.mbdti_root);
        contentDivider = findViewById(IdResources.content_divider);
        // With the Context-only constructor these values are 0: both text colors and the
        // background become fully transparent (0x00000000), and the text size is 0 px.
        contentText.setTextColor(contentColor);
        titleText.setTextColor(titleColor);
        rootView.setBackgroundColor(backgroundColor);
        // Sizes are applied as raw pixels to match getDimensionPixelSize; the default of 14 dp
        // becomes 42 px on a screen of density 3.0.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        // A null or empty title attribute leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(titleValue)){
            titleText.setText(titleValue);
        }
        // INVISIBLE keeps the divider's space, so the row's height does not change when the line
        // is turned off.
        contentDivider.setVisibility(showBottomLine ? VISIBLE :INVISIBLE);
        copyIcon.setVisibility(showCopy ? VISIBLE : GONE);
        // Clicks on the copy icon are handled by a SwitchClickListener built from this row and 8.
        copyIcon.setOnClickListener(new SwitchClickListener(this, 8));

        return this;
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    public void setTitle(int title){
        titleText.setText(title);
    }

    /**
     * Also makes the whole row visible, so a row hidden with GONE reappears once it gets content.
     */
    public void setContent(String content){
        contentText.setText(content);
        setVisibility(VISIBLE);
    }

    public void setContent(int content){
        contentText.setText(content);
        setVisibility(VISIBLE);
    }

    public void setContentDesc(String contentDesc){
        contentDescText.setText(contentDesc);
        // TextUtils.isEmpty treats null and empty text alike, so the description line collapses in
        // both cases.
        contentDescText.setVisibility(TextUtils.isEmpty(contentDesc) ? GONE : VISIBLE);
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvTitleTextView, defStyleAttr, 0);
        titleValue = array.getText(StyleableAttrs.CvTitleTextView_cv_tt_title);
        contentColor = array.getColor(StyleableAttrs.CvTitleTextView_cv_tt_content_color,
                ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        titleColor = array.getColor(StyleableAttrs.CvTitleTextView_cv_tt_title_color,
                ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        textSize = array.getDimensionPixelSize(StyleableAttrs.CvTitleTextView_cv_tt_text_size, SizeUtils.dp2px(14));
        showCopy = array.getBoolean(StyleableAttrs.CvTitleTextView_cv_tt_show_copy,false);
        showBottomLine = array.getBoolean(StyleableAttrs.CvTitleTextView_cv_tt_show_bottom_line,true);
        shortHeight = array.getInteger(StyleableAttrs.CvTitleTextView_cv_tt_short_height,0);
        backgroundColor = array.getColor(StyleableAttrs.CvTitleTextView_cv_tt_bg_color,
                ContextCompat.getColor(context, ColorRes2.ppColorBackgroundLight));
        // Recycled before setup, once every attribute has been copied into fields; setup must come
        // last because inflateView reads those fields.
        array.recycle();
        setup(context);
    }

    public ModelBillDetailTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillDetailTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
