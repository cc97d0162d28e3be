/*
 * Coroutine body that fills a ModelDataPlanFlashSaleItem from a flash-sale result. On success it
 * reads the FlashSaleDataBundleBeanV2 payload in three parts. A non-empty title goes into the sale
 * time title, and non-empty rule text shows the info icon with a click listener. A non-null item
 * list drives visibility, countdown setup, the adapter contents and a restarted countdown job. A
 * failed result changes nothing, and create and invoke make and run a fresh instance per
 * continuation with Unit.
 */
package app.callback3;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.valrebex.ui.ActionClickListener;
import app.util4.AppUtils2;
import app.view.ViewExtensionsKt;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.FlashSaleDataBundleBeanV2;
import com.galviza.jalrevo.core.bean.RecommendedItem;
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem;

import coroutines.SuspendLambda;

import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlashSaleUpdate extends SuspendLambda implements Function2 {
    /**
     * Must be a non-null CommonBeanResult, because invokeSuspend casts it and calls isSuccess
     * without a null check.
     */
    public final CommonResult result;
    public final ModelDataPlanFlashSaleItem item;

    public FlashSaleUpdate(CommonResult commonResult, Continuation continuation, ModelDataPlanFlashSaleItem modelDataPlanFlashSaleItem) {
        super(2, continuation);
        this.result = commonResult;
        this.item = modelDataPlanFlashSaleItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlashSaleUpdate(this.result, continuation, this.item);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((FlashSaleUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CommonBeanResult commonBeanResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        commonBeanResult = (CommonBeanResult) this.result;
        if (commonBeanResult.isSuccess()) {
            ModelDataPlanFlashSaleItem modelDataPlanFlashSaleItem = this.item;
            FlashSaleDataBundleBeanV2 data = (FlashSaleDataBundleBeanV2) commonBeanResult.data;
            // The title is set only when it is non-empty, so a blank title keeps whatever text the
            // view already had.
            if (!TextUtils.isEmpty(data != null ? data.title : null)) {
                TextView tvSaleTimeTitle = ModelDataPlanFlashSaleItem.getSaleTimeTitleTv(modelDataPlanFlashSaleItem);
                FlashSaleDataBundleBeanV2 titleData = (FlashSaleDataBundleBeanV2) commonBeanResult.data;
                tvSaleTimeTitle.setText(titleData != null ? titleData.title : null);
            }
            FlashSaleDataBundleBeanV2 ruleData = (FlashSaleDataBundleBeanV2) commonBeanResult.data;
            String ruleContent = ruleData != null ? ruleData.ruleContent : null;
            // Without rule text the icon is hidden, so a listener set on an earlier bind cannot be
            // clicked.
            if (!TextUtils.isEmpty(ruleContent)) {
                IconicsImageView ivInfoIcon = ModelDataPlanFlashSaleItem.getInfoIcon(modelDataPlanFlashSaleItem);
                if (ivInfoIcon != null) {
                    ViewExtensionsKt.setVisibleOrGone(ivInfoIcon, true);
                }
                View viewById = ModelDataPlanFlashSaleItem.getInfoIcon(modelDataPlanFlashSaleItem);
                if (viewById != null) {
                    // The listener captures the whole result, so a click works with this
                    // response's data.
                    viewById.setOnClickListener(new ActionClickListener(modelDataPlanFlashSaleItem, 3, commonBeanResult, false));
                }
            } else {
                IconicsImageView ivInfoIcon = ModelDataPlanFlashSaleItem.getInfoIcon(modelDataPlanFlashSaleItem);
                if (ivInfoIcon != null) {
                    ViewExtensionsKt.setVisibleOrGone(ivInfoIcon, false);
                }
            }
            FlashSaleDataBundleBeanV2 itemsData = (FlashSaleDataBundleBeanV2) commonBeanResult.data;
            List<RecommendedItem> list = itemsData != null ? itemsData.items : null;
            // A null list skips every step below and leaves visibility, adapter and countdown as
            // they were. An empty list hides the item but still resets the adapter and restarts
            // the countdown.
            if (list != null) {
                modelDataPlanFlashSaleItem.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                // Runs before setList, so the adapter receives the list after initCountdowns has
                // processed it.
                AppUtils2.initCountdowns(list);
                ModelDataPlanFlashSaleItem.getBundlesAdapter(modelDataPlanFlashSaleItem).setList(list);
                FlashSaleDataBundleBeanV2 countdownData = (FlashSaleDataBundleBeanV2) commonBeanResult.data;
                // Stop the running countdown before starting a new one
                Job coroutineJob = modelDataPlanFlashSaleItem.countdownJob;
                // Only an active job is cancelled; a null or finished job is left alone before
                // startCountdown runs.
                if (coroutineJob != null && coroutineJob.isActive()) {
                    Job activeJob = modelDataPlanFlashSaleItem.countdownJob;
                    if (activeJob != null) {
                        activeJob.cancel(null);
                    }
                }
                modelDataPlanFlashSaleItem.startCountdown(countdownData);
            }
        }
        return Unit.INSTANCE;
    }
}
