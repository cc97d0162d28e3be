/*
 * Fills one row of a payment-message list from a JSON message string. Each bind method parses the
 * string into a bean with HandlerWrapper.fromJson2. It then writes an amount into amountView, an
 * optional title into titleView, an order id as a keyed tag on contentView, and a subtitle into
 * detailView. Amounts come from the build methods as two-size spans, and subtitles come from
 * formatting helpers or from the recipientName and senderName fallbacks. The constructor assigns
 * none of the public fields, so the caller must set context and the views before calling any
 * method that reads them.
 */
package com.galviza.jalrevo.ui.adapter.holder;

import app.util.CommonUtils;
import app.util.AppCommonUtils;
import app.util.HandlerWrapper;

import logging.Logger2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.bean.CompensateMsg;
import com.galviza.jalrevo.bean.MerchantMsg;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.BindBankCardMsg;
import com.galviza.jalrevo.core.bean.message.BusinessInfoBean;
import com.galviza.jalrevo.core.bean.message.MoneyOrderBean;
import com.galviza.jalrevo.core.bean.message.PointMessageBean;
import com.galviza.jalrevo.core.bean.message.QuickTellerMessageInfoBean;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import app.theme.ColorRes2;

import java.util.HashMap;

import app.resources12.ColorIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

/**
 * The views and context are public fields rather than constructor arguments, so whoever creates
 * the holder fills them in after construction and before binding.
 */
public class PaymentMessageItemHolder extends RecyclerView.ViewHolder {

    /**
     * Read for resource lookups in buildDisabledAmount, buildPointAmount, bindBusinessInfoBank,
     * bindBusinessPayee, bindApprovalState and bindQuickTellerMessage. buildAmountText never
     * touches it, which lets that method be static.
     */
    public Context context;
    public HashMap cache;

    /**
     * After a successful message bind it holds the order id under the
     * ViewIds.main_tag_order_number key. bindApprovalState does not set that tag.
     */
    public View contentView;
    public View footerView;
    public TextView titleView;
    public TextView amountView;
    public TextView remarkView;
    public TextView detailView;
    public TextView priceView;
    public TextView labelView;
    /**
     * Only hands itemView to RecyclerView.ViewHolder, so every field stays null until assigned.
     */
    public PaymentMessageItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds two spans: the currency symbol plus a space at 14sp, then
     * CommonUtils.formatAmount(amount) at 32sp. Each setFontSize applies to the span appended just
     * before it. No colour is set, so the TextView's own colour shows, unlike buildDisabledAmount.
     */
    public static SpannableStringBuilder buildAmountText(long amount) {
        return new SpanUtils().append(BaseApplication.getCurrencySymbol() + " ")
                .setFontSize(SizeUtils.sp2px(14))
                .append(CommonUtils.formatAmount(amount))
                .setFontSize(SizeUtils.sp2px(32))
                .create();
    }

    /**
     * Uses the same two-span layout as buildAmountText, but gives both spans ppColorTextDisable.
     * It is an instance method because the colour is looked up through context.
     */
    public final SpannableStringBuilder buildDisabledAmount(long amount) {
        return new SpanUtils().append(BaseApplication.getCurrencySymbol() + " ")
                .setFontSize(SizeUtils.sp2px(14))
                .setForegroundColor(context.getResources().getColor(ColorRes2.ppColorTextDisable))
                .append(CommonUtils.formatAmount(amount))
                .setFontSize(SizeUtils.sp2px(32))
                .setForegroundColor(context.getResources().getColor(ColorRes2.ppColorTextDisable))
                .create();
    }

    /**
     * Prefixes "P " and prints the raw points value with String.valueOf, without CommonUtils.formatAmount,
     * so no grouping or decimals are added.
     */
    public final SpannableStringBuilder buildPointAmount(long points) {
        // For points 1500 the result is "P 1500": "P " at 14sp and "1500" at 32sp, both in
        // main_point_text_color_1.
        return ScreenHelpers.newSpan("P ")
                .setForegroundColor(context.getResources().getColor(ColorIds.main_point_text_color_1))
                .setFontSize(SizeUtils.sp2px(14))
                .append(String.valueOf(points))
                .setForegroundColor(context.getResources().getColor(ColorIds.main_point_text_color_1))
                .setFontSize(SizeUtils.sp2px(32))
                .create();
    }

