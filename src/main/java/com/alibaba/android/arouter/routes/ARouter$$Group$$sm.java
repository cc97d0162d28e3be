/*
 * Registers every screen and fragment of the send-money group "sm" in ARouter's route table, keyed
 * by path. ARouter calls loadInto with its shared route map when a path whose group is "sm" is
 * first requested. Each entry records four things: whether the target is an activity or a
 * fragment, the target class, the group name, and an optional map of extra keys to type codes.
 * ARouter uses that type map to convert and inject extras on the target. Every entry here uses
 * priority -1 and extra Integer.MIN_VALUE, which are ARouter's values when a route sets neither.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.send_money.ui.activity.VoucherAndLuckyMoneyListActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransferConfirmActivity;
import com.galviza.jalrevo.send_money.ui.activity.bluetooth.TransferBleScanAndAdvertiseActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileWalletActivity;
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiariesListFragment;
import com.galviza.jalrevo.send_money.ui.activity.CommonAccountTransferHistoryActivity;
import com.galviza.jalrevo.send_money.ui.activity.LocalContactsListActivity;
import com.galviza.jalrevo.send_money.ui.activity.splitbill.AABillSelectUserActivity;
import com.galviza.jalrevo.send_money.ui.activity.AddBeneficiaryActivity;
import com.galviza.jalrevo.send_money.ui.activity.CompensationDetailActivity;
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity;
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransferToCommonAccountActivity;
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileActivity;
import com.galviza.jalrevo.send_money.ui.activity.pay_me.MoneyTransferRecordListActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateResultActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferHomeActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferPaymentSelectActivity;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableDetailActivity;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.BankAccountBeneficiaryActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.ReceiveMoneyResultActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoContactActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity;
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankEmptyHomeFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;

import java.util.AbstractMap;
import java.util.Map;


/**
 * Holds no state; all of its work happens in loadInto, which adds entries to the map it is given.
 */
