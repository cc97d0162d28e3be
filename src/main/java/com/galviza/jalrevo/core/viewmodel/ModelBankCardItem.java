/*
 * Row showing one bank card or account: inflateView inflates the row layout into the item and
 * caches its views, then setBankCardInfo writes the number in parentheses, a shortened bank name
 * and a circular logo loaded with Glide.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.util.PayStringUtils;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.res.ids2.IdResources;
import app.resources8.LayoutIds;

public class ModelBankCardItem extends BaseModel {

    public RelativeLayout mRoot;
    public TextView mBankCardNumberTv;
    public ImageView mBackLogoIv;
    public TextView mBankNameTv;
    public ImageView mRightIv;
    public View mBottomLine;

    @Override
    public View inflateView(Context context) {
        View root = View.inflate(context, LayoutIds.core_model_bank_card_item, this);
        mRoot = root.findViewById(IdResources.mbci_root);
        mBankCardNumberTv = root.findViewById(IdResources.mbci_bank_card_number_tv);
        mBackLogoIv = root.findViewById(IdResources.mbci_access_bank_iv);
        mBankNameTv = root.findViewById(IdResources.mbci_bankname_tv);
        mRightIv = root.findViewById(IdResources.mbci_right_iv);
        mBottomLine = root.findViewById(IdResources.mbci_bottom_line);
        return this;
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo){
        // The number goes inside parentheses; the card number wins over the account number, and
        // with neither the row shows '()'.
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
            sb.append(PayStringUtils.formatCardNumber(bankCardInfo.cardNo));
        } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
            sb.append(PayStringUtils.formatCardNumber(bankCardInfo.bankAccountNo));
        }
        sb.append(")");
        mBankCardNumberTv.setText(sb.toString());
        // An empty bank name leaves the view's current text as it was; otherwise the name goes to
        // truncate with a limit of 12.
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            mBankNameTv.setText(PayStringUtils.truncate(bankCardInfo.bankName,12));
        }
        // Glide shows the default bank logo while loading and crops the result to a circle;
        // starting a new load into mBackLogoIv replaces any earlier request on that view.
        Glide.with(mContext)
                .load(bankCardInfo.bankUrl)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(DrawableRes2.cv_default_bank_logo)
                        .circleCrop())
                .into(mBackLogoIv);

    }

    public ModelBankCardItem(Context context) {
        super(context);
    }

    public ModelBankCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
