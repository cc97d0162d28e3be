/*
 * Shows a one-line count of the user's available coupons for a transaction type or a list of
 * types, and opens the full coupon list in a dialog when tapped. The type comes from the
 * coreTransType XML attribute or from setTransType and setTransTypes, and each setter starts a new
 * load. loadCouponStatistics emits a cached response first and then the network response, so
 * onResponse can run twice and the text is rewritten each time. The view stays GONE until a
 * non-empty list arrives. The disposable field holds the one live request and is dropped on each
 * new request and on detach.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.req.QueryCouponStatisticsReq;
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp;
import com.galviza.jalrevo.core.dialog.CouponListDialog;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import com.galviza.jalrevo.core.util.ResponseCache;
import com.galviza.jalrevo.core.util.ContactsCacheTransformer;
import util.JsonUtils;
import app.util.StatisticsUtil;

import handlers.CouponItemClickHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.bridge.NetworkClients;

import coreres.CoreIdRes;
import mainres.LayoutRes2;
import app.resources9.ResourceIds;
import app.resource.ids.StyleableRes;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import se.ApiCallback;

public class ModelAvailableCouponItem1 extends BaseModel implements View.OnClickListener {

    public static final int UNSET_VALUE = 0;

    /**
     * This is a single type code from XML or setTransType; when it is empty, the request goes out
     * without it.
     */
    public CharSequence transType;
    public List<String> transTypes;
    public TextView couponText;
    /**
     * Holds the full list from the latest non-empty successful response, which onClick passes to
     * the dialog; it stays null until such a response arrives.
     */
    public List<CouponItem> coupons;
    /**
     * The current request's subscription, replaced in onSubscribe and disposed on detach.
     */
    public Disposable disposable;
    public ModelAvailableCouponItem1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelAvailableCouponItem1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, StyleableRes.CoreModelAvailCouponItems, defStyleAttr, 0);
        // The attribute yields null when absent, and the TypedArray is recycled right after this
        // single read.
        transType = ta.getText(StyleableRes.CoreModelAvailCouponItems_coreTransType);
        ta.recycle();
        setup(context);
    }

    @Override
    public View inflateView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, LayoutRes2.core_layout_available_coupon_item1, this);
        couponText = findViewById(CoreIdRes.atua_coupon_text_tv);
        setOnClickListener(this);
        // The view stays hidden until onResponse finds at least one coupon.
        setVisibility(GONE);
        loadCouponStatistics(true);
        return this;
    }

    public final void loadCouponStatistics(final boolean canRetry) {
        // With no type of either kind there is nothing to query, so the view keeps its current
        // state.
        if (TextUtils.isEmpty(transType) && null == transTypes) {
            return;
        }
        QueryCouponStatisticsReq req = new QueryCouponStatisticsReq();
        if (!TextUtils.isEmpty(transType)) {
            req.transType = transType.toString();
        }
        req.transTypes = transTypes;
        // The request's JSON is the cache key, so each combination of types is cached apart; the
        // network stream is composed with a transformer keyed the same way that ResponseCache.load
        // reads.
        String cacheKey = JsonUtils.toJson(req);
        Observable httpObservable = NetworkClients.payApiService.queryCouponStatistics(req)
                .compose(new ContactsCacheTransformer(cacheKey));
        // cached result first, then the network result
        Observable.concat(ResponseCache.load(cacheKey, QueryUserCouponsRsp.class), httpObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiCallback() {
                // Callers pass true and the retry passes false, so one call chain tries at most
                // twice: it fails, retries with false, fails again and stops.
                @Override
                public void onFailure(String s) {
                    // retry once
                    if (canRetry) {
                        loadCouponStatistics(false);
                    }
                }

                @Override
                public void onResponse(Object obj) {
                    QueryUserCouponsRsp resp = (QueryUserCouponsRsp)obj;
                    // A reply that is not successful or has no data also gets the one retry, and
                    // the view's visibility and text stay as they were.
                    if (resp.isSuccess() && null != resp.getData()) {
                        List<CouponItem> coupons = resp.getData().getList();
                        if (null != coupons && !coupons.isEmpty()) {
                            // The list is stored before formatting, so a tap opens the same list
                            // that the count describes.
                            ModelAvailableCouponItem1.this.coupons = coupons;
                            Resources resources = getResources();
                            int fmtResId;
                            // Without a single type the request was sent with transTypes only, so
                            // the generic message is used; a code with no specific message also
                            // falls through to the generic one.
                            if (TextUtils.isEmpty(transType)) {
                                fmtResId = ResourceIds.core_msg_coupons_available;
                            } else {
                                String type = transType.toString();
                                if ("04".equals(type)) {
                                    fmtResId = ResourceIds.core_airtime_coupon_available;
                                } else if ("15".equals(type)) {
                                    fmtResId = ResourceIds.core_water_coupon_available;
                                } else if ("16".equals(type)) {
                                    fmtResId = ResourceIds.core_electricity_coupon_available;
                                } else if ("17".equals(type)) {
                                    fmtResId = ResourceIds.core_tv_coupon_available;
                                } else if ("29".equals(type)) {
                                    fmtResId = ResourceIds.core_internet_coupon_available;
                                } else if ("34".equals(type)) {
                                    fmtResId = ResourceIds.core_data_bundle_coupon_available;
                                } else if ("96".equals(type)) {
                                    fmtResId = ResourceIds.core_betting_coupon_available;
                                } else if ("".equals(type)) {
                                    fmtResId = ResourceIds.core_transport_coupon_available;
                                } else if ("".equals(type)) {
                                    fmtResId = ResourceIds.core_religious_coupon_available;
                                } else if ("".equals(type)) {
                                    fmtResId = ResourceIds.core_education_coupon_available;
                                } else if ("".equals(type)) {
                                    fmtResId = ResourceIds.core_waec_coupon_available;
                                } else {
                                    fmtResId = ResourceIds.core_msg_coupons_available;
                                }
                            }
                            // The format receives the count as a string; for example, three
                            // coupons give the argument "3".
                            String text = resources.getString(fmtResId, String.valueOf(
                                    ModelAvailableCouponItem1.this.coupons.size()));
                            // The list is non-empty here, so this covers exactly one coupon; every
                            // literal "coupons" in the text becomes "coupon", and a text without
                            // that word stays as it is.
                            if (ModelAvailableCouponItem1.this.coupons.size() <= 1) {
                                text =  text.replace("coupons", "coupon");
                            }
                            ModelAvailableCouponItem1.this.couponText.setText(text);
                            ModelAvailableCouponItem1.this.setVisibility(VISIBLE);
                        } else {
                            // An empty or null list hides the strip.
                            ModelAvailableCouponItem1.this.setVisibility(GONE);
                        }
                    } else if (canRetry){
                        loadCouponStatistics(false);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Disposing the earlier request leaves only the newest one able to update the
                    // view; for example, calling setTransType and then setTransTypes leaves only
                    // the second request live. The retry passes through here too and replaces the
                    // failed request.
                    if (null != disposable) {
                        disposable.dispose();
                        disposable = null;
                    }
                    disposable = d;
                }
            });
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        // Tracking runs on every tap, even when no dialog opens.
        AutoTrackHelper.trackViewOnClick(view);
        List<CouponItem> items = this.coupons;
        Context context = getContext();
        // The dialog needs an Activity context and loaded coupons; otherwise the tap only records
        // tracking.
        if (context instanceof Activity && null != items && !(items.isEmpty())) {
            CouponListDialog dlg = new CouponListDialog(context);
            dlg.setItemClickListener(new CouponItemClickHandler(dlg));
            dlg.show();
            dlg.setCouponItems(items);
        }

        // String.equals compares against the CharSequence itself, so this matches only when
        // transType is a String holding this code.
        if ("04".equals(transType)){
            StatisticsUtil.getInstance().trackEvent("PPay_Airtime_Btn_Coupons Avaliable");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops a pending request from updating a detached view, and clearing the field
        // leaves onSubscribe nothing stale to dispose.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void setTransType(CharSequence transType) {
        // Each setter reloads at once with retry allowed; setting both types starts two loads, and
        // the second replaces the first.
        this.transType = transType;
        this.loadCouponStatistics(true);
    }

    public void setTransTypes(List<String> transTypes) {
        this.transTypes = transTypes;
        this.loadCouponStatistics(true);
    }
}