public class ARouter$$Group$$sm implements IRouteGroup {
  /**
   * Fills atlas with one RouteMeta per path. Map.put replaces any earlier entry with the same key,
   * so every path string must stay unique within this group. Each key must also equal the path
   * passed to RouteMeta.build, or the lookup and the stored path disagree.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means ARouter has no declared extras to type-convert or inject for this
    // route.
    atlas.put("/sm/add_beneficiary", RouteMeta.build(RouteType.ACTIVITY, AddBeneficiaryActivity.class, "/sm/add_beneficiary", "sm", null, -1, Integer.MIN_VALUE));
    // Type codes are ARouter TypeKind ordinals: 0 is boolean, 3 int, 4 long, 7 double, 8 String
    // and 10 Parcelable. Here "extra_data" is 0, a boolean, although most other routes in this
    // group declare that key as 8, a String.
    AbstractMap beneficiaryParams = new HashMap<String, Integer>();
    beneficiaryParams.put("extra_data", 0);
    beneficiaryParams.put("core_order_source_type", 8);
    // The group argument "sm" must match the first path segment, because ARouter picks which group
    // to load from that segment.
    atlas.put("/sm/back_account_beneficiary", RouteMeta.build(RouteType.ACTIVITY, BankAccountBeneficiaryActivity.class, "/sm/back_account_beneficiary", "sm", beneficiaryParams, -1, Integer.MIN_VALUE));
    AbstractMap compensationParams = new HashMap<String, Integer>();
    // Code 8 makes "orderId" a String extra. The same declaration appears on both
    // schedule-transfer detail routes below.
    compensationParams.put("orderId", 8);
    atlas.put("/sm/compensation_detail", RouteMeta.build(RouteType.ACTIVITY, CompensationDetailActivity.class, "/sm/compensation_detail", "sm", compensationParams, -1, Integer.MIN_VALUE));
    // This map declares the same three keys and codes as historyFragmentParams below: bill in/out
    // and status as int (3), bill type as String (8). A change to one target's extras should be
    // mirrored in the other.
    AbstractMap historyActivityParams = new HashMap<String, Integer>();
    historyActivityParams.put("core_bill_in_out", 3);
    historyActivityParams.put("core_bill_type", 8);
    historyActivityParams.put("core_bill_status", 3);
    atlas.put("/sm/money_transfer_history_activity", RouteMeta.build(RouteType.ACTIVITY, MoneyTransferRecordListActivity.class, "/sm/money_transfer_history_activity", "sm", historyActivityParams, -1, Integer.MIN_VALUE));
    AbstractMap historyFragmentParams = new HashMap<String, Integer>();
    historyFragmentParams.put("core_bill_in_out", 3);
    historyFragmentParams.put("core_bill_type", 8);
    historyFragmentParams.put("core_bill_status", 3);
    // RouteType.FRAGMENT makes navigation return a fragment instance rather than start an
    // activity, so the caller must attach the result itself.
    atlas.put("/sm/money_transfer_history_fragment", RouteMeta.build(RouteType.FRAGMENT, MoneyTransferHistoryFragment.class, "/sm/money_transfer_history_fragment", "sm", historyFragmentParams, -1, Integer.MIN_VALUE));
    // Six extras: "isHideInfo" is a boolean (0), "extra_type" an int (3), and the other four
    // Strings (8). The /sm/trans_to_mobile and /sm/personal_transfer routes repeat this set.
    AbstractMap personalTransferParams = new HashMap<String, Integer>();
    personalTransferParams.put("extra_data", 8);
    personalTransferParams.put("MEMBER_ID", 8);
    personalTransferParams.put("phone_number", 8);
    personalTransferParams.put("extra_type", 3);
    personalTransferParams.put("isHideInfo", 0);
    personalTransferParams.put("core_order_source_type", 8);
    atlas.put("/sm/jalrevo_personal_transfer", RouteMeta.build(RouteType.ACTIVITY, TransferToJalreVoInputAmountActivity.class, "/sm/jalrevo_personal_transfer", "sm", personalTransferParams, -1, Integer.MIN_VALUE));
    AbstractMap receiptParams = new HashMap<String, Integer>();
    // A single String (8) id is the only declared extra for the receipt screen.
    receiptParams.put("extra_id", 8);
    atlas.put("/sm/receipt", RouteMeta.build(RouteType.ACTIVITY, TransReceiptActivity.class, "/sm/receipt", "sm", receiptParams, -1, Integer.MIN_VALUE));
    // This route declares no typed extras (null map).
    atlas.put("/sm/receive_money_result", RouteMeta.build(RouteType.ACTIVITY, ReceiveMoneyResultActivity.class, "/sm/receive_money_result", "sm", null, -1, Integer.MIN_VALUE));
    AbstractMap scheduleCreateParams = new HashMap<String, Integer>();
    // Code 7 makes "extra_amount" a double here. At /sm/schedule_transfer_for_bank_unstable the
    // same key is 4, a long, so callers must put the type that matches the target route.
    scheduleCreateParams.put("extra_amount", 7);
    scheduleCreateParams.put("extra_note", 8);
    scheduleCreateParams.put("contact_name", 8);
    scheduleCreateParams.put("extra_data", 8);
    scheduleCreateParams.put("BANK_ACCOUNT_NUMBER", 8);
    scheduleCreateParams.put("extra_type", 3);
    atlas.put("/sm/schedule_transfer_create", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferCreateActivity.class, "/sm/schedule_transfer_create", "sm", scheduleCreateParams, -1, Integer.MIN_VALUE));
    AbstractMap scheduleCreateResultParams = new HashMap<String, Integer>();
    // Code 10 makes "extra_data" a Parcelable on this route, unlike the String or boolean it is on
    // other routes.
    scheduleCreateResultParams.put("extra_data", 10);
    atlas.put("/sm/schedule_transfer_create_result", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferCreateResultActivity.class, "/sm/schedule_transfer_create_result", "sm", scheduleCreateResultParams, -1, Integer.MIN_VALUE));
    // This map uses the same keys and codes as scheduleCreateParams, so both create screens accept
    // an identical extras bundle.
    AbstractMap scheduleCreateV2Params = new HashMap<String, Integer>();
    scheduleCreateV2Params.put("extra_amount", 7);
    scheduleCreateV2Params.put("extra_note", 8);
    scheduleCreateV2Params.put("contact_name", 8);
    scheduleCreateV2Params.put("extra_data", 8);
    scheduleCreateV2Params.put("BANK_ACCOUNT_NUMBER", 8);
    scheduleCreateV2Params.put("extra_type", 3);
    atlas.put("/sm/schedule_transfer_create_v2", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferCreateV2Activity.class, "/sm/schedule_transfer_create_v2", "sm", scheduleCreateV2Params, -1, Integer.MIN_VALUE));
    AbstractMap bankUnstableParams = new HashMap<String, Integer>();
    // Code 4 makes "extra_amount" a long for this screen, compared with the double (7) on the
    // schedule-create routes.
    bankUnstableParams.put("extra_amount", 4);
    bankUnstableParams.put("extra_data", 8);
    // Code 8 makes "core_extra_bank_account_data" a String here and at
    // /sm/select_bank_for_to_bank_activity.
    bankUnstableParams.put("core_extra_bank_account_data", 8);
    atlas.put("/sm/schedule_transfer_for_bank_unstable", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferForBankUnstableHomeActivity.class, "/sm/schedule_transfer_for_bank_unstable", "sm", bankUnstableParams, -1, Integer.MIN_VALUE));
    AbstractMap bankUnstableBeneficiariesParams = new HashMap<String, Integer>();
    bankUnstableBeneficiariesParams.put("extra_data", 8);
    atlas.put("/sm/schedule_transfer_for_bank_unstable_beneficiaries_list", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferForBankUnstableBeneficiariesListActivity.class, "/sm/schedule_transfer_for_bank_unstable_beneficiaries_list", "sm", bankUnstableBeneficiariesParams, -1, Integer.MIN_VALUE));
    AbstractMap bankUnstableDetailParams = new HashMap<String, Integer>();
    bankUnstableDetailParams.put("orderId", 8);
    atlas.put("/sm/schedule_transfer_for_bank_unstable_detail", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferForBankUnstableDetailActivity.class, "/sm/schedule_transfer_for_bank_unstable_detail", "sm", bankUnstableDetailParams, -1, Integer.MIN_VALUE));
    // This route declares no typed extras (null map).
    atlas.put("/sm/schedule_transfer_for_bank_unstable_list", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferForBankUnstableOrderListActivity.class, "/sm/schedule_transfer_for_bank_unstable_list", "sm", null, -1, Integer.MIN_VALUE));
    AbstractMap scheduleHomeParams = new HashMap<String, Integer>();
    // "extra_flag" is an int (3). /sm/schedule_transfer_payment_select declares the same key and
    // type.
    scheduleHomeParams.put("extra_flag", 3);
    atlas.put("/sm/schedule_transfer_home", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferHomeActivity.class, "/sm/schedule_transfer_home", "sm", scheduleHomeParams, -1, Integer.MIN_VALUE));
    AbstractMap scheduleOrderDetailParams = new HashMap<String, Integer>();
    scheduleOrderDetailParams.put("orderId", 8);
    atlas.put("/sm/schedule_transfer_order_detail", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferOrderDetailActivity.class, "/sm/schedule_transfer_order_detail", "sm", scheduleOrderDetailParams, -1, Integer.MIN_VALUE));
    AbstractMap schedulePaymentSelectParams = new HashMap<String, Integer>();
    schedulePaymentSelectParams.put("extra_flag", 3);
    atlas.put("/sm/schedule_transfer_payment_select", RouteMeta.build(RouteType.ACTIVITY, ScheduleTransferPaymentSelectActivity.class, "/sm/schedule_transfer_payment_select", "sm", schedulePaymentSelectParams, -1, Integer.MIN_VALUE));
    AbstractMap selectBankParams = new HashMap<String, Integer>();
    // Both keys are ints (3): "extra_type" and "bank_list_type".
    selectBankParams.put("extra_type", 3);
    selectBankParams.put("bank_list_type", 3);
    atlas.put("/sm/select_bank_activity", RouteMeta.build(RouteType.ACTIVITY, SelectBankActivity.class, "/sm/select_bank_activity", "sm", selectBankParams, -1, Integer.MIN_VALUE));
    AbstractMap selectBankForToBankParams = new HashMap<String, Integer>();
    selectBankForToBankParams.put("core_extra_bank_account_data", 8);
    atlas.put("/sm/select_bank_for_to_bank_activity", RouteMeta.build(RouteType.ACTIVITY, SelectBankForToBankActivity.class, "/sm/select_bank_for_to_bank_activity", "sm", selectBankForToBankParams, -1, Integer.MIN_VALUE));
    // This route declares no typed extras (null map).
    atlas.put("/sm/set_amount", RouteMeta.build(RouteType.ACTIVITY, SetAmountActivity.class, "/sm/set_amount", "sm", null, -1, Integer.MIN_VALUE));
    AbstractMap transToBankParams = new HashMap<String, Integer>();
    // "accountNo" and "core_order_source_type" are Strings (8). The /sm/trans_to_bank_home
    // fragment declares the same pair.
    transToBankParams.put("accountNo", 8);
    transToBankParams.put("core_order_source_type", 8);
    atlas.put("/sm/trans_to_bank", RouteMeta.build(RouteType.ACTIVITY, TransferToBankAccountActivity.class, "/sm/trans_to_bank", "sm", transToBankParams, -1, Integer.MIN_VALUE));
    atlas.put("/sm/trans_to_bank_confirm", RouteMeta.build(RouteType.ACTIVITY, TransferToBankInputAmountActivity.class, "/sm/trans_to_bank_confirm", "sm", null, -1, Integer.MIN_VALUE));
    // This is a fragment route with no declared extras. Like the other fragment routes, navigation
    // returns an instance for the caller to attach.
    atlas.put("/sm/trans_to_bank_empty", RouteMeta.build(RouteType.FRAGMENT, TransferToBankEmptyHomeFragment.class, "/sm/trans_to_bank_empty", "sm", null, -1, Integer.MIN_VALUE));
    AbstractMap transToBankHomeParams = new HashMap<String, Integer>();
    transToBankHomeParams.put("accountNo", 8);
    transToBankHomeParams.put("core_order_source_type", 8);
    atlas.put("/sm/trans_to_bank_home", RouteMeta.build(RouteType.FRAGMENT, TransferToBankHomeFragment.class, "/sm/trans_to_bank_home", "sm", transToBankHomeParams, -1, Integer.MIN_VALUE));
    AbstractMap commonAccountParams = new HashMap<String, Integer>();
    commonAccountParams.put("extra_data", 8);
    commonAccountParams.put("extra_type", 3);
    commonAccountParams.put("core_order_source_type", 8);
    atlas.put("/sm/trans_to_common_account", RouteMeta.build(RouteType.ACTIVITY, TransferToCommonAccountActivity.class, "/sm/trans_to_common_account", "sm", commonAccountParams, -1, Integer.MIN_VALUE));
    AbstractMap transToMobileParams = new HashMap<String, Integer>();
    // "is_send" is a boolean (0) added to the same six extras as the personal-transfer map, giving
    // seven keys.
    transToMobileParams.put("is_send", 0);
    transToMobileParams.put("extra_data", 8);
    transToMobileParams.put("MEMBER_ID", 8);
    transToMobileParams.put("phone_number", 8);
    transToMobileParams.put("extra_type", 3);
    transToMobileParams.put("isHideInfo", 0);
    transToMobileParams.put("core_order_source_type", 8);
    atlas.put("/sm/trans_to_mobile", RouteMeta.build(RouteType.ACTIVITY, TransferToMobileActivity.class, "/sm/trans_to_mobile", "sm", transToMobileParams, -1, Integer.MIN_VALUE));
    AbstractMap jalreVoHomeParams = new HashMap<String, Integer>();
    // The only extra declared for this fragment is "core_order_source_type", as a String (8).
    jalreVoHomeParams.put("core_order_source_type", 8);
    atlas.put("/sm/trans_to_jalrevo_home", RouteMeta.build(RouteType.FRAGMENT, TransferToJalreVoHomeFragment.class, "/sm/trans_to_jalrevo_home", "sm", jalreVoHomeParams, -1, Integer.MIN_VALUE));
    AbstractMap jalreVoContactParams = new HashMap<String, Integer>();
    // Both "MEMBER_ID" and "core_order_source_type" are Strings (8).
    jalreVoContactParams.put("MEMBER_ID", 8);
    jalreVoContactParams.put("core_order_source_type", 8);
    atlas.put("/sm/transfer_to_jalrevo_contact", RouteMeta.build(RouteType.ACTIVITY, TransferToJalreVoContactActivity.class, "/sm/transfer_to_jalrevo_contact", "sm", jalreVoContactParams, -1, Integer.MIN_VALUE));
    // This route declares no typed extras (null map).
    atlas.put("/sm/transfer_via_ussd", RouteMeta.build(RouteType.ACTIVITY, TransferViaUssdActivity.class, "/sm/transfer_via_ussd", "sm", null, -1, Integer.MIN_VALUE));
    AbstractMap aaBillSelectUserParams = new HashMap<String, Integer>();
    // "groupName" is a String (8) extra.
    aaBillSelectUserParams.put("groupName", 8);
    atlas.put("/sm/aa_bill_select_user", RouteMeta.build(RouteType.ACTIVITY, AABillSelectUserActivity.class, "/sm/aa_bill_select_user", "sm", aaBillSelectUserParams, -1, Integer.MIN_VALUE));
    atlas.put("/sm/local_contacts_list", RouteMeta.build(RouteType.ACTIVITY, LocalContactsListActivity.class, "/sm/local_contacts_list", "sm", null, -1, Integer.MIN_VALUE));
    AbstractMap personalTransferParams2 = new HashMap<String, Integer>();
    // Same six keys and codes as personalTransferParams, only put in a different order. Order does
    // not matter in a HashMap.
    personalTransferParams2.put("extra_data", 8); personalTransferParams2.put("extra_type", 3); personalTransferParams2.put("core_order_source_type", 8); personalTransferParams2.put("MEMBER_ID", 8); personalTransferParams2.put("phone_number", 8); personalTransferParams2.put("isHideInfo", 0);
    atlas.put("/sm/personal_transfer", RouteMeta.build(RouteType.ACTIVITY, CommonAccountTransferHistoryActivity.class, "/sm/personal_transfer", "sm", personalTransferParams2, -1, Integer.MIN_VALUE));
    // This fragment route has no declared extras, and neither do the four activity routes after
    // it.
    atlas.put("/sm/recent_contact", RouteMeta.build(RouteType.FRAGMENT, BeneficiariesListFragment.class, "/sm/recent_contact", "sm", null, -1, Integer.MIN_VALUE));
    atlas.put("/sm/trans_to_wallet", RouteMeta.build(RouteType.ACTIVITY, TransferToMobileWalletActivity.class, "/sm/trans_to_wallet", "sm", null, -1, Integer.MIN_VALUE));
    atlas.put("/sm/transfer_ble_scan_and_advertise_activity", RouteMeta.build(RouteType.ACTIVITY, TransferBleScanAndAdvertiseActivity.class, "/sm/transfer_ble_scan_and_advertise_activity", "sm", null, -1, Integer.MIN_VALUE));
    atlas.put("/sm/transfer_confirm", RouteMeta.build(RouteType.ACTIVITY, TransferConfirmActivity.class, "/sm/transfer_confirm", "sm", null, -1, Integer.MIN_VALUE));
    atlas.put("/sm/voucher_luckymoney_list", RouteMeta.build(RouteType.ACTIVITY, VoucherAndLuckyMoneyListActivity.class, "/sm/voucher_luckymoney_list", "sm", null, -1, Integer.MIN_VALUE));
  }
}