    /**
     * Every parse helper follows one pattern: any exception from fromJson2 is logged and turned
     * into null, so callers only need a null check and never see the exception.
     */
    public static CompensateMsg parseCompensateMsg(String msg) {
        try {
            return HandlerWrapper.fromJson2(msg, CompensateMsg.class);
        } catch (Exception e) {
            Logger2.e("PaymentMessageV2ItemHolder", "getCompensateMsgBean: ", e);
            return null;
        }
    }

    /**
     * Follows the same log-and-null pattern for MerchantMsg.
     */
    public static MerchantMsg parseMerchantMsg(String msg) {
        try {
            return HandlerWrapper.fromJson2(msg, MerchantMsg.class);
        } catch (Exception e) {
            Logger2.e("PaymentMessageV2ItemHolder", "getMerchantMsgBean: ", e);
            return null;
        }
    }

    /**
     * Follows the same log-and-null pattern for BindBankCardMsg.
     */
    public static BindBankCardMsg parseBindBankCardMsg(String msg) {
        try {
            return HandlerWrapper.fromJson2(msg, BindBankCardMsg.class);
        } catch (Exception e) {
            Logger2.e("PaymentMessageV2ItemHolder", "getBindBankCardMsgBean: ", e);
            return null;
        }
    }

    /**
     * Follows the same log-and-null pattern for PointMessageBean.
     */
    public static PointMessageBean parsePointMessage(String msg) {
        try {
            return HandlerWrapper.fromJson2(msg, PointMessageBean.class);
        } catch (Exception e) {
            Logger2.e("PaymentMessageV2ItemHolder", "getPointBean: ", e);
            return null;
        }
    }

    /**
     * Shared by bindBusinessInfo, bindBusinessInfoBank and bindBusinessPayee, which read different
     * fields of the same bean.
     */
    public static BusinessInfoBean parseBusinessInfo(String msg) {
        try {
            return HandlerWrapper.fromJson2(msg, BusinessInfoBean.class);
        } catch (Exception e) {
            Logger2.e("PaymentMessageV2ItemHolder", "getBusinessInfoBean: ", e);
            return null;
        }
    }

