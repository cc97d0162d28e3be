/*
 * Registers the manage_money route table for the ARouter library. loadInto puts one RouteMeta per
 * path into the map the caller passes in, so a later navigation by path string can find the target
 * class and its route type. Each entry's key repeats the path given to RouteMeta.build, and every
 * entry names the group manage_money, which matches the path prefix. The class holds no state, so
 * calling loadInto again only rewrites the same keys with new RouteMeta objects.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxAutoSaveActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxAutoSaveOperationActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxCampaignMainActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxDepositWithdrawActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxOrderDetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxOrderResultActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxTransactionHistoryActivity;
import com.galviza.jalrevo.valrebex.ui.activity.CreatePlanActivity;
import com.galviza.jalrevo.valrebex.ui.activity.DetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.WelvaRoOrderForBreakResultActivity;
import com.galviza.jalrevo.valrebex.ui.activity.WelvaRoPreviewActivity;
import com.galviza.jalrevo.valrebex.ui.activity.WelvaRoR2PreviewActivity;
import com.galviza.jalrevo.valrebex.ui.activity.FundTransactionHistoryActivity;
import com.galviza.jalrevo.valrebex.ui.activity.InsuranceTakePhotoActivity;
import com.galviza.jalrevo.valrebex.ui.activity.PaybackDetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.PlanBreakPreDetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.SavingAdvancePreviewActivity;
import com.galviza.jalrevo.valrebex.ui.activity.SelectStateActivity;
import com.galviza.jalrevo.valrebex.ui.activity.SpendSavePreviewActivity;
import com.galviza.jalrevo.valrebex.ui.activity.TargetSavingsTransactionHistoryActivity;
import com.galviza.jalrevo.valrebex.ui.activity.TransactionHistoryActivity;
import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoActivity;
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserUseCouponDialogFragment;
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxUseCouponResultDialogFragment;
import com.galviza.jalrevo.valrebex.ui.dialog.WealthMoreDialogFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.NewUserIntroductionFragment;

import java.util.AbstractMap;
import java.util.Map;


/**
 * Implements IRouteGroup, and the class name ends with the same group name that every entry below
 * passes to RouteMeta.build.
 */
