/*
 * Renders one payment-method row. inflateView inflates the item layout into this view and caches
 * its child views. After that, setPaymentMethod or setBankCardInfo fill the icon, name, number and
 * hint texts from a bean. setPaymentMethod first resets the row through updatePaymentState, then
 * branches on senderAccountType (and payType) to choose the icon, the labels, the hints, and
 * whether the apply button replaces the right arrow. The first hint line has two styles:
 * updatePaymentState draws it as a white-on-yellow badge, and setHint1Text_V3 draws plain
 * primary-coloured text with no background, so whichever runs last decides its look. All cached
 * views stay null until inflateView has run.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;

import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.BaseModel;

public class PayMethodItemV2 extends BaseModel {

    /**
     * Child views cached by inflateView. They are public so callers can restyle the row, and each
     * is null before inflation.
     */
    public ImageView bankIconIv;
    public TextView bankNameTv;
    public TextView cardNumberTv;
    public TextView hint1Tv;
    public TextView hint2Tv;
    public View rootView;
    public ImageView rightIconIv;
    public TextView applyTv;
    public View bottomLineView;

    public PayMethodItemV2(Context context) {
        super(context);
    }

    public PayMethodItemV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayMethodItemV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        // Inflates with this as the parent, so the layout's views become children of this model
        // and the findViewById calls below find them.
        View.inflate(context, LayoutIds.core_model_bank_card_item, this);
        rootView = findViewById(ViewIds.mbci_root);
        bankIconIv = findViewById(ViewIds.mbci_access_bank_iv);
        bankNameTv = findViewById(ViewIds.mbci_bankname_tv);
        cardNumberTv = findViewById(ViewIds.mbci_bank_card_number_tv);
        rightIconIv = findViewById(ViewIds.mbci_right_iv);
        applyTv = findViewById(ViewIds.cii_apply_tv);
        bottomLineView = findViewById(ViewIds.mbci_bottom_line);
        hint1Tv = findViewById(ViewIds.mbci_hint1);
        hint2Tv = findViewById(ViewIds.mbci_hint2);
        return this;
    }

    /**
     * Resets the row to an enabled or a disabled look. Enabled: the first hint shows the method's
     * acTips as a badge, or is hidden when there are none or paymentMethod is null, and all texts
     * get full opacity. Disabled: the hint is hidden, the icon is dimmed to 0.6 and the texts to
     * 0.5. In both cases the apply button is hidden and the right arrow shown, so a caller that
     * wants the apply button must show it after this call. Passing null with true clears the badge
     * while keeping the row enabled.
     */
    public final void updatePaymentState(PaymentMethod paymentMethod, boolean isNormal) {
        // Both this model and its root view are toggled, so the root view itself reflects the
        // state, not only this wrapper.
        setEnabled(isNormal);
        if (null != rootView) {
            rootView.setEnabled(isNormal);
        }
        if (isNormal) {
            if (null != paymentMethod && !TextUtils.isEmpty(paymentMethod.acTips)) {
                // ac tips are shown as white text on a yellow badge
                if (hint1Tv != null) {
                    if (TextUtils.isEmpty(paymentMethod.acTips)) {
                        hint1Tv.setVisibility(GONE);
                    } else {
                        hint1Tv.setTextColor(Color.WHITE);
                        hint1Tv.setBackgroundResource(DrawableIds.cv_button_bg_yellow_corner_2);
                        hint1Tv.setText(paymentMethod.acTips);
                        hint1Tv.setVisibility(VISIBLE);
                    }
                }
            } else {
                hint1Tv.setVisibility(GONE);
            }
            bankIconIv.setAlpha(1f);
            bankNameTv.setAlpha(1f);
            cardNumberTv.setAlpha(1f);

            hint1Tv.setAlpha(1f);
            hint2Tv.setAlpha(1f);
        } else {
            hint1Tv.setVisibility(GONE);
            bankIconIv.setAlpha(0.6f);
            bankNameTv.setAlpha(0.5f);
            cardNumberTv.setAlpha(0.5f);

            hint1Tv.setAlpha(0.5f);
            hint2Tv.setAlpha(0.5f);
        }
        applyTv.setVisibility(GONE);
        rightIconIv.setVisibility(VISIBLE);
    }

    /**
     * Shows content as plain hint text, or hides the hint when content is null or empty. The
     * primary text colour and the null background undo any badge styling from updatePaymentState,
     * so a later call here always replaces the badge.
     */
    public final void setHint1Text_V3(String content) {
        if (hint1Tv == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            hint1Tv.setVisibility(GONE);
        } else {
            hint1Tv.setVisibility(VISIBLE);
            // set tv text color
            hint1Tv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
            // remove background
            hint1Tv.setBackground(null);
            hint1Tv.setText(content);
        }
    }

    /**
     * Fills the row from a BankCardInfo instead of a PaymentMethod. bankCardInfo must not be null.
     * Opacity, hints and buttons are not reset, so their earlier state stays. The name is set
     * first from the truncated bank name; the icon and the number line then depend on the account
     * kind.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            bankNameTv.setText(CommonUtils.truncateAfter12(bankCardInfo.bankName));
        } else {
            bankNameTv.setText("");
        }
        // A MobileWallet account type is checked before payeeAccountType, and this branch leaves
        // cardNumberTv untouched.
        if ("MobileWallet".equals(bankCardInfo.accountType)) {
            CommonUtils.loadBankLogo(bankIconIv, bankCardInfo.bankUrl);
            bankNameTv.setText(CommonUtils.truncateAfter12(bankCardInfo.bankName));
        } else if (bankCardInfo.payeeAccountType == 8) {
            CommonUtils.loadCircleImageRes(bankIconIv, DrawableIds.cv_mobile_wallet);
            StringBuilder builder = new StringBuilder("(");
            if (!TextUtils.isEmpty(bankCardInfo.phone)) {
                builder.append(CommonUtils.formatPhoneForDisplay(bankCardInfo.phone));
            }
            builder.append(")");
            cardNumberTv.setText(builder.toString());
        } else if (bankCardInfo.payeeAccountType == 1) {
            bankIconIv.setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple);
            cardNumberTv.setText("");
        } else {
            CommonUtils.loadBankLogo(bankIconIv, bankCardInfo.bankUrl);
            // Without a bank name the masked number stands alone; with a name it is wrapped in
            // parentheses. A card number is preferred over the account number. If both are empty,
            // the no-name case keeps cardNumberTv's previous text, while the named case shows
            // "()".
            if (TextUtils.isEmpty(bankCardInfo.bankName)) {
                if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                    cardNumberTv.setText(CommonUtils.maskLastFour(bankCardInfo.cardNo));
                } else {
                    if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)){
                        cardNumberTv.setText(CommonUtils.maskSecret(bankCardInfo.bankAccountNo));
                    }
                }
            } else {
                StringBuilder builder = new StringBuilder("(");
                if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                    builder.append(CommonUtils.maskLastFour(bankCardInfo.cardNo));
                } else {
                    if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)){
                        builder.append(CommonUtils.maskSecret(bankCardInfo.bankAccountNo));
                    }
                }
                builder.append(")");
                cardNumberTv.setText(builder.toString());
            }
        }
    }

    /**
     * Binds a PaymentMethod to the row; paymentMethod must not be null. The row is reset first so
     * that a previous bind's badge, dimming, apply button and number text do not carry over. Each
     * branch below then overwrites only what it needs. Sender types matched by no branch keep the
     * reset look with the previous icon and name.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        AutoTrackUtil.addViewRemark(rootView, paymentMethod.bankName);
        //reset
        updatePaymentState(paymentMethod, true);
        cardNumberTv.setText("");
        // Grey is the default hint colour, but any later setHint1Text_V3 call replaces it with the
        // primary colour.
        hint1Tv.setTextColor(ContextCompat.getColor(context, ColorIds.text_color_gray14_646970));
        if (paymentMethod.senderAccountType == 1) {
            AutoTrackUtil.addViewRemark(rootView, context.getString(ResourceIds.core_jalrevo_payment_balance));
            bankIconIv.setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple);
            bankNameTv.setText(ResourceIds.core_jalrevo_payment_name);

            if (paymentMethod.enable) {
                // payAmount stays 0 when there is no calculation result, so only a negative
                // balance then counts as short. Example: availableBalance 500 with payAmount 1200
                // gives 500 < 1200, so the add-money button replaces the arrow; a balance of 1500
                // does not.
                long payAmount = 0;
                PreviewPayInfoResp.DataBean calculationDto = paymentMethod.calculationDto;
                if (null != calculationDto) {
                    payAmount = calculationDto.payAmount;
                }
                if (paymentMethod.availableBalance < payAmount) {
                    // Current balance is insufficient and needs to be topped up
                    updatePaymentState(null, true);
                    setHint1Text_V3(context.getString(ResourceIds.core_balance_x,
                            CommonUtils.formatCurrency(paymentMethod.availableBalance, true)));
                    applyTv.setText(ResourceIds.core_add_money);
                    applyTv.setVisibility(VISIBLE);
                    rightIconIv.setVisibility(GONE);
                }
                // Runs whether or not the balance is short, so an enabled balance row always shows
                // its balance hint.
                setHint1Text_V3(context.getString(ResourceIds.core_balance_x,
                        CommonUtils.formatCurrency(paymentMethod.availableBalance, true)));
                if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                    hint2Tv.setText(paymentMethod.okcardTips);
                    hint2Tv.setVisibility(VISIBLE);
                } else {
                    hint2Tv.setVisibility(GONE);
                }
            } else {
                // A disabled row hides hint1 and is dimmed; only paymentMethod.tips, if present,
                // is shown. hint2 is not touched here and keeps its earlier text and visibility.
                updatePaymentState(paymentMethod, false);
                if (!TextUtils.isEmpty(paymentMethod.tips)) {
                    setHint1Text_V3(paymentMethod.tips);
                    if (!TextUtils.isEmpty(paymentMethod.tipsColor)) {
                        try {
                            // Color.parseColor throws IllegalArgumentException for an unknown
                            // colour string; the catch keeps the primary colour that
                            // setHint1Text_V3 set.
                            hint1Tv.setTextColor(Color.parseColor(paymentMethod.tipsColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            if (paymentMethod.senderAccountType == 28 || paymentMethod.payType == 36) {
                bankIconIv.setImageResource(DrawableIds.cv_ok_card_icon);

                // When neither raise-amount nor active-guide applies, the row is a plain
                // instalment option whose enabled state follows paymentMethod.enable. Otherwise it
                // stays enabled from the reset and shows the apply button instead of the arrow.
                if (!paymentMethod.installmentRaiseAmountEnable && !paymentMethod.installmentActiveGuide) {
                    bankNameTv.setText(ResourceIds.core_okcard_instalments);
                    AutoTrackUtil.addViewRemark(rootView, context.getString(ResourceIds.core_oc_limit));
                    updatePaymentState(paymentMethod, paymentMethod.enable);
                } else {
                    bankNameTv.setText(ResourceIds.core_okcard_instalments);
                    setHint1Text_V3(context.getString(ResourceIds.core_buy_now_pay_later));
                    applyTv.setVisibility(VISIBLE);
                    applyTv.setText(ResourceIds.core_apply);
                    rightIconIv.setVisibility(GONE);
                }

                // tips, when present, replace whichever hint was set above.
                if (!TextUtils.isEmpty(paymentMethod.tips)) {
                    setHint1Text_V3(paymentMethod.tips);
                    if (!TextUtils.isEmpty(paymentMethod.tipsColor)) {
                        try {
                            hint1Tv.setTextColor(Color.parseColor(paymentMethod.tipsColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // hint2 is updated only when one of these flags is set; otherwise it keeps its
                // earlier content and visibility.
                if (paymentMethod.installmentRaiseAmountEnable
                        || paymentMethod.installmentActiveGuide
                        || paymentMethod.enable) {
                    if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                        hint2Tv.setText(paymentMethod.okcardTips);
                        hint2Tv.setVisibility(VISIBLE);
                    } else {
                        hint2Tv.setVisibility(GONE);
                    }
                }
            } else if (paymentMethod.senderAccountType == 5
                    || paymentMethod.senderAccountType == 12
            ) {
                bankNameTv.setText(paymentMethod.bankName);

                // The masked card number goes into hint1, not into the number line, which stays
                // cleared from the reset; an empty card number hides hint1.
                if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
                    setHint1Text_V3(CommonUtils.maskLastFour(paymentMethod.cardNo));
                } else {
                    setHint1Text_V3("");
                }
                CommonUtils.loadBankLogo(bankIconIv, paymentMethod.bankUrl);

                if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                    hint2Tv.setText(paymentMethod.okcardTips);
                    hint2Tv.setVisibility(VISIBLE);
                } else {
                    hint2Tv.setVisibility(GONE);
                }
            } else if (paymentMethod.senderAccountType == 6) {
                bankNameTv.setText(paymentMethod.bankName);

                // cardNo, when present, overrides bankAccountNo because it is set second. If both
                // are empty, hint1 keeps what the reset gave it: the acTips badge or hidden.
                if (!TextUtils.isEmpty(paymentMethod.bankAccountNo)) {
                    setHint1Text_V3(CommonUtils.maskSecret(paymentMethod.bankAccountNo));
                }
                if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
                    setHint1Text_V3(CommonUtils.maskSecret(paymentMethod.cardNo));
                }

                CommonUtils.loadBankLogo(bankIconIv, paymentMethod.bankUrl);

                if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                    hint2Tv.setText(paymentMethod.okcardTips);
                    hint2Tv.setVisibility(VISIBLE);
                } else {
                    hint2Tv.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Sets an explicit height in pixels on the root view. The root must already have layout
     * params, since getLayoutParams returns null for a view that has none.
     */
    public void setViewHeight(int viewHeight) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = viewHeight;
        rootView.setLayoutParams(params);
    }
}
