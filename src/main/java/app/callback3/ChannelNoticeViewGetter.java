/*
 * Looks up one child view of a ModelBillNoticeItem on demand, chosen by index: 0 gives the
 * limited-time offer text, 1 the notice layout, and any other index the notice text. The index is
 * fixed when the instance is built, so each instance always returns the same view.
 */
package app.callback3;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.viewmodel.ModelBillNoticeItem;

public final class ChannelNoticeViewGetter implements kotlin.jvm.functions.Function0 {
    public ChannelNoticeViewGetter(ModelBillNoticeItem modelBillNoticeItem, int index) {
        this.index = index;
        this.item = modelBillNoticeItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0: {
                return item.findViewById(CoreResourceRefs.tv_limit_time_offer);
            }
            case 1: {
                return item.findViewById(CoreResourceRefs.ll_channel_notice);
            }
            // Any index other than 0 or 1, including a negative one, reaches this branch.
            default: {
                return item.findViewById(CoreResourceRefs.tv_channel_notice);
            }
        }
    }
    public final int index;
    public final ModelBillNoticeItem item;
}
