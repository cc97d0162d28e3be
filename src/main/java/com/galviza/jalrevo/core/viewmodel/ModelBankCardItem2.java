/*
 * Bank or wallet row with an enabled and a disabled look: inflateView inflates the row into the
 * item and caches its views, changeEnableState recolours the texts and fades the logo, and
 * setBankCardInfo picks the logo and number line by payeeAccountType. Type 8 shows a formatted
 * phone number with a wallet placeholder icon, type 1 a fixed icon and no number, and other types
 * a card or account number with a loaded bank logo.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.custom_view.ColorRes;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.res.ids2.IdResources;
import app.resources8.LayoutIds;
import textutil.TextColorHelper;

public class ModelBankCardItem2 extends BaseModel {

    public RelativeLayout mRoot;
    public TextView mBankCardNumberTv;
    public ImageView mBankLogoIv;
    public TextView mBankNameTv;
    public ImageView mRightIv;
    public TextView mTitleTv;

    @Override
    public View inflateView(Context context) {
        View root = View.inflate(context, LayoutIds.core_model_bank_card_item2, this);
        mRoot = root.findViewById(IdResources.mbci_root);
        mBankCardNumberTv = root.findViewById(IdResources.mbci_bank_card_number_tv);
        mBankLogoIv = root.findViewById(IdResources.mbci_access_bank_iv);
        mBankNameTv = root.findViewById(IdResources.mbci_bankname_tv);
        mRightIv = root.findViewById(IdResources.mbci_right_iv);
        mTitleTv = root.findViewById(IdResources.mbai_title_tv);
        return this;
    }

    /**
     * Enabled uses the black text colour and full logo opacity; disabled uses the gray colour and
     * 0.6 alpha. The name is coloured directly, while the number goes through TextColorHelper.
     */
    public void changeEnableState(boolean enable) {
        if (enable) {
            mBankNameTv.setTextColor(mContext.getResources().getColor(ColorRes.text_color_black1));
            TextColorHelper.setTextColor(mContext, ColorRes.text_color_black1, mBankCardNumberTv);
            mBankLogoIv.setAlpha(1f);
        } else {
            mBankNameTv.setTextColor(mContext.getResources().getColor(ColorRes.text_color_gray4));
            TextColorHelper.setTextColor(mContext, ColorRes.text_color_gray4, mBankCardNumberTv);
            mBankLogoIv.setAlpha(0.6f);
        }
    }


    public void setBankCardInfo(BankCardInfo bankCardInfo){
        // A null item only hides the number line and leaves name and logo as they were; the next
        // non-null call makes the line visible again.
        if(bankCardInfo == null){
            mBankCardNumberTv.setVisibility(GONE);
            return;
        }
        // An empty name is cleared explicitly so a reused row does not keep an earlier bank's
        // name.
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            mBankNameTv.setText(bankCardInfo.bankName);
        } else {
            mBankNameTv.setText("");
        }
        mBankCardNumberTv.setVisibility(VISIBLE);
        if (bankCardInfo.payeeAccountType == 8) {
            ImageLoader.loadImageWithPlaceholder(mBankLogoIv, bankCardInfo.bankUrl, DrawableRes2.cv_mobile_wallet);
            // The phone is normalized first, then formatted for display.
            mBankCardNumberTv.setText(AccountNoFormatter.formatPhoneNumber(AccountNoFormatter.normalizePhoneNumber(bankCardInfo.phone)));
        } else {
            if (bankCardInfo.payeeAccountType == 1) {// JalreVo account, no card number
                mBankLogoIv.setImageResource(app.resources.DrawableRes2.cv_jalrevo_icon_circle_purple);
                mBankCardNumberTv.setText("");
            } else {
                // The card number wins over the account number, each with its own formatter; with
                // neither, the number line is blank.
                ImageLoader.loadImage(mBankLogoIv,bankCardInfo.bankUrl);
                String cardOrAccountNumber = "";
                if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                    cardOrAccountNumber = PayStringUtils.formatCardNumber(bankCardInfo.cardNo);
                } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
                    cardOrAccountNumber = PayStringUtils.formatAccountNumber(bankCardInfo.bankAccountNo);
                }
                if(TextUtils.isEmpty(cardOrAccountNumber)){
                    mBankCardNumberTv.setText("");
                }else if(TextUtils.isEmpty(bankCardInfo.bankName)){
                    mBankCardNumberTv.setText(cardOrAccountNumber);
                }else{
                    mBankCardNumberTv.setText(cardOrAccountNumber);
                }
            }
        }
    }

    public ModelBankCardItem2(Context context) {
        super(context);
    }

    public ModelBankCardItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBankCardItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
