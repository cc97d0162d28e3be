/*
 * A payment-method row: it inflates its card layout, keeps references to its parts, and fills them
 * from either a `PaymentMethod` or a `BankCardInfo`. `bindPaymentMethod` first resets the row to
 * enabled with no secondary hint or discount. It then branches on `senderAccountType`, which sets
 * the icon, name, number text and hint, and may call `setEnabledState` again or show an apply
 * button in place of the arrow. `showTipBadge` and `showHint` share the `hintText` view, so the
 * last one called decides its style and text. `inflateView` must have run before binding, because
 * every binder dereferences the fields it sets.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;
import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.BaseModel;

public class PayMethodItem extends BaseModel {
    public ImageView bankIcon;
    public TextView bankNameText;
    public TextView cardNumberText;
    public TextView hintText;
    public TextView secondaryHintText;
    public ImageView arrowIcon;
    public View mantleView;
    public TextView applyText;
    public View bottomLine;
    public View rootView;
    public TextView expireText;
    public TextView recentText;
    public TextView discountAmountText;

    public PayMethodItem(Context context) {
        super(context);
    }

    public PayMethodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Binds with a paid amount of 0, so the balance checks below only fail for a negative balance.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        bindPaymentMethod(paymentMethod, 0L);
    }

    /**
     * Fills every view field. It returns this row itself as the model's view.
     */
    @Override
    public final View inflateView(Context context) {
        inflate(context, LayoutIds.core_model_bank_card_item, this);
        rootView = findViewById(ViewIds.mbci_root);
        bankIcon = findViewById(ViewIds.mbci_access_bank_iv);
        bankNameText = findViewById(ViewIds.mbci_bankname_tv);
        cardNumberText = findViewById(ViewIds.mbci_bank_card_number_tv);
        arrowIcon = findViewById(ViewIds.mbci_right_iv);
        applyText = findViewById(ViewIds.cii_apply_tv);
        bottomLine = findViewById(ViewIds.mbci_bottom_line);
        hintText = findViewById(ViewIds.mbci_hint1);
        secondaryHintText = findViewById(ViewIds.mbci_hint2);
        mantleView = findViewById(ViewIds.mbci_mantle);
        expireText = findViewById(ViewIds.mbci_expire);
        recentText = findViewById(ViewIds.mbci_recent);
        discountAmountText = findViewById(ViewIds.mbci_discount_amount_tv);
        return this;
    }

    /**
     * Sets the enabled state on this row and on its root. When enabled, it shows the method's
     * `acTips` as a badge, or hides the hint if there is no method or no tips. When disabled, it
     * always hides the hint and dims the icon to 0.6 and the texts to 0.5. Both paths hide the
     * apply label and show the arrow, so callers that want the apply button must set it after this
     * call.
     */
    public final void setEnabledState(PaymentMethod method, boolean enabledState) {
        setEnabled(enabledState);
        if (rootView != null) {
            rootView.setEnabled(enabledState);
        }
        if (enabledState) {
            if (method != null && !TextUtils.isEmpty(method.acTips)) {
                showTipBadge(hintText, method.acTips);
            } else {
                hintText.setVisibility(GONE);
            }

            bankIcon.setAlpha(1f);
            bankNameText.setAlpha(1f);
            cardNumberText.setAlpha(1f);

        } else {
            hintText.setVisibility(GONE);

            bankIcon.setAlpha(0.6f);
            bankNameText.setAlpha(0.5f);
            cardNumberText.setAlpha(0.5f);
        }

        applyText.setVisibility(GONE);
        arrowIcon.setVisibility(VISIBLE);
    }

    public final void bindPaymentMethod(PaymentMethod paymentMethod, long paidAmount) {
        // `paymentMethod` must be non-null, because its fields are read here with no check.
        AutoTrackUtil.addViewRemark(rootView, paymentMethod.bankName);

        // Resets the row to a known base before branching. The enabled state, badge, card text,
        // discount and second hint from a previous binding are all cleared.
        setEnabledState(paymentMethod, true);
        cardNumberText.setText("");

        discountAmountText.setVisibility(GONE);
        secondaryHintText.setVisibility(GONE);


        // Wallet balance. For example, a balance of 500 against a paid amount of 800 takes the
        // first branch. The row stays enabled, shows the top-up hint, and replaces the arrow with
        // an "add money" label. Otherwise `enable` alone decides the state.
        if (paymentMethod.senderAccountType == 1) {
            AutoTrackUtil.addViewRemark(rootView,context.getString(ResourceIds.core_jalrevo_payment_balance));
            bankIcon.setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple);
            bankNameText.setText(ResourceIds.core_jalrevo_payment_balance);
            cardNumberText.setText(" (" +
                    CommonUtils.formatCurrency(paymentMethod.availableBalance, false) + ")");
            if (paymentMethod.availableBalance < paidAmount) {
                // Passing null hides the hint and restores the arrow, so the hint and apply label
                // set next are the ones that remain.
                setEnabledState(null, true);
                showHint(context.getString(ResourceIds.core_insufficient_balance_and_top_up));

                applyText.setText(ResourceIds.core_add_money);
                applyText.setVisibility(VISIBLE);
                arrowIcon.setVisibility(GONE);
            } else {
                setEnabledState(null, paymentMethod.enable);
            }
            // A non-empty `acTips` replaces any insufficient-balance hint with the yellow badge.
            if (!TextUtils.isEmpty(paymentMethod.acTips)) {
                showTipBadge(hintText, paymentMethod.acTips);
            }

        } else if (paymentMethod.senderAccountType == 40) {
            bankIcon.setImageResource(DrawableIds.cv_cash_box_icon_circle_cashier);
            bankNameText.setText(context.getString(ResourceIds.core_jalrevo_payment_cash_box)
                    + " (" + CommonUtils.formatCurrency(paymentMethod.availableBalance, true)+ ")");
            // Cash box: the row is disabled when the balance cannot cover the amount or the method
            // is not enabled. The balance is formatted with the flag set to true, not false as for
            // the wallet.
            if (paymentMethod.availableBalance < paidAmount || !paymentMethod.enable) {
                setEnabledState(null, false);
            } else {
                setEnabledState(null, true);
            }
            if (!TextUtils.isEmpty(paymentMethod.acTips)) {
                showTipBadge(hintText, paymentMethod.acTips);
            }
        } else if (paymentMethod.senderAccountType == 5 || paymentMethod.senderAccountType == 12) {
            bankNameText.setText(paymentMethod.bankName);
            if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
                // The masked card number takes the place of any `acTips` badge from the reset
                // call. An empty card number hides the hint entirely.
                showHint(CommonUtils.maskLastFour(paymentMethod.cardNo));
            } else {
                showHint("");
            }
            CommonUtils.loadBankLogo(bankIcon, paymentMethod.bankUrl);
        } else if (paymentMethod.senderAccountType == 6) {
            bankNameText.setText(paymentMethod.bankName);
            // If both numbers are present, the card number is applied second and is the one shown.
            if (!TextUtils.isEmpty(paymentMethod.bankAccountNo)) {
                showHint(CommonUtils.maskSecret(paymentMethod.bankAccountNo));
            }
            if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
                showHint(CommonUtils.maskSecret(paymentMethod.cardNo));
            }
            CommonUtils.loadBankLogo(bankIcon, paymentMethod.bankUrl);

        } else if (paymentMethod.senderAccountType == 23) {
            // Here the card number goes in the number text, in parentheses, and the hint keeps
            // whatever the reset call left, either the badge or hidden.
            bankNameText.setText(CommonUtils.truncateAfter12(paymentMethod.bankName));
            if (!TextUtils.isEmpty(paymentMethod.cardNo)) {
                ScreenHelpers.setJoinedText("(", CommonUtils.maskLastFour(paymentMethod.cardNo), ")", cardNumberText);
            } else {
                cardNumberText.setText("");
            }
            CommonUtils.loadBankLogo(bankIcon, paymentMethod.bankUrl);
        } else if (paymentMethod.senderAccountType == 8
                || paymentMethod.senderAccountType == 13) {
            bankNameText.setText(paymentMethod.bankName);
            // The account number is formatted as a phone number. If no logo URL loads, the given
            // default icon is used.
            cardNumberText.setText(" (" + CommonUtils.formatPhoneForDisplay(paymentMethod.bankAccountNo) + ")");
            CommonUtils.loadImageWithDefault(bankIcon, paymentMethod.bankUrl, DrawableIds.cv_operator_icon);
        } else if (paymentMethod.senderAccountType == 28
                || paymentMethod.payType == 36) {
            bankIcon.setImageResource(DrawableIds.cv_ok_card_icon);
            // In guide mode the row does not show the limit. It shows a buy-now-pay-later hint, an
            // optional second line from `okcardTips`, and an apply label in place of the arrow.
            if (paymentMethod.installmentRaiseAmountEnable || paymentMethod.installmentActiveGuide) {
                // 激活引导
                bankNameText.setText(ResourceIds.core_okcard_instalments);
                showHint(context.getString(ResourceIds.core_buy_now_pay_later));
                if (!TextUtils.isEmpty(paymentMethod.okcardTips)) {
                    secondaryHintText.setText(paymentMethod.okcardTips);
                    secondaryHintText.setVisibility(View.VISIBLE);
                } else {
                    secondaryHintText.setVisibility(View.GONE);
                }

                applyText.setVisibility(VISIBLE);
                applyText.setText(ResourceIds.core_apply);

                arrowIcon.setVisibility(GONE);

            } else {
                bankNameText.setText(ResourceIds.core_oc_limit);
                AutoTrackUtil.addViewRemark(rootView, context.getString(ResourceIds.core_oc_limit));
                cardNumberText.setText(" (" +
                        CommonUtils.formatCurrency(paymentMethod.availableBalance, false) + ")");
                // An enabled method that cannot cover the amount stays selectable with an
                // insufficient-balance hint. A disabled method is dimmed with no hint. Otherwise
                // the row is enabled and shows its `acTips` badge.
                if (paymentMethod.enable && paymentMethod.availableBalance < paidAmount) {
                    setEnabledState(null, true);
                    showHint(context.getString(ResourceIds.core_insufficient_balance));
                } else if (!paymentMethod.enable) {
                    setEnabledState(paymentMethod, false);
                } else {
                    setEnabledState(paymentMethod, true);
                }

                // tip
                if (!TextUtils.isEmpty(paymentMethod.tips)) {
                    // Non-empty `tips` overrides whichever hint or badge was set above. `showHint`
                    // resets the colour to the primary text colour first, so a custom colour
                    // applies only when `tipsColor` parses.
                    showHint(paymentMethod.tips);
                    if (!TextUtils.isEmpty(paymentMethod.tipsColor)) {
                        try {
                            // `Color.parseColor` throws for strings it cannot read. The exception
                            // is caught, so such a value keeps the primary colour set by
                            // `showHint`.
                            hintText.setTextColor(Color.parseColor(paymentMethod.tipsColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Badge style is white text on a yellow rounded background. Null or empty tips hide the view
     * instead.
     */
    public final void showTipBadge(TextView view, String tips) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(tips)) {
            view.setVisibility(GONE);
        } else {
            view.setTextColor(Color.WHITE);
            view.setBackgroundResource(DrawableIds.cv_button_bg_yellow_corner_2);
            view.setText(tips);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the plain hint style: primary text colour and no background. This undoes any badge
     * styling left on the same view by `showTipBadge`. Null or empty text hides the hint.
     */
    public final void showHint(String hint) {
        if (hintText == null) {
            return;
        }
        if (TextUtils.isEmpty(hint)) {
            hintText.setVisibility(GONE);
        } else {
            hintText.setVisibility(VISIBLE);
            hintText.setTextColor(ContextCompat.getColor(context,ColorRes2.ppColorTextPrimary));
            hintText.setBackground(null);
            hintText.setText(hint);
        }
    }

    public void setViewHeight(int height) {
        // Writes the height straight into the root's existing layout params, so `inflateView` must
        // have run first.
        rootView.getLayoutParams().height = height;
    }

    /**
     * Card number and account number are masked in different ways: `maskLastFour` for the card
     * number and `maskSecret` for the account number. When both are present, the card number is
     * used.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        // 银行
        if (!TextUtils.isEmpty(bankCardInfo.bankName)) {
            bankNameText.setText(CommonUtils.truncateAfter12(bankCardInfo.bankName));
        } else {
            bankNameText.setText("");
        }
        // For "MobileWallet" only the logo and name are set, so the number text keeps its previous
        // content.
        if ("MobileWallet".equals(bankCardInfo.accountType)) {
            CommonUtils.loadBankLogo(bankIcon, bankCardInfo.bankUrl);
            bankNameText.setText(CommonUtils.truncateAfter12(bankCardInfo.bankName));
        } else {
            if (bankCardInfo.payeeAccountType == 8) {
                CommonUtils.loadCircleImageRes(bankIcon, DrawableIds.cv_mobile_wallet);
                // Wallet payee: the text is "(" plus the formatted phone plus ")", and becomes
                // "()" when the phone is empty.
                StringBuilder stringBuilder = new StringBuilder("(");
                if (!TextUtils.isEmpty(bankCardInfo.phone)) {
                    stringBuilder.append(CommonUtils.formatPhoneForDisplay(bankCardInfo.phone));
                }
                stringBuilder.append(")");
                cardNumberText.setText(stringBuilder.toString());
            } else if(bankCardInfo.payeeAccountType == 1) {
                bankIcon.setImageResource(DrawableIds.cv_jalrevo_icon_circle_purple);
                cardNumberText.setText("");
            } else {

                CommonUtils.loadBankLogo(bankIcon, bankCardInfo.bankUrl);
                // Without a bank name, the masked number is shown bare. If both numbers are empty,
                // the number text is left as it was.
                if (TextUtils.isEmpty(bankCardInfo.bankName)) {
                    if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                        cardNumberText.setText(CommonUtils.maskLastFour(bankCardInfo.cardNo));
                    } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
                        cardNumberText.setText(CommonUtils.maskSecret(bankCardInfo.bankAccountNo));
                    }
                } else {
                    // With a bank name, the number is wrapped in parentheses. If both numbers are
                    // empty, this gives "()".
                    StringBuilder stringBuilder = new StringBuilder("(");
                    if (!TextUtils.isEmpty(bankCardInfo.cardNo)) {
                        stringBuilder.append(CommonUtils.maskLastFour(bankCardInfo.cardNo));
                    } else if (!TextUtils.isEmpty(bankCardInfo.bankAccountNo)) {
                        stringBuilder.append(CommonUtils.maskSecret(bankCardInfo.bankAccountNo));
                    }
                    stringBuilder.append(")");
                    cardNumberText.setText(stringBuilder.toString());
                }
            }
        }
    }

}
