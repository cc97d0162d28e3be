/*
 * One cell of the add-bank-card screen: it inflates a fixed layout into itself and keeps its title
 * and hint TextViews so callers can set the title by string or by string resource. The
 * constructors pass straight to BaseModel, whose setup runs inflateView.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;

/**
 * 添加银行卡里面的cell
 */
public class ModelAddBankCard extends BaseModel {
    public TextView titleText;
    public TextView hintText;

    public ModelAddBankCard(Context context) {
        super(context);
    }

    @Override
    public final View inflateView(Context context) {
        View  view=inflate(context, Layout2.cv_model_add_bank_card, this);
        titleText=findViewById(IdResources.mabc_title_text_tv);
        hintText=findViewById(IdResources.mabc_hint_text_tv);
        IconicsImageView iconicsImageView=findViewById(IdResources.mabc_access_bank_iv);
        RelativeLayout bg=findViewById(IdResources.mabc_root);
        return view;
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setTitle(int title){
        titleText.setText(title);
    }

    public ModelAddBankCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelAddBankCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
