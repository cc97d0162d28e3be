/*
 * Decides, per transaction type code, whether the newer checkout screens apply, and turns a code
 * into a localized label. The three static arrays are membership tables. Each isUse method tests a
 * code against one or both of them and returns true only if BaseApplication.isNG() is also true,
 * so a listed code still yields false when that flag is off. translateTransType does not use the
 * arrays: it maps a code to a string resource through the application Context and returns "" for
 * empty or unknown codes. No state is kept between calls.
 */
package com.galviza.jalrevo.core.bean.bill;

import android.content.Context;
import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseApplication;

import app.resources9.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TransTypeUtils {

    /**
     * 使用新收银台的
     */
    static final String[] NEW_PAYMENT_METHOD_TRANS_TYPES = {
            "k2", "i8", "i7", "i6", "i5", "i4",      "i3", "i2",
            "h1", "h0", "g9", "29", "44", "b2",      "16", "t2",
            "15", "17", "34", "n8", "p5", "p6",      "p7", "p8",
            "p9", "q0", "04", "34", "p4",
            "t3", "03", "96", "p2",
            //other
            "01", "02", "u3", "u4"
    };

    /**
     * 使用新收银台的交易类型列表
     */
    static final String[] NEW_CASHIER_DESK_TRANS_TYPES = {
            //other
            "r1", "t5", "t6", "s9", "t1", "v3", "r2","x5"
    };

    /**
     * 使用新收银台的, 弹窗选择支付方式的交易类型列表
     */
    static final String[] NEW_DIALOG_PAYMENT_METHOD_TRANS_TYPES = {
            "k2", "i8", "i7", "i6", "i5", "i4",      "i3", "i2",
            "h1", "h0", "g9", "29", "44", "b2",      "16", "t2",
            "15", "17", "34", "n8", "p5", "p6",      "p7", "p8",
            "p9", "q0", "04", "34", "p4",
            "03", "96", "p2",
            //other
            "01", "02",
    };

    /**
     * 是否使用新的收银台
     */
    public static boolean isUseNewCashierDesk(String trans) {
        // Stays false for codes in neither list, without the isNG flag being read.
        boolean isUse = false;
        // A fresh list joining both arrays is built on every call, so "r1" (cashier list only) and
        // "k2" (payment list only) both pass the membership test. A null trans matches nothing and
        // gives false.
        List<String> listTemp = new ArrayList<>();
        Collections.addAll(listTemp, NEW_CASHIER_DESK_TRANS_TYPES);
        Collections.addAll(listTemp, NEW_PAYMENT_METHOD_TRANS_TYPES);
        if (listTemp.contains(trans)) {
            isUse = BaseApplication.isNG();
        }

        return isUse;
    }

    /**
     * 支付方式: 是否使用新的收银台
     * {@link TransTypeUtils#NEW_PAYMENT_METHOD_TRANS_TYPES}
     */
    public static boolean isUseNewPaymentMethod(String trans) {
        // Arrays.asList wraps the array without copying, so contains scans the array directly. A
        // null or unlisted code returns false before isNG() is called, because && short-circuits.
        List<String> list = Arrays.asList(NEW_PAYMENT_METHOD_TRANS_TYPES);
        return list.contains(trans) && BaseApplication.isNG();
    }

    /**
     * 这种交易类型, 是否使用新的查询支付方式的弹窗
     */
    public static boolean isUseNewQueryPaymentMethodDialog(String trans) {
        // Differs from isUseNewPaymentMethod only in the table used: "t3" always returns false
        // here but can return true there.
        List<String> list = Arrays.asList(NEW_DIALOG_PAYMENT_METHOD_TRANS_TYPES);
        return list.contains(trans) && BaseApplication.isNG();
    }

    /**
     * The code is compared as one whole string and is not split on commas. A case label such as
     * "03,u3,u4,s7" matches only that exact joined text, so "u3" alone falls to default and gives
     * "", while "u4" alone hits its own case and yields core_pay_shop.
     */
    public static String translateTransType(String transType) {
        // Needed before the switch, because switching on a null String throws
        // NullPointerException; null and "" return "" here, before any Context is fetched.
        if (TextUtils.isEmpty(transType)) {
            return "";
        }
        String str = "";
        // Labels come from the application Context, so they follow its current locale; a null
        // Context would fail at the first getString call.
        Context context = BaseApplication.getContext();
        switch (transType) {
            case "03,u3,u4,s7":
                str = context.getString(ResourceIds.core_money_transfer);
                break;
            case "u4":
                str = context.getString(ResourceIds.core_pay_shop);
                break;
            // "50,99" and "99" share the refund label by falling through to one body.
            case "50,99":
            case "99":
                str = context.getString(ResourceIds.core_refund);
                break;
            case "02":
                str = context.getString(ResourceIds.core_withdraw);
                break;
            case "03":
                str = context.getString(ResourceIds.core_money_transfer);
                break;
            case "04":
                str = context.getString(ResourceIds.core_top_up_airtime);
                break;
            case "41,40,54":
                str = context.getString(ResourceIds.core_disbursement);
                break;
            case "01,89,q4,41,54,x1":
                str = context.getString(ResourceIds.core_add_money);
                break;
            case "24,35,54":
                str = context.getString(ResourceIds.core_merchant);
                break;
            case "f9":
                str = context.getString(ResourceIds.core_prepay_top_up);
                break;
            case "15":
                str = context.getString(ResourceIds.core_water);
                break;
            case "16":
                str = context.getString(ResourceIds.core_electricity);
                break;
            case "17":
                str = context.getString(ResourceIds.core_tv);
                break;
            case "29":
                str = context.getString(ResourceIds.core_internet);
                break;
            case "34":
                str = context.getString(ResourceIds.core_buy_bundle);
                break;
            case "36":
                str = context.getString(ResourceIds.core_auto_deduct);
                break;
            case "60":
                str = context.getString(ResourceIds.core_interbank_transfer);
                break;
            case "96":
                str = context.getString(ResourceIds.core_betting);
                break;
            case "t3":
                str = context.getString(ResourceIds.core_sell_airtime);
                break;
            case "26":
                str = context.getString(ResourceIds.core_commission);
                break;
            case "t2":
                str = context.getString(ResourceIds.core_daily_flash_sales);
                break;
            case "h1":
                str = context.getString(ResourceIds.core_education);
                break;
            case "g7":
                str = context.getString(ResourceIds.core_ok_card);
                break;
            case "c3":
                str = context.getString(ResourceIds.core_group_discount);
                break;
            case "22":
            case "47":
                str = context.getString(ResourceIds.core_p2p_cash_in);
                break;
            case "23":
            case "48":
                str = context.getString(ResourceIds.core_p2p_cash_out);
                break;
            // Both the single "46" and the joined "46,49" give the lucky money label.
            case "46":
            case "46,49":
                str = context.getString(ResourceIds.core_lucky_money);
                break;
            case "i2":
                str = context.getString(ResourceIds.core_biller_government_payments);
                break;
            case "i3":
                str = context.getString(ResourceIds.core_biller_invoice_payments);
                break;
            case "i4":
                str = context.getString(ResourceIds.core_biller_travel_hotel_payments);
                break;
            case "i5":
                str = context.getString(ResourceIds.core_biller_financial_services_payments);
                break;
            case "i6":
                str = context.getString(ResourceIds.core_biller_bankone_mfbs_payments);
                break;
            case "i7":
                str = context.getString(ResourceIds.core_biller_products_services_payments);
                break;
            case "i8":
                str = context.getString(ResourceIds.core_biller_cowry_card_payments);
                break;
            case "k2":
                str = context.getString(ResourceIds.core_biller_waec_payments);
                break;
            case "t4":
                str = context.getString(ResourceIds.core_activity);
                break;
            case "j4":
                str = context.getString(ResourceIds.core_early_refund);
                break;
            case "v6":
                str = context.getString(ResourceIds.core_ussd_charge);
                break;
            case "r1":
                str = context.getString(ResourceIds.core_fixed_saving);
                break;
            case "84,85":
                str = context.getString(ResourceIds.core_repay_loan);
                break;
            case "h4":
                str = context.getString(ResourceIds.core_nearby_offers);
                break;
            case "86,87":
                str = context.getString(ResourceIds.core_qrcode);
                break;
            case "t5,t6,u8":
                str = context.getString(ResourceIds.core_jalrevo_payment_cash_box);
                break;
            case "r2":
                str = context.getString(ResourceIds.core_fixed_saving_paid);
                break;
            case "u1":
                str = context.getString(ResourceIds.core_jalrevo_plus);
                break;
            case "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0":
                str = context.getString(ResourceIds.core_debit_card);
                break;
            case "g9":
                str = context.getString(ResourceIds.core_transportation_tolls);
                break;
            case "44":
                str = context.getString(ResourceIds.core_insurance);
                break;
            case "w2":
                str = context.getString(ResourceIds.core_geniex_data);
                break;
            case "w3":
                str = context.getString(ResourceIds.core_geniex_recharge);
                break;
            case "f4":
                str = context.getString(ResourceIds.core_grab);
                break;
            case "e6":
                str = context.getString(ResourceIds.core_palmbuy);
                break;
            case "h0":
                str = context.getString(ResourceIds.core_religious);
                break;
            case "p5":
                str = context.getString(ResourceIds.core_biller_online_shopping_payments);
                break;
            case "p6":
                str = context.getString(ResourceIds.core_biller_event_ticket_payments);
                break;
            case "p7":
                str = context.getString(ResourceIds.core_biller_dues_and_service_charge_payments);
                break;
            case "p8":
                str = context.getString(ResourceIds.core_biller_credit_and_loans_payments);
                break;
            case "p9":
                str = context.getString(ResourceIds.core_biller_commerce_retail_trade_payments);
                break;
            case "q0":
                str = context.getString(ResourceIds.core_biller_associations_and_societies_payments);
                break;
            // Any code not listed, such as "s7" on its own, leaves str as "".
            default:
                break;
        }
        return str;

    }
}