public class ARouter$$Group$$manage_money implements IRouteGroup {
  /**
   * Adds 28 entries to atlas: 24 of type ACTIVITY and 4 of type FRAGMENT. Map.put replaces any
   * earlier value for the same key, so two entries sharing a path would leave only the later one.
   * Any route already in atlas under one of these paths is also overwritten. Every entry passes -1
   * and Integer.MIN_VALUE as the last two build arguments.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes with no extras pass null as the parameter map; only the auto-save operation route
    // below declares one.
    atlas.put("/manage_money/cash_box_auto_save_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxAutoSaveActivity.class, "/manage_money/cash_box_auto_save_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // A raw AbstractMap that maps each extra name to an Integer type code, the shape
    // RouteMeta.build takes; it is built fresh here so it belongs only to the next entry.
    AbstractMap params = new HashMap<String, Integer>();
    // Declares the route's single extra, extra_entry_type, with type code 8.
    params.put("extra_entry_type", 8);
    atlas.put("/manage_money/cash_box_auto_save_operation_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxAutoSaveOperationActivity.class, "/manage_money/cash_box_auto_save_operation_activity", "manage_money", params, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_campaign_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxCampaignMainActivity.class, "/manage_money/cash_box_campaign_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_deposit_withdraw_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxDepositWithdrawActivity.class, "/manage_money/cash_box_deposit_withdraw_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_main_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxMainActivity.class, "/manage_money/cash_box_main_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_order_detail_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxOrderDetailActivity.class, "/manage_money/cash_box_order_detail_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // The path and class names differ here: cash_box_order_preview_activity opens
    // SavingAdvancePreviewActivity, so trace this screen by its path rather than its class name.
    atlas.put("/manage_money/cash_box_order_preview_activity", RouteMeta.build(RouteType.ACTIVITY, SavingAdvancePreviewActivity.class, "/manage_money/cash_box_order_preview_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_order_result_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxOrderResultActivity.class, "/manage_money/cash_box_order_result_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // The cash_box prefix in the path does not appear in the class name; this entry opens
    // SelectStateActivity.
    atlas.put("/manage_money/cash_box_select_state_activity", RouteMeta.build(RouteType.ACTIVITY, SelectStateActivity.class, "/manage_money/cash_box_select_state_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_transaction_history_activity", RouteMeta.build(RouteType.ACTIVITY, CashBoxTransactionHistoryActivity.class, "/manage_money/cash_box_transaction_history_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // This dialog fragment is registered as RouteType.FRAGMENT, the same type as a plain fragment,
    // so the route is built as a fragment rather than started as an activity.
    atlas.put("/manage_money/cash_box_use_coupon_fragment", RouteMeta.build(RouteType.FRAGMENT, CashBoxNewUserUseCouponDialogFragment.class, "/manage_money/cash_box_use_coupon_fragment", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/cash_box_use_coupon_result_fragment", RouteMeta.build(RouteType.FRAGMENT, CashBoxUseCouponResultDialogFragment.class, "/manage_money/cash_box_use_coupon_result_fragment", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/create_plan_activity", RouteMeta.build(RouteType.ACTIVITY, CreatePlanActivity.class, "/manage_money/create_plan_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/detail_activity", RouteMeta.build(RouteType.ACTIVITY, DetailActivity.class, "/manage_money/detail_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // The path speaks of a fixed saving while the class is WelvaRoOrderForBreakResultActivity;
    // this is the only route to that class in this group.
    atlas.put("/manage_money/fixed_saving_order_for_break_result_activity", RouteMeta.build(RouteType.ACTIVITY, WelvaRoOrderForBreakResultActivity.class, "/manage_money/fixed_saving_order_for_break_result_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/fund_transaction_history_activity", RouteMeta.build(RouteType.ACTIVITY, FundTransactionHistoryActivity.class, "/manage_money/fund_transaction_history_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/insurance_take_photo_activity", RouteMeta.build(RouteType.ACTIVITY, InsuranceTakePhotoActivity.class, "/manage_money/insurance_take_photo_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // "loading_activity" resolves to UserWelvaRoActivity. Keep the path string unchanged while
    // callers still navigate to it.
    atlas.put("/manage_money/loading_activity", RouteMeta.build(RouteType.ACTIVITY, UserWelvaRoActivity.class, "/manage_money/loading_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // Despite the _activity suffix in the path, this entry is typed FRAGMENT and points at
    // NewUserIntroductionFragment, so it cannot be started the way the activity routes around it
    // are.
    atlas.put("/manage_money/new_user_introduction_activity", RouteMeta.build(RouteType.FRAGMENT, NewUserIntroductionFragment.class, "/manage_money/new_user_introduction_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // order_preview_activity and the r2 path on the next line point at two distinct preview
    // classes, so they stay separate routes.
    atlas.put("/manage_money/order_preview_activity", RouteMeta.build(RouteType.ACTIVITY, WelvaRoPreviewActivity.class, "/manage_money/order_preview_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/order_r2_preview_activity", RouteMeta.build(RouteType.ACTIVITY, WelvaRoR2PreviewActivity.class, "/manage_money/order_r2_preview_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/pay_back_detail_activity", RouteMeta.build(RouteType.ACTIVITY, PaybackDetailActivity.class, "/manage_money/pay_back_detail_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/plan_break_pre_activity", RouteMeta.build(RouteType.ACTIVITY, PlanBreakPreDetailActivity.class, "/manage_money/plan_break_pre_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/plan_detail_activity", RouteMeta.build(RouteType.ACTIVITY, PlanDetailActivity.class, "/manage_money/plan_detail_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/spend_save_preview_activity", RouteMeta.build(RouteType.ACTIVITY, SpendSavePreviewActivity.class, "/manage_money/spend_save_preview_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/target_savings_transaction_history_activity", RouteMeta.build(RouteType.ACTIVITY, TargetSavingsTransactionHistoryActivity.class, "/manage_money/target_savings_transaction_history_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    atlas.put("/manage_money/transaction_history_activity", RouteMeta.build(RouteType.ACTIVITY, TransactionHistoryActivity.class, "/manage_money/transaction_history_activity", "manage_money", null, -1, Integer.MIN_VALUE));
    // This is the last fragment entry; WealthMoreDialogFragment is reachable only through this
    // path within this group.
    atlas.put("/manage_money/wealth_more_dialog", RouteMeta.build(RouteType.FRAGMENT, WealthMoreDialogFragment.class, "/manage_money/wealth_more_dialog", "manage_money", null, -1, Integer.MIN_VALUE));
  }
}
