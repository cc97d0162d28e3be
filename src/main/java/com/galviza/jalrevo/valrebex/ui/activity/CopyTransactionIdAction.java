package com.galviza.jalrevo.valrebex.ui.activity;

import app.resources9.ResourceIds;

import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Copies the order's transaction id to the clipboard and confirms with a short toast. orderInfo
 * must be non-null, or invoke throws a NullPointerException.
 */
public final class CopyTransactionIdAction implements Function0 {
    public final GetOrderDetailResp.OrderDetailInfo orderInfo;

    public CopyTransactionIdAction(GetOrderDetailResp.OrderDetailInfo orderDetailInfo) {
        this.orderInfo = orderDetailInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ClipboardUtils.copyText(this.orderInfo.getTransactionId());
        ToastUtils.showShort(ResourceIds.core_copy_success);
        return Unit.INSTANCE;
    }
}
