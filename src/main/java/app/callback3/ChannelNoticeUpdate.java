/*
 * Coroutine body that applies a service-state query result to the notice views of a
 * ModelBillNoticeItem. If the result is a successful QueryServiceStateByCategoryIdRsp with a
 * non-empty string list, the strings are joined into the marquee text, the limited-time ad is
 * hidden and the notice layout is shown. A null or empty list hides the notice layout instead. A
 * null or failed result leaves every view unchanged. create makes a fresh instance per
 * continuation from the captured result and item, and invoke runs it at once with Unit.
 */
package app.callback3;

import android.widget.LinearLayout;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.view.ViewExtensionsKt;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.rsp.QueryServiceStateByCategoryIdRsp;
import com.galviza.jalrevo.core.viewmodel.ModelBillNoticeItem;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelNoticeUpdate extends SuspendLambda implements Function2 {
    /**
     * Must be a QueryServiceStateByCategoryIdRsp or null, because invokeSuspend casts it to that
     * type.
     */
    public final CommonResult result;
    public final ModelBillNoticeItem item;

    public ChannelNoticeUpdate(CommonResult commonResult, Continuation continuation, ModelBillNoticeItem modelBillNoticeItem) {
        super(2, continuation);
        this.result = commonResult;
        this.item = modelBillNoticeItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChannelNoticeUpdate(this.result, continuation, this.item);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ChannelNoticeUpdate) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        QueryServiceStateByCategoryIdRsp queryServiceStateByCategoryIdRsp;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        queryServiceStateByCategoryIdRsp = (QueryServiceStateByCategoryIdRsp) this.result;
        if (queryServiceStateByCategoryIdRsp != null && queryServiceStateByCategoryIdRsp.isSuccess()) {
            List<String> list = queryServiceStateByCategoryIdRsp.data;
            // Null and empty data are handled the same way: there is nothing to show, so the whole
            // notice row is hidden.
            if (list == null || list.isEmpty()) {
                // Each view getter can return null, so each view change is skipped when its view
                // is missing.
                LinearLayout channelNoticeLayout = this.item.getChannelNoticeLayout();
                if (channelNoticeLayout != null) {
                    ViewExtensionsKt.setVisibleOrGone(channelNoticeLayout, false);
                }
            } else {
                MarqueeTextView channelNoticeTv = this.item.getChannelNoticeTv();
                if (channelNoticeTv != null) {
                    // Joins the items with three spaces and no prefix or postfix. A limit of -1
                    // means no truncation, so the "..." marker never appears; for ["A","B"] the
                    // text is "A   B".
                    channelNoticeTv.setText(CollectionsKt.joinToString(list, "   ", "", "", -1, "...", null));
                }
                // The notice row and the limited-time ad do not show together: showing notices
                // hides the ad.
                MarqueeViewV2 limitTimeAd = this.item.getLimitTimeAd();
                if (limitTimeAd != null) {
                    ViewExtensionsKt.setVisibleOrGone(limitTimeAd, false);
                }
                LinearLayout channelNoticeLayout = this.item.getChannelNoticeLayout();
                if (channelNoticeLayout != null) {
                    ViewExtensionsKt.setVisibleOrGone(channelNoticeLayout, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
