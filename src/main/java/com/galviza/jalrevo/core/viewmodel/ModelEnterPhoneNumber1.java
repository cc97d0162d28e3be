/*
 * A phone number entry row. Style attributes decide whether a title hint is shown and whether the
 * clear icon reacts to touch or to clicks. inflateView then builds the layout, applies a bundled
 * numeric font and attaches a text watcher and a focus listener, both built from this view.
 * updateIconVisibility switches between the clear icon and the contact and new icons, and
 * getPhoneNumInput returns the typed number without spaces. The CallBack interface declares an
 * editing method and a completion method, and an instance is held in callBack once setCallBack
 * stores it.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.callback2.FocusChangeListener;
import app.resources9.StyleableIds;
import touch.DispatchTouchListener;
import app.util.CommonUtils;

import app.account.ui.DispatchClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.model.BaseModel;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;

public class ModelEnterPhoneNumber1 extends BaseModel {
    public static final int DEFAULT_VALUE = 0;

    public EditText phoneNumberInput;
    public ImageView contactIcon;
    public TextView titleHintTv;
    public boolean showTitleHint;
    public ImageView clearIcon;
    public ImageView newIcon;
    public boolean useTouchClear;
    public CallBack callBack;
    public View bottomLine;
    public boolean inputReady;

    public ModelEnterPhoneNumber1(Context context) {
        // The shorter constructors chain to the three-argument one, passing null attributes and a
        // default style of 0.
        this(context, null, 0);
    }

    public ModelEnterPhoneNumber1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelEnterPhoneNumber1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // When an attribute is absent, showTitleHint defaults to true and useTouchClear to false.
        // Both are stored before setup is called, and inflateView reads them.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.CorePhoneNumberItem, defStyleAttr, 0);
        showTitleHint = a.getBoolean(StyleableIds.CorePhoneNumberItem_core_show_title_hint, true);
        useTouchClear = a.getBoolean(StyleableIds.CorePhoneNumberItem_core_use_touch_clear, false);
        a.recycle();
        setup(context);
    }


    @Override
    public final View inflateView(Context context) {
        inflate(context, Layout2.cv_layout_enterphone_num1, this);
        phoneNumberInput = (EditText) findViewById(IdResources.lepn_num_input_et);
        contactIcon = (ImageView) findViewById(IdResources.lepn_contact_tv);
        titleHintTv = (TextView) findViewById(IdResources.lepn_title_hint_tv);
        clearIcon = (ImageView) findViewById(IdResources.lepn_clear_tv);
        newIcon = (ImageView) findViewById(IdResources.lepn_new_tv);
        bottomLine = findViewById(IdResources.cle_bottom_line);
        // GONE removes the hint from the layout entirely instead of leaving an empty gap.
        titleHintTv.setVisibility(showTitleHint ? VISIBLE : GONE);

        // inputReady turns true only after every child view has been assigned.
        inputReady = true;
        CommonUtils.applyFontByName(phoneNumberInput, "fonts/JalreVoNum-Bold.ttf");

        // The clear icon gets only one kind of listener: a touch dispatcher with code 1 when
        // useTouchClear is set, otherwise a click dispatcher with code 9.
        if (useTouchClear) {
            clearIcon.setOnTouchListener(new DispatchTouchListener(this, 1));
        } else {
            clearIcon.setOnClickListener(new DispatchClickListener(this, 9));
        }
        //输入变化监听
        phoneNumberInput.addTextChangedListener(new PhoneNumberTextWatcher(this));
        phoneNumberInput.setOnFocusChangeListener(new FocusChangeListener(this, 4));
        return this;
    }

    /**
     * An empty field always shows the contact and new icons and hides the clear icon. Text with
     * focus does the same, and only text without focus shows the clear icon and hides the other
     * two.
     */
    public final void updateIconVisibility(boolean hasFocus) {
        if (TextUtils.isEmpty(phoneNumberInput.getText().toString())) {
            clearIcon.setVisibility(GONE);
            contactIcon.setVisibility(VISIBLE);
            newIcon.setVisibility(VISIBLE);
        } else {
            if (hasFocus) {
                clearIcon.setVisibility(GONE);
                contactIcon.setVisibility(VISIBLE);
                newIcon.setVisibility(VISIBLE);
            } else {
                clearIcon.setVisibility(VISIBLE);
                contactIcon.setVisibility(GONE);
                newIcon.setVisibility(GONE);
            }
        }
    }


    public String getPhoneNumInput() {
        String input = phoneNumberInput.getText().toString();
        // Only spaces are removed, so input typed as "138 0000 0000" comes back as "13800000000";
        // any other characters are kept.
        String realInput = input.replace(" ", "");
        return realInput;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public interface CallBack {
        void onNumberEditing(String number);

        void onNumberInputComplete(String number);
    }

}
