package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.jalrevo.R;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources.DrawableRes2;

/**
 * A bank row. In lists it shows the bank's logo, name and the last four digits of its number, a
 * mark on the default method and a selection icon; in forms it is a labelled field whose value is
 * the chosen bank.
 */
public class ModelBankInfoItem extends BaseModel {

    public LinearLayout rootLayout;
    public ImageView leftImageView;
    public ImageView ivBankLogo;
    public TextView labelView;
    public TextView valueView;
    public TextView bankNameText;
    public TextView tvBankName;
    public TextView numberView;
    public ImageView defaultView;
    public ImageView rightIcon;

    public ModelBankInfoItem(Context context) {
        super(context);
    }

    public ModelBankInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        View root = View.inflate(context, R.layout.core_model_bank_info_item, this);
        rootLayout = root.findViewById(R.id.mbii_root);
        leftImageView = root.findViewById(R.id.mbii_left_iv);
        ivBankLogo = leftImageView;
        labelView = root.findViewById(R.id.mbii_label_tv);
        valueView = root.findViewById(R.id.mbii_value_tv);
        bankNameText = root.findViewById(R.id.mbii_bank_name_tv);
        tvBankName = bankNameText;
        numberView = root.findViewById(R.id.mbii_number_tv);
        defaultView = root.findViewById(R.id.mbii_default_iv);
        rightIcon = root.findViewById(R.id.mbii_right_iv);
        return root;
    }

    public void setBankCardInfo(BankInfo bankInfo) {
        if (bankInfo == null) {
            return;
        }
        String number = !TextUtils.isEmpty(bankInfo.cardNo) ? bankInfo.cardNo : bankInfo.bankCardNo;
        showBank(bankInfo.bankName, bankInfo.bankUrl, number);
    }

    public void setPaymehtMethod(PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            return;
        }
        String number = !TextUtils.isEmpty(paymentMethod.cardNo) ? paymentMethod.cardNo : paymentMethod.bankAccountNo;
        showBank(paymentMethod.bankName, paymentMethod.bankUrl, number);
    }

    public void setDefaultChecked(boolean checked) {
        defaultView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * A form row only takes a value once a bank is chosen; until then the field is greyed.
     */
    public void enableEdit(boolean enable) {
        valueView.setEnabled(enable);
        valueView.setAlpha(enable ? 1f : 0.5f);
    }

    private void showBank(String name, String logoUrl, String number) {
        bankNameText.setText(name);
        if (TextUtils.isEmpty(number)) {
            numberView.setVisibility(View.GONE);
        } else {
            numberView.setVisibility(View.VISIBLE);
            String last4 = number.length() > 4 ? number.substring(number.length() - 4) : number;
            numberView.setText("(**** " + last4 + ")");
        }
        Glide.with(getContext())
                .load(logoUrl)
                .apply(new RequestOptions().placeholder(DrawableRes2.cv_default_bank_logo)
                        .error(DrawableRes2.cv_default_bank_logo))
                .into(leftImageView);
    }
}
