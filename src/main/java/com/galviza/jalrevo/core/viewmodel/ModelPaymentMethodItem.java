package com.galviza.jalrevo.core.viewmodel;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.model.BaseModel2;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

/**
 * Row showing a payment method's title, name and number. Callers fill the texts through the public
 * fields.
 */
public class ModelPaymentMethodItem extends BaseModel2 {

    public TextView titleTv;
    public TextView nameTv;
    public TextView numberTv;

    public ModelPaymentMethodItem(Context context) {
        super(context);
    }

    public ModelPaymentMethodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPaymentMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // No attribute is read. The array is only obtained and recycled before setup.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvBaseModel, defStyleAttr, 0);
        a.recycle();
        setup(context);
    }

    @Override
    public final View inflateView(Context context) {
        View.inflate(context, LayoutIds.core_model_payment_method_item, this);
        titleTv = (TextView) findViewById(ViewIds.cmpm_title);
        nameTv = (TextView) findViewById(ViewIds.cmpm_name);
        numberTv = (TextView) findViewById(ViewIds.cmpm_number);
        return this;
    }


    /** The view holding the method's name. */
    public TextView getMethodNameView() {
        return nameTv;
    }

    /** The view holding the method's detail (card or account number). */
    public TextView getMethodDetailView() {
        return numberTv;
    }

    /** A method that is shown by its name alone; the detail is cleared. */
    public void showMethodName(CharSequence name) {
        nameTv.setText(name);
        numberTv.setText("");
    }

    /** A bank card: the bank's name and the (masked) card number. */
    public void showBankCard(CharSequence bankName, CharSequence cardNo) {
        nameTv.setText(bankName);
        numberTv.setText(cardNo);
    }

    /** A row of its own: title, value and detail. */
    public void showItem(CharSequence title, CharSequence value, CharSequence detail) {
        titleTv.setText(title);
        nameTv.setText(value);
        numberTv.setText(detail);
    }

    /**
     * Applies one color to the title, number and name alike.
     */
    public void setTextColor(int color) {
        titleTv.setTextColor(color);
        numberTv.setTextColor(color);
        nameTv.setTextColor(color);
    }
}
