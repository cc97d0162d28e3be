/*
 * Renders one payment-method row, keeps the bound PaymentMethod for callers through
 * getPaymethodMethod, and exposes its child views through getters. inflateView inflates the v3
 * item layout into this view. setPaymentMethod stores the bean, resets the row through
 * updatePaymentState, then branches on senderAccountType to fill the icon, the name, a
 * parenthesised amount or number, and the hints. updatePaymentState styles the first hint as a
 * badge, while setHint1Text_V3 styles it as plain text, so the last call wins. The views are null
 * until inflateView has run.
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

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.BaseModel;

public class PayMethodItemV3 extends BaseModel {

    /**
     * Child views cached by inflateView, public and also returned by the getters below; each is
     * null before inflation.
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
    /**
     * The last bean passed to setPaymentMethod, or null before the first call.
     */
    public PaymentMethod paymentMethod;

    public PayMethodItemV3(Context context) {
        super(context);
    }

    public PayMethodItemV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayMethodItemV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final View inflateView(Context context) {
        // Inflates with this as the parent, so findViewById below searches the inflated children.
        View.inflate(context, LayoutIds.core_model_bank_card_item_v3, this);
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
     * Resets the row to enabled or disabled. Enabled: acTips appears as a white-on-yellow badge in
     * hint1, or hint1 is hidden when there are none or paymentMethod is null, and the icon, name
     * and number get full opacity. Disabled: hint1 is hidden, the icon is dimmed to 0.6 and the
     * texts to 0.5. The apply button is always hidden. hint2 and the right arrow are left as they
     * are.
     */
    public final void updatePaymentState(PaymentMethod paymentMethod, boolean isNormal) {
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
        } else {
            hint1Tv.setVisibility(GONE);
            bankIconIv.setAlpha(0.6f);
            bankNameTv.setAlpha(0.5f);
            cardNumberTv.setAlpha(0.5f);
        }
        applyTv.setVisibility(GONE);
    }

    /**
     * Shows content as plain hint text, or hides the hint for null or empty content. The primary
     * colour and the null background undo any badge styling from updatePaymentState.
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

    public PaymentMethod getPaymethodMethod(){
        return paymentMethod;
    }

    /**
     * Fills the row from a BankCardInfo, which must not be null, without resetting opacity, hints
     * or buttons. A MobileWallet account type is checked before payeeAccountType. Payee type 8
     * shows the formatted phone in parentheses, or "()" with no phone. In the last branch, a card
     * number is preferred over the account number and is parenthesised only when a bank name
     * exists. With no name and neither number, cardNumberTv keeps its previous text.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            bankNameTv.setText(CommonUtils.truncateAfter12(bankCardInfo.bankName));
        } else {
            bankNameTv.setText("");
        }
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
     * Binds paymentMethod, which must not be null, and keeps a reference to it. The reset clears
     * the badge, the dimming and the apply button, but not cardNumberTv. Types 5, 12 and 6, and
     * any unmatched type, therefore keep the previous number text.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        AutoTrackUtil.addViewRemark(rootView, paymentMethod.bankName);
        //reset
        updatePaymentState(paymentMethod, true);
        if (paymentMethod.senderAccountType == 1) {
            AutoTrackUtil.addViewRemark(rootView, context.getString(ResourceIds.core_jalrevo_payment_balance));
            bankIconIv.setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple);
            bankNameTv.setText(ResourceIds.core_jalrevo_payment_balance);
            cardNumberTv.setText(" (" + CommonUtils.formatCurrency(paymentMethod.availableBalance, false) + ")");
            // Only a negative balance counts as insufficient here; no pay amount is compared. The
            // reset with null drops any acTips badge before the top-up hint and the add-money
            // button are shown. The right arrow stays visible, because nothing in this class hides
            // it.
            if (paymentMethod.availableBalance < 0) {
                // Current balance is insufficient and needs to be topped up
                updatePaymentState(null, true);
                setHint1Text_V3(context.getString(ResourceIds.core_insufficient_balance_and_top_up));
                applyTv.setText(ResourceIds.core_add_money);
                applyTv.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                hint2Tv.setText(paymentMethod.okcardTips);
                hint2Tv.setVisibility(VISIBLE);
            } else {
                hint2Tv.setVisibility(GONE);
            }

        } else {
            if (paymentMethod.senderAccountType == 5
                    || paymentMethod.senderAccountType == 12
            ) {
                bankNameTv.setText(paymentMethod.bankName);

                // The masked card number goes into hint1; an empty card number hides hint1.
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
                // are empty, hint1 keeps its reset state: the acTips badge or hidden.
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
            } else if (paymentMethod.senderAccountType == 8
                    || paymentMethod.senderAccountType == 13
            ) {
                bankNameTv.setText(paymentMethod.bankName);
                // For these types, bankAccountNo is passed through the phone formatter and shown
                // in parentheses. loadImageWithDefault is given the operator drawable as its
                // default.
                cardNumberTv.setText(" (" +
                        CommonUtils.formatPhoneForDisplay(paymentMethod.bankAccountNo)
                        + ")");
                CommonUtils.loadImageWithDefault(bankIconIv, paymentMethod.bankUrl, DrawableIds.cv_operator_icon);

                if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                    hint2Tv.setText(paymentMethod.okcardTips);
                    hint2Tv.setVisibility(VISIBLE);
                } else {
                    hint2Tv.setVisibility(GONE);
                }
            } else if (paymentMethod.senderAccountType == 23) {
                bankNameTv.setText(CommonUtils.truncateAfter12(paymentMethod.bankName));

                if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
                    // An empty cardNo clears the number line instead of showing empty parentheses.
                    ScreenHelpers.setJoinedText("(", CommonUtils.maskLastFour(paymentMethod.cardNo), ")", cardNumberTv);
                } else {
                    cardNumberTv.setText("");
                }

                CommonUtils.loadBankLogo(bankIconIv, paymentMethod.bankUrl);

                if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                    hint2Tv.setText(paymentMethod.okcardTips);
                    hint2Tv.setVisibility(VISIBLE);
                } else {
                    hint2Tv.setVisibility(GONE);
                }
            } else if (paymentMethod.senderAccountType == 28) {
                bankIconIv.setImageResource(DrawableIds.cv_ok_card_icon);

                bankNameTv.setText(ResourceIds.core_oc_limit);
                AutoTrackUtil.addViewRemark(rootView, context.getString(ResourceIds.core_oc_limit));
                cardNumberTv.setText(" (" + CommonUtils.formatCurrency(paymentMethod.availableBalance, false) + ")");
                // A disabled method is dimmed. An enabled one with a negative availableBalance
                // stays enabled but swaps any acTips badge for the insufficient-balance hint.
                // Example: -100 shows that hint, while 0 or more keeps the normal reset look.
                if (paymentMethod.enable) {
                    // Current balance is insufficient and needs to be topped up
                    if (paymentMethod.availableBalance < 0) {
                        updatePaymentState(null, true);
                        setHint1Text_V3(context.getString(ResourceIds.core_insufficient_balance));
                    } else {
                        updatePaymentState(paymentMethod, true);
                    }
                } else {
                    updatePaymentState(paymentMethod, false);
                }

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
     * Getters for the cached child views so outside code can restyle the row; each returns null
     * before inflateView.
     */
    public View getMBottomLine() {
        return bottomLineView;
    }

    public ImageView getMIconIv() {
        return bankIconIv;
    }

    public TextView getMTitleTv() {
        return bankNameTv;
    }

    public TextView getMSubTitleTv() {
        return cardNumberTv;
    }

    public TextView getMHintText() {
        return hint1Tv;
    }

    public ImageView getMRightIv() {
        return rightIconIv;
    }

    /**
     * Sets an explicit pixel height on the root view, which must already have layout params;
     * getLayoutParams returns null otherwise.
     */
    public void setViewHeight(int viewHeight) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = viewHeight;
        rootView.setLayoutParams(params);
    }
}