    /**
     * Shows payAmount and uses the phone, passed through formatPhoneForDisplay, as the subtitle.
     */
    public final void bindBusinessInfo(String msg) {
        BusinessInfoBean infoBean = parseBusinessInfo(msg);
        // Returning here leaves every view showing whatever it showed before this call.
        if (infoBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(infoBean.payAmount);
        amountView.setText(amountText);
        // An empty or null title leaves titleView's current text in place rather than clearing it.
        if (!TextUtils.isEmpty(infoBean.title)) {
            titleView.setText(infoBean.title);
        }
        // A keyed tag lets other code read the order number back with
        // getTag(ViewIds.main_tag_order_number) without clashing with the view's plain tag.
        contentView.setTag(
                ViewIds.main_tag_order_number,
                infoBean.orderNo
        );
        String subTitle = CommonUtils.formatPhoneForDisplay(infoBean.phone);
        detailView.setText(subTitle);
    }


    /**
     * Works like bindBusinessInfo, but shows amount instead of payAmount and builds the subtitle
     * from the payer's bank name and payerNo.
     */
    public final void bindBusinessInfoBank(String msg) {
        BusinessInfoBean infoBean = parseBusinessInfo(msg);
        if (infoBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(infoBean.amount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(infoBean.title)) {
            titleView.setText(infoBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                infoBean.orderNo
        );
        String subTitle = AppCommonUtils.formatNameAndCard(StringUtils.null2Length0(infoBean.bankName), infoBean.payerNo);
        // Type 6 accounts are shown with appendWithCount (last five digits) instead of
        // formatNameAndCard. A null bank name becomes an empty string before either call.
        if (infoBean.payerAccountType == 6) {
            subTitle = AppCommonUtils.appendWithCount(StringUtils.null2Length0(infoBean.bankName), infoBean.payerNo);
        }
        // Fall back to a generic label for the account type
        if (TextUtils.isEmpty(subTitle)) {
            // Example: payerAccountType 12 with an empty formatted subtitle gives main_bank_card.
            // A type outside 5, 6, 8, 12 and 13 keeps the empty string.
            if (infoBean.payerAccountType == 6) {
                subTitle = context.getResources().getString(StringResources.main_bank_account);
            } else if (infoBean.payerAccountType == 8 ||
                    infoBean.payerAccountType == 13) {
                subTitle = context.getResources().getString(StringResources.main_mobile_wallet);
            } else if (infoBean.payerAccountType == 5 ||
                    infoBean.payerAccountType == 12) {
                subTitle = context.getResources().getString(StringResources.main_bank_card);
            }
        }
        // The fallback labels are read through context, so context must be set whenever the
        // subtitle can come out empty.
        detailView.setText(subTitle);
    }


    /**
     * Shows payAmount with recipientName as the subtitle. Money-order beans supply the tag from
     * orderId, where the business beans use orderNo.
     */
    public final void bindMoneyOrderRecipient(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = recipientName(moneyOrderBean);
        detailView.setText(subTitle);
    }


    /**
     * Shared by every money-order bind; a parse failure is logged and returned as null.
     */
    public static MoneyOrderBean parseMoneyOrder(String msg) {
        try {
            return HandlerWrapper.fromJson2(msg, MoneyOrderBean.class);
        } catch (Exception e) {
            Logger2.e("PaymentMessageV2ItemHolder", "getMoneyOrderBean: ", e);
            return null;
        }
    }

    /**
     * Joins the recipient bank name and recipientBankAccount through formatNameAndCard, with no
     * account-type fallback, so an empty result is shown as it is.
     */
    public final void bindRecipientBankAccount(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String accountNo = moneyOrderBean.recipientBankAccount;
        String subTitle = AppCommonUtils.formatNameAndCard(StringUtils.null2Length0(moneyOrderBean.recipientBankName), accountNo);
        detailView.setText(subTitle);
    }

    /**
     * Mirrors bindBusinessInfoBank for the receiving side. payAmount, collectNo and
     * payeeAccountType take the place of amount, payerNo and payerAccountType, and the same
     * type-to-label fallback follows.
     */
    public final void bindBusinessPayee(String msg) {
        BusinessInfoBean infoBean = parseBusinessInfo(msg);
        if (infoBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(infoBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(infoBean.title)) {
            titleView.setText(infoBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                infoBean.orderNo
        );
        String subTitle = AppCommonUtils.formatNameAndCard(StringUtils.null2Length0(infoBean.bankName), infoBean.collectNo);
        if(infoBean.payeeAccountType == 6){
            subTitle = AppCommonUtils.appendWithCount(StringUtils.null2Length0(infoBean.bankName), infoBean.collectNo);
        }
        // Fall back to a generic label for the account type
        if (TextUtils.isEmpty(subTitle)) {
            if(infoBean.payeeAccountType == 6){
                subTitle = context.getResources().getString(StringResources.main_bank_account);
            }else if(infoBean.payeeAccountType == 8 ||
                    infoBean.payeeAccountType == 13){
                subTitle = context.getResources().getString(StringResources.main_mobile_wallet);
            } else if(infoBean.payeeAccountType == 5 ||
                    infoBean.payeeAccountType == 12){
                subTitle = context.getResources().getString(StringResources.main_bank_card);
            }
        }
        detailView.setText(subTitle);
    }

    /**
     * The first non-empty choice wins: nickname, then first name plus a space plus last name, then
     * the formatted phone, otherwise "". Example: an empty nickname with first name "Ada" and last
     * name "Lee" gives "Ada Lee". Only the first name is tested, and the caller must pass a
     * non-null bean.
     */
    public static String recipientName(MoneyOrderBean bean) {
        if (!TextUtils.isEmpty(bean.recipientNickname)) {
            return bean.recipientNickname;
        }
        if (!TextUtils.isEmpty(bean.recipientFirstName)) {
            return bean.recipientFirstName + " " + bean.recipientLastName;
        }
        if (!TextUtils.isEmpty(bean.recipientPhone)) {
            return CommonUtils.formatPhoneForDisplay(bean.recipientPhone);
        }
        return "";
    }

    /**
     * Works like recipientName but has no first and last name step: nickname, then the formatted
     * phone, otherwise an empty string.
     */
    public static String senderName(MoneyOrderBean bean) {

        if (!TextUtils.isEmpty(bean.senderNickname)) {
            return bean.senderNickname;
        }

        if (!TextUtils.isEmpty(bean.senderPhone)) {
            return CommonUtils.formatPhoneForDisplay(bean.senderPhone);
        }
        return "";
    }

    /**
     * Shows recipientAmount rather than payAmount, with the sender as the subtitle. It reads the
     * same fields as bindMoneyOrderRecipientAmountSender.
     */
    public final void bindMoneyOrderSenderAmount(String msg) {

        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.recipientAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = senderName(moneyOrderBean);
        detailView.setText(subTitle);
    }

    /**
     * Runs the same steps as bindMoneyOrderRecipient: payAmount, title, orderId tag, and
     * recipientName as the subtitle.
     */
    public final void bindMoneyOrderPayRecipient(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = recipientName(moneyOrderBean);
        detailView.setText(subTitle);
    }

    /**
     * Reads the same fields as bindMoneyOrderRecipient; it differs only in name.
     */
    public final void bindMoneyOrderPay(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = recipientName(moneyOrderBean);
        detailView.setText(subTitle);
    }

    /**
     * Also payAmount plus recipientName; only recipientAmount and amount are shown by the
     * sender-side binds.
     */
    public final void bindMoneyOrderPayAmount(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = recipientName(moneyOrderBean);
        detailView.setText(subTitle);
    }

    /**
     * Runs the same sequence as bindMoneyOrderPay, so any change to one of these recipient binds
     * has to be repeated in the others to keep the rows consistent.
     */
    public final void bindMoneyOrderPayToRecipient(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.payAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = recipientName(moneyOrderBean);
        detailView.setText(subTitle);
    }

    /**
     * Replaces the amount with an approved or rejected label; setText with an int resolves a
     * string resource. Approved uses ppColorPrimary and rejected uses ppColorTextPrimary.
     * titleView and the order tag are left alone.
     */
    public final void bindApprovalState(boolean isSuccess) {
        if (!isSuccess) {
            amountView.setText(StringResources.main_rejected);
            amountView.setTextColor(context.getResources().getColor(ColorRes2.ppColorTextPrimary));
        } else {
            amountView.setText(StringResources.main_approved);
            amountView.setTextColor(context.getResources().getColor(ColorRes2.ppColorPrimary));
        }
        // The subtitle is the signed-in user's full name from BaseApplication, not anything from a
        // message.
        String currentName = BaseApplication.getInstance().getUser().getFullName();
        detailView.setText(currentName);
    }

    /**
     * Shows recipientAmount with senderName as the subtitle.
     */
    public final void bindMoneyOrderRecipientAmountSender(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.recipientAmount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = senderName(moneyOrderBean);
        detailView.setText(subTitle);
    }

    /**
     * Uses the plain amount field, unlike the two sender binds that use recipientAmount.
     */
    public final void bindMoneyOrderAmountSender(String msg) {
        MoneyOrderBean moneyOrderBean = parseMoneyOrder(msg);
        if (moneyOrderBean == null) {
            return;
        }
        SpannableStringBuilder amountText = buildAmountText(moneyOrderBean.amount);
        amountView.setText(amountText);
        if (!TextUtils.isEmpty(moneyOrderBean.title)) {
            titleView.setText(moneyOrderBean.title);
        }
        contentView.setTag(
                ViewIds.main_tag_order_number,
                moneyOrderBean.orderId
        );
        String subTitle = senderName(moneyOrderBean);
        detailView.setText(subTitle);
    }


    /**
     * Parses inline instead of through a helper, with the same log-and-null handling. isPayer
     * selects both which amount field is shown and how it is styled.
     */
    public final void bindQuickTellerMessage(String msg, boolean isPayer) {
        QuickTellerMessageInfoBean messageInfoBean;
        try {
            messageInfoBean = HandlerWrapper.fromJson2(msg, QuickTellerMessageInfoBean.class);
        } catch (Exception e) {

            Logger2.e("PaymentMessageV2ItemHolder", "getQuickTellerMessageInfoBean: ", e);
            messageInfoBean = null;
        }
        if (messageInfoBean == null) {
            return;
        }

        // A payer sees payAmount in the TextView's own colour. Anyone else sees amount in the
        // disabled colour through buildDisabledAmount, which needs context.
        if (isPayer) {
            amountView.setText(buildAmountText(messageInfoBean.payAmount));
        } else {
            amountView.setText(buildDisabledAmount(messageInfoBean.amount));
        }

        if (!TextUtils.isEmpty(messageInfoBean.title)) {
            titleView.setText(messageInfoBean.title);
        }

        contentView.setTag(
                ViewIds.main_tag_order_number,
                messageInfoBean.orderNo
        );
        // The biller name is set directly, with no empty check and no fallback label.
        detailView.setText(messageInfoBean.billerName);

        // The colour is set only for non-payers, so a payer bind leaves detailView with whatever
        // colour it already had.
        if (!isPayer) {
            detailView.setTextColor(context.getResources().getColor(ColorRes2.ppColorTextNormal));
        }

    }

}
