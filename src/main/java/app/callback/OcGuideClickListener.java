/*
 * Click handler for the guide fragment, where viewIndex picks the behaviour: 0 returns to home
 * through the host activity, and every other index runs the open action. The open action sends
 * logged-out users to the login route. Otherwise it reads the fragment's mainPageData to choose
 * between a result page saying when to retry, the protocol page, or no navigation at all. It then
 * records a click event in each of those cases.
 */
package app.callback;

import android.os.BaseBundle;
import android.view.View;

import app.config.ProviderHolder;
import app.util.HandlerWrapper;
import app.util.StatisticsUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultData;
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData;
import com.galviza.jalrevo.credit.ui.fragment.OcGuideFragment;

import kotlin.Unit;

public final class OcGuideClickListener implements View.OnClickListener {
    public final int viewIndex;
    public final OcGuideFragment fragment;

    public OcGuideClickListener(OcGuideFragment fragment, int viewIndex) {
        this.viewIndex = viewIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OcGuideFragment instance = this.fragment;
        switch (this.viewIndex) {
            case 0: {
                // The cast requires the host to be a BaseActivity; getActivity() returns null once
                // the fragment is detached, and in that case nothing happens.
                BaseActivity activity = (BaseActivity) instance.getActivity();
                if (activity != null) {
                    activity.goBackToHome();
                }
                break;
            }
            default: {
                if (!BaseApplication.hasLogin()) {
                    ARouter.getInstance().build("/account/login").navigation(instance.getContext());
                } else {
                    ProviderHolder.getInstance().index = 1;
                    OkCardMainPageRspData okCardMainPageRspData = instance.mainPageData;
                    Integer flexiRemainingDays;
                    int remainingDays = 0;
                    // A missing page data object or a null remaining-days value both count as 0,
                    // which leads to the wallet check below.
                    if (okCardMainPageRspData != null && (flexiRemainingDays = okCardMainPageRspData.getFlexiRemainingDays()) != null) {
                        remainingDays = flexiRemainingDays;
                    }
                    Object obj = null;
                    if (remainingDays > 0) {
                        // Applying is still blocked: show the result page with the remaining waiting days
                        StringBuilder stringBuilder = new StringBuilder();
                        // With 3 remaining days the message becomes "Please try again after 3
                        // days"; the number is re-read from mainPageData rather than taken from
                        // remainingDays.
                        stringBuilder.append("Please try again after ");
                        OkCardMainPageRspData okCardMainPageRspData2 = instance.mainPageData;
                        if (okCardMainPageRspData2 != null) {
                            obj = okCardMainPageRspData2.getFlexiRemainingDays();
                        }
                        stringBuilder.append(obj);
                        stringBuilder.append(" days");
                        Integer applySource = instance.applySource;
                        // applySource falls back to 2 when the fragment has none; the data object
                        // is serialized to JSON with the shared Gson instance and passed as a
                        // string extra.
                        OcApplyResultData resultData = new OcApplyResultData("", 2, 0L, 0L, 0L, stringBuilder.toString(), applySource != null ? applySource.intValue() : 2, "", null);
                        ARouter.getInstance().build("/credit_score/oc_apply_result_activity").withString("oc_apply_result", ((Gson) HandlerWrapper.getInstance().target).toJson(resultData)).navigation();
                    } else {
                        okCardMainPageRspData = instance.mainPageData;
                        if (okCardMainPageRspData != null) {
                            obj = okCardMainPageRspData.getWallet();
                        }
                        // obj is still null here, so a missing mainPageData or a null wallet both
                        // open the protocol page, while a non-null wallet means no navigation.
                        if (obj == null) {
                            Postcard postcard = ARouter.getInstance().build("/credit_score/oc_protocol_activity");
                            Integer applySource = instance.applySource;
                            postcard = postcard.withInt("oc_apply_source", applySource != null ? applySource.intValue() : 2);
                            BaseBundle arguments = instance.getArguments();
                            // The fragment arguments may be absent, and then both string extras
                            // are sent as null.
                            postcard = postcard.withString("oc_installment_sn_no", arguments != null ? arguments.getString("oc_installment_sn_no") : null);
                            BaseBundle enterPointArguments = instance.getArguments();
                            postcard.withString("oc_apply_enter_point", enterPointArguments != null ? enterPointArguments.getString("oc_apply_enter_point") : null).navigation(instance.getContext());
                        }
                        Unit result = Unit.INSTANCE;
                    }
                }
                // Reached after the login redirect as well as after either logged-in branch, so
                // every non-zero click is tracked; for an OcGuideFragment the event name is
                // OcGuideFragment_element_click.
                StringBuilder eventName = new StringBuilder();
                eventName.append(instance.getClass().getSimpleName());
                eventName.append("_element_click");
                StatisticsUtil.getInstance().trackClickElement(eventName.toString(), "open_flexi_tv", "");
            }
        }
    }
}
