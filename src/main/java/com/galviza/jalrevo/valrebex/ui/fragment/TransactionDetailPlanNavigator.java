/*
 * Opens the plan detail page through ARouter from a transaction detail, as a no-argument Kotlin
 * callback that returns Unit. The order number sent depends on the fragment's plan type: for "r1"
 * it is the fragment's own order id, otherwise the info's original order number. The plan type
 * itself is passed on as transType.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionDetailPlanNavigator implements Function0 {
    public final int type;
    public final TransactionDetailFragment fragment;
    public final GetOrderDetailResp.OrderDetailInfo info;

    public TransactionDetailPlanNavigator(TransactionDetailFragment fragment, GetOrderDetailResp.OrderDetailInfo info, int type) {
        this.type = type;
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public Object invoke() {
        return switch (type) {
            case 0 -> {
                // Example: with plan type "r2", orderNo is info.getOrgOrderNo() and transType is
                // "r2"; both branches build this same request, so type has no effect.
                ARouter.getInstance().build("/manage_money/plan_detail_activity")
                        .withString("orderNo", "r1".equals(fragment.getPlanType())
                                ? fragment.getOrderId() : info.getOrgOrderNo())
                        .withString("transType", fragment.getPlanType()).navigation();
                yield Unit.INSTANCE;
            }
            default -> {
                ARouter.getInstance().build("/manage_money/plan_detail_activity")
                        .withString("orderNo", "r1".equals(fragment.getPlanType())
                                ? fragment.getOrderId() : info.getOrgOrderNo())
                        .withString("transType", fragment.getPlanType()).navigation();
                yield Unit.INSTANCE;
            }
        };
    }
}
