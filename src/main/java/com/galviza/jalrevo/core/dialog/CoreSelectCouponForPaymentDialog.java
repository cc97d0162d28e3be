/*
 * Shows a bottom dialog that lists coupons in selection mode. The user can tick at most one usable
 * coupon, and the choice is reported through CallBack on confirm. initViews binds the list given
 * to setCoupons and ticks the row found from setDefaultCouponId. Item taps reach processItemClick
 * through dispatchItemClick, and that method moves the adapter's selectedPosition. On confirm with
 * a PreviewPayInfoV2Req set, the coupon is first checked on the server and CouponPaymentCallback
 * receives the dialog and the result; without one, the callback fires at once and the dialog
 * closes. show and the buttons log statistics events tagged with the transaction type.
 */
package com.galviza.jalrevo.core.dialog;

import app.bridge.NetworkClients;
import app.callbacks3.CallbackDispatcher;
import core.R;
import app.dialog2.DialogLayoutListener;
import app.theme.ColorRes2;
import app.util.StatisticsUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.CouponListAdapter1;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CoreSelectCouponForPaymentDialog extends BaseDialog implements View.OnClickListener {

    private CouponListAdapter1 mCouponListAdapter;
    /**
     * 默认选中的优惠券ID
     */
    private long defaultCouponId = -1;
    /**
     * Read only on confirm; when it is null, confirm just logs the event and the dialog stays
     * open.
     */
    private CallBack mCallBack;
    private ImageView mCloseIv;
    private TextView mTitleTv, mConfirmTv;
    /**
     * Kept so that a title set before initViews can be applied once the views exist.
     */
    private String mTitleText;
    private SwipeRecyclerView mRecyclerView;
    private List<CouponItem> mCoupons;
    /**
     * When non-null, confirm goes through a server check, and checkCoupon overwrites this object's
     * couponId and couponAmount.
     */
    private PreviewPayInfoV2Req mPreviewPayReq;
    private View mViewRoot;
    /**
     * Made visible while a coupon is checked on the server; hiding it is left to whoever handles
     * the response.
     */
    private View mLoadingView;
    /**
     * Sent as the TransType parameter of every statistics event here; it stays null if never set.
     */
    private String mTransType;

    public void setPreviewPayReq(PreviewPayInfoV2Req platformFeeReq) {
        this.mPreviewPayReq = platformFeeReq;
    }

    public void setTransType(String transType) {
        this.mTransType = transType;
    }

    public String getTransType() {
        return mTransType;
    }

    public CoreSelectCouponForPaymentDialog(Context context) {
        super(context);
    }

    public CoreSelectCouponForPaymentDialog(Context context, int layout) {
        super(context, layout);
    }

    public CoreSelectCouponForPaymentDialog(Context context, int layout, int style) {
        super(context, layout, style);
    }

    // 供外部回调类调用
    public static void dispatchItemClick(CoreSelectCouponForPaymentDialog dialog, View view,
            CouponItem couponItem, RecyclerView.ViewHolder holder) {
        // Static bridge that lets a helper holding this dialog reach the private handler, which
        // holds all the tick and expand rules.
        dialog.processItemClick(view, couponItem, holder);
    }

    /**
     * These static accessors hand private state to helper classes that receive this dialog, such
     * as the object subscribed in checkCoupon.
     */
    public static CallBack getCallBack(CoreSelectCouponForPaymentDialog dialog) {
        return dialog.mCallBack;
    }

    public static View getLoadingView(CoreSelectCouponForPaymentDialog dialog) {
        return dialog.mLoadingView;
    }

    public static View getViewRoot(CoreSelectCouponForPaymentDialog dialog) {
        return dialog.mViewRoot;
    }

    @Override
    public void show() {
        super.show();

        // Logged on every call to show, not once per dialog instance.
        HashMap<String, String> params = new HashMap<>();
        params.put("TransType", getTransType());
        StatisticsUtil.getInstance().trackViewWithParams("PPay_Select_Coupon", params);
    }

    /**
     * @return 默认选中的优惠券下标
     */
    public int getDefaultCouponPosition() {
        // A default id of zero or less means no default. The first index with a matching couponId
        // wins, so ids [5, 9, 9] with default 9 give 1. No match or a null list gives -1, which
        // leaves nothing ticked.
        if (mCoupons != null && defaultCouponId > 0) {
            for (int i = 0; i < mCoupons.size(); i++) {
                if (mCoupons.get(i).couponId == defaultCouponId) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setDefaultCouponId(long couponId) {
        this.defaultCouponId = couponId;
    }

    public interface CallBack {
        void onCouponClick(CouponItem couponItem);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.core_dialog_select_coupon_for_payment);
        mCloseIv = findViewById(R.id.cdsc_close_iv);
        mTitleTv = findViewById(R.id.cdsc_title_tv);
        mRecyclerView = findViewById(R.id.cdsc_rcv);
        mViewRoot = findViewById(R.id.viewRoot);
        mConfirmTv = findViewById(R.id.cdsc_confirm);
        mLoadingView = findViewById(R.id.loadingView);
        mRecyclerView.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Keeps four off-screen item views cached.
        mRecyclerView.getRecyclerView().setItemViewCacheSize(4);
        mRecyclerView.getRecyclerView().addItemDecoration(
                new SpacesItemDecoration(15, 0, 20, 20)
        );
        // Select mode starts with selectedPosition -1, so nothing is ticked until the default
        // position is applied below.
        mCouponListAdapter = new CouponListAdapter1(mContext, 0);
        // These flags put the shared adapter into tick mode, whereas CouponListDialog uses it
        // read-only.
        mCouponListAdapter.justView = false;
        mCouponListAdapter.selectedPosition = -1;
        mCouponListAdapter.selectionMode = true;
        mRecyclerView.setAdapter(mCouponListAdapter);
        mRecyclerView.setRefreshEnable(false);
        mRecyclerView.setLoadMoreEnable(false);
        // Applies a title stored by setDialogTitle before the views existed.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTv.setText(mTitleText);
        }
        // The default position is resolved only here, so coupons and the default id must both be
        // set before initViews for the default tick to appear.
        if (mCoupons != null) {
            mCouponListAdapter.dataList = mCoupons;
            mCouponListAdapter.selectedPosition = getDefaultCouponPosition();
            mCouponListAdapter.notifyDataSetChanged();
            mCouponListAdapter.notifyDataSetChanged();
        }
        // Item taps go to a CallbackDispatcher built with this dialog.
        mCouponListAdapter.itemClickListener = new CallbackDispatcher(this, 12);
        // The empty view is installed before any data may arrive, so an empty or unset list shows
        // the no-coupon message.
        setEmptyView();
        showAtBottom(getWindow());
        mCloseIv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, 10));
    }

    public void setDialogTitle(String title) {
        this.mTitleText = title;
        // Before initViews, mTitleTv is null and the title is only stored; an empty title leaves
        // the shown text as it was.
        if (!TextUtils.isEmpty(title)) {
            if (mTitleTv != null) {
                mTitleTv.setText(mTitleText);
            }
        }
    }

    /**
     * A null list is ignored and the current list stays. The default coupon is not re-applied
     * here, so selectedPosition keeps its old index.
     */
    public void setCoupons(List<CouponItem> coupons) {
        this.mCoupons = coupons;
        if (mCoupons != null) {
            if (mCouponListAdapter != null) {
                mCouponListAdapter.dataList = coupons;
                mCouponListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void processItemClick(View view, CouponItem couponItem, RecyclerView.ViewHolder holder) {
        int id = view.getId();
        // A coupon whose startTime is later than now, in epoch milliseconds, ignores every tap,
        // including the detail arrow.
        if (couponItem.startTime > System.currentTimeMillis()) {
            return;
        }
        if (id == R.id.imageViewCheck) {
            // The item is read back from the adapter by position, so the availability check uses
            // the adapter's current row.
            int position = holder.getAdapterPosition();
            CouponItem item = (CouponItem) mCouponListAdapter.getItem(position);
            // An unavailable coupon cannot be ticked; a null item is let through.
            if (item != null && !item.available) {
                return;
            }
            // Tapping the ticked row again clears the selection to -1, so the user can confirm
            // with no coupon. Tapping another row moves the single tick, and the full refresh
            // redraws the old row unticked.
            if (position == mCouponListAdapter.selectedPosition) {
                mCouponListAdapter.selectedPosition = -1;
                mCouponListAdapter.notifyDataSetChanged();
            } else {
                mCouponListAdapter.selectedPosition = holder.getAdapterPosition();
                mCouponListAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.llDetailArrow) {
            // The expand flag lives on the item itself, so it survives rebinding; only that row is
            // redrawn.
            couponItem.layoutExpand = !couponItem.layoutExpand;
            mCouponListAdapter.notifyItemChanged(holder.getAdapterPosition());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == mConfirmTv.getId()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("TransType", getTransType());
            if (id == mCloseIv.getId()) {
                StatisticsUtil.getInstance().trackClickWithDetails("PPay_Btn_CouponClose", params);
            } else {
                StatisticsUtil.getInstance().trackClickWithDetails("PPay_Select_Coupon_Btn_Confirm", params);
            }

            if (mCallBack != null) {
                // A position of -1 means no coupon: the callback gets null and the dialog closes.
                int position = mCouponListAdapter.selectedPosition;
                if (position >= 0) {
                    CouponItem couponItem = (CouponItem) mCouponListAdapter.getItem(position);
                    // The toast only warns; the flow goes on to the check or the callback either
                    // way.
                    if (couponItem!=null&&couponItem.showOnlyMeErrors) {
                        ToastUtils.showLong(R.string.core_msg_coupons_myself_only);
                    }
                   // With a preview request the dialog stays open, and the outcome is handled
                   // asynchronously by CouponPaymentCallback.
                   if (mPreviewPayReq != null){
                       checkCoupon(couponItem);
                    }else {
                         mCallBack.onCouponClick(couponItem);
                         dismiss();
                   }
                } else {
                    mCallBack.onCouponClick(null);
                    dismiss();
                }
            }
        } else if (id == mCloseIv.getId()) {
            // Close logs the event and dismisses without calling the callback, so the caller keeps
            // whatever coupon it had before.
            HashMap<String, String> params = new HashMap<>();
            params.put("TransType", getTransType());
            StatisticsUtil.getInstance().trackClickWithDetails("PPay_Btn_CouponClose", params);
            dismiss();
        }
    }

    private void checkCoupon(CouponItem couponItem) {
        mLoadingView.setVisibility(View.VISIBLE);
        // The caller's own request object is changed in place, so it carries the chosen coupon
        // after this call.
        mPreviewPayReq.couponId = couponItem.couponId;
        mPreviewPayReq.couponAmount = couponItem.nominaValue;

        PayApiService payApiService = NetworkClients.INSTANCE.service;
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // callback may touch views.
        payApiService.checkCoupon(mPreviewPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponPaymentCallback(this, couponItem));

    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    private void setEmptyView() {
        // Guarded so that only one empty view is ever attached to the list.
        if (mRecyclerView.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(mContext);
            emptyView.iconIv.setImageResource(DrawableIds.cv_no_coupon_icon);
            emptyView.messageTv.setText(R.string.core_no_coupon_available);
            emptyView.setBackgroundColor(mContext.getResources().getColor(ColorRes2.ppColorBackgroundLight));
            mRecyclerView.setEmptyView(emptyView);
        }
    }

}
