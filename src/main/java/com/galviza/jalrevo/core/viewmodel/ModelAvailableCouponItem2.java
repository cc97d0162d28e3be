/*
 * Shows the user's available coupons for a transaction type or a list of types as a horizontal row
 * of coupon items with a total-count label, and opens the full list in a dialog when tapped. Types
 * come from the coreTransType XML attribute or from the two setters, and each setter starts a new
 * load. A load emits the cached response and then the network one, so the row can be filled twice.
 * The row shows only the first coupon of each nominal value, while the full list is kept for the
 * dialog. The view stays GONE until a non-empty list arrives.
 */
package com.galviza.jalrevo.core.viewmodel;

import viewutil.ClickUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.adapter.CouponSingleItemListAdapter;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.req.QueryCouponStatisticsReq;
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp;
import com.galviza.jalrevo.core.dialog.CouponListDialog;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorRes;
import app.theme.DimenRes;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import com.galviza.jalrevo.core.util.ResponseCache;
import com.galviza.jalrevo.core.util.ContactsCacheTransformer;
import util.JsonUtils;
import app.util.StatisticsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bridge.NetworkClients;

import coreres.CoreIdRes;
import mainres.LayoutRes2;
import app.resources9.ResourceIds;
import app.resource.ids.StyleableRes;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import se.ApiCallback;

import handlers.CouponItemClickHandler;

public class ModelAvailableCouponItem2 extends BaseModel implements View.OnClickListener {

    public static final int UNSET_VALUE = 0;

    /**
     * This is a single type code from XML or setTransType; when it is empty, the request goes out
     * without it.
     */
    public CharSequence transType;
    public List<String> transTypes;
    public RecyclerView couponList;
    public View clickView;
    public CouponSingleItemListAdapter couponAdapter;
    public TextView arrowText;
    /**
     * Holds the full, undeduplicated list from the latest non-empty successful response, which is
     * handed to the dialog on tap.
     */
    public List<CouponItem> coupons;
    /**
     * The live request's subscription, replaced in onSubscribe and disposed on detach.
     */
    public Disposable disposable;
    public ModelAvailableCouponItem2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelAvailableCouponItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, StyleableRes.CoreModelAvailCouponItems, defStyleAttr, 0);
        transType = ta.getText(StyleableRes.CoreModelAvailCouponItems_coreTransType);
        ta.recycle();
        setup(context);
    }

    @Override
    public View inflateView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, LayoutRes2.core_layout_available_coupon_item2, this);
        couponList = findViewById(CoreIdRes.rvCoupons);
        clickView = findViewById(CoreIdRes.clickView);
        arrowText = findViewById(CoreIdRes.tv_arrow_right);
        couponAdapter = new CouponSingleItemListAdapter(4);
        // A horizontal, non-reversed layout places the coupons from start to end in list order.
        couponList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        couponList.setAdapter(couponAdapter);

        DividerDecoration divider = new DividerDecoration(
            ContextCompat.getColor(context, ColorRes.transparent),
            context.getResources().getDimensionPixelOffset(DimenRes.dp6),  0,  0);
        divider.drawLastItem = false;
        couponList.addItemDecoration(divider);
        // Taps on either the whole view or clickView reach onClick.
        setOnClickListener(this);
        clickView.setOnClickListener(this);
        // The view stays hidden until onResponse finds at least one coupon.
        setVisibility(View.GONE);
        loadCouponStatistics(true);
        return this;
    }

    public final void loadCouponStatistics(final boolean canRetry) {
        // With neither a single type nor a list there is nothing to query, so the view keeps its
        // current state.
        if (TextUtils.isEmpty(transType) && null == transTypes) {
            return;
        }
        QueryCouponStatisticsReq req = new QueryCouponStatisticsReq();
        if (!TextUtils.isEmpty(transType)) {
            req.transType = transType.toString();
        }
        req.transTypes = transTypes;
        // The request's JSON is the cache key, so each combination of types is cached apart,
        // matching the key that ResponseCache.load reads.
        String cacheKey = JsonUtils.toJson(req);
        Observable httpObservable = NetworkClients.payApiService.queryCouponStatistics(req)
                .compose(new ContactsCacheTransformer(cacheKey));
        // cached result first, then the network result
        Observable.concat(ResponseCache.load(cacheKey, QueryUserCouponsRsp.class), httpObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onFailure(String s) {
                        // retry once
                        if (canRetry) {
                            // Callers pass true and the retry passes false, so one call chain
                            // makes at most two attempts.
                            loadCouponStatistics(false);
                        }
                    }

                    @Override
                    public void onResponse(Object obj) {
                        QueryUserCouponsRsp resp = (QueryUserCouponsRsp)obj;
                        if (resp.isSuccess() && null != resp.getData()) {
                            List<CouponItem> coupons = resp.getData().getList();
                            if (null != coupons && !coupons.isEmpty()) {
                                ModelAvailableCouponItem2.this.coupons = coupons;
                                // show one coupon per nominal value
                                ArrayList<CouponItem> list = new ArrayList<>();
                                // Keeps the first coupon for each nominaValue in list order; for
                                // example, values 500, 500 and 1000 give two items, the first 500
                                // and the 1000. HashMap accepts a null key, so coupons with no
                                // value collapse into one item as well.
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                for (int i = 0; i < coupons.size(); i++) {
                                    CouponItem mItem = coupons.get(i);
                                    if (!hashMap.containsKey(mItem.nominaValue)) {
                                        hashMap.put(mItem.nominaValue, mItem.nominaValue);
                                        list.add(mItem);
                                    }
                                }
                                couponAdapter.setList(list);

                                // The label counts the full list, not the deduplicated one: three
                                // coupons with two distinct values show two items and a count of
                                // 3. With a single coupon the label is blank.
                                if (coupons.size()>1) {
                                    arrowText.setText(mContext.getString(ResourceIds.core_all_s,String.valueOf(coupons.size())));
                                } else {
                                    arrowText.setText("");
                                }

                                setVisibility(VISIBLE);

                            } else {
                                // An empty or null list hides the row.
                                setVisibility(GONE);
                            }
                        } else if (canRetry){
                            // A reply that is not successful or has no data also gets the one
                            // retry, and the row keeps its previous content.
                            loadCouponStatistics(false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier request leaves only the newest one able to update
                        // the row, including when the retry replaces a failed request.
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
        // Tracking runs before the fast-click check, so rapid taps that are then ignored are still
        // recorded.
        AutoTrackHelper.trackViewOnClick(view);

        if(ClickUtils.isFastClick()){
            return;
        }

        List<CouponItem> items = this.coupons;
        Context context = getContext();
        // The dialog needs an Activity context and loaded coupons; otherwise the tap does nothing
        // more than tracking.
        if (context instanceof Activity && null != items && !(items.isEmpty())) {
            CouponListDialog dlg = new CouponListDialog(context);
            dlg.setItemClickListener(new CouponItemClickHandler(dlg));
            dlg.show();
            dlg.setCouponItems(items);
        }

        // This matches only when transType is a String holding this code, because String.equals
        // compares against the CharSequence itself.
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
        // Each setter reloads at once with retry allowed; setting both starts two loads, and the
        // second replaces the first.
        this.transType = transType;
        this.loadCouponStatistics(true);
    }

    public void setTransTypes(List<String> transTypes) {
        this.transTypes = transTypes;
        this.loadCouponStatistics(true);
    }

}
