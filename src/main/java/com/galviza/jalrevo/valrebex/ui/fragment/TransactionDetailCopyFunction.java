/*
 * Copies the order's transaction id to the clipboard and shows a long toast with the copy-success
 * text. It returns Unit so it can act as a Kotlin no-argument callback.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionDetailCopyFunction implements Function0 {
    public final int type;
    public final GetOrderDetailResp.OrderDetailInfo info;

    public TransactionDetailCopyFunction(GetOrderDetailResp.OrderDetailInfo info, int type) {
        this.type = type;
        this.info = info;
    }

    @Override
    public Object invoke() {
        // Both branches run the same steps, so the value of type does not change what happens.
        return switch (type) {
            case 0 -> {
                ClipboardUtils.copyText(info.getTransactionId());
                ToastUtils.showLong(ResourceIds.core_copy_success);
                yield Unit.INSTANCE;
            }
            default -> {
                ClipboardUtils.copyText(info.getTransactionId());
                ToastUtils.showLong(ResourceIds.core_copy_success);
                yield Unit.INSTANCE;
            }
        };
    }
}
