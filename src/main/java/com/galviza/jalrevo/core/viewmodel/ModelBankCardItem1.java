package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.jalrevo.R;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources.DrawableRes2;

/**
 * Row showing the chosen bank: its logo and name, with an arrow to pick another.
 */
public class ModelBankCardItem1 extends BaseModel {

    public ImageView ivBankLogo;
    public TextView tvBankName;
    public ImageView ivRight;
    public View bottomLine;

    public ModelBankCardItem1(Context context) {
        super(context);
    }

    public ModelBankCardItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCardItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        View root = View.inflate(context, R.layout.core_model_bank_card_item1, this);
        ivBankLogo = root.findViewById(R.id.mbci_access_bank_iv);
        tvBankName = root.findViewById(R.id.mbci_bankname_tv);
        ivRight = root.findViewById(R.id.mbci_right_iv);
        bottomLine = root.findViewById(R.id.mbci_bottom_line);
        return root;
    }

    /**
     * Shows the bank; no bank clears the name and shows the default logo.
     */
    public void setBankInfo(BankInfo bankInfo) {
        tvBankName.setText(bankInfo != null ? bankInfo.bankName : null);
        String logoUrl = bankInfo != null ? bankInfo.bankUrl : null;
        Glide.with(getContext())
                .load(logoUrl)
                .apply(new RequestOptions().placeholder(DrawableRes2.cv_default_bank_logo)
                        .error(DrawableRes2.cv_default_bank_logo))
                .into(ivBankLogo);
    }

    public void setBottomLineHeight(int height) {
        ViewGroup.LayoutParams params = bottomLine.getLayoutParams();
        params.height = height;
        bottomLine.setLayoutParams(params);
    }
}
