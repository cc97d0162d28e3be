package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bridge.NetworkClients
import app.dialog2.DialogLayoutListener
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.adapter.CashierCouponListAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierCouponItem
import com.galviza.jalrevo.core.bean.req.PreviewCalcPayInfoReq
import com.galviza.jalrevo.core.databinding.CoreDialogCashierCouponListBinding
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ToastUtils
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Bottom-sheet style dialog that lists coupons, lets the user check at most one, and on confirm
 * either reports it straight to mCallBack or first validates it through checkCoupon when a preview
 * request has been supplied.
 */
class CashierCouponListDialog : BaseDialog, View.OnClickListener {
    //点击卡券时回调
    var mCallBack: CallBack? = null

    //默认选中的卡券号码
    @set:JvmName("setDefaultCouponIdProperty") var defaultCouponId: Long = -1

    /**
     * Gives the list index of the first coupon whose couponId equals defaultCouponId, or -1 if
     * mCoupons is null or nothing matches. For example, ids [5, 7, 9] with default 7 give 1.
     * updateCoupons uses it as the adapter's checked position.
     */
    val defaultCouponPosition: Int
        get() {
            var index = -1
            if (mCoupons!=null) {
                for (item in mCoupons!!) {
                    index++
                    if (item.couponId == defaultCouponId) {
                        return index
                    }
                }
            }
            return -1
        }

    private var mTitleText: String? = null

    @JvmField
    var binding: CoreDialogCashierCouponListBinding? = null

    /**
     * Set only through setCoupons and pushed to the adapter only by updateCoupons.
     */
    private var mCoupons: List<CashierCouponItem>? = null

    /**
     * When non-null, confirming a coupon goes through checkCoupon, and this same object is changed
     * in place with the chosen coupon's id and amount.
     */
    private var mPreviewPayReq: PreviewCalcPayInfoReq? = null

    private var mCouponListAdapter: CashierCouponListAdapter? = null

    var transType: String? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, layout:Int) : super(context, layout)
    constructor(context: Context?, layout:Int, theme:Int) : super(context, layout, theme)

    /**检查优惠券是否可用*/
    private fun checkCoupon(item: CashierCouponItem?) {
        // The loading indicator is shown here and is not hidden anywhere in this class.
        binding?.loadingView?.visibility = View.VISIBLE
        mPreviewPayReq?.couponId = item?.couponId
        mPreviewPayReq?.couponAmount = item?.nominaValue
        (NetworkClients.instance.mApiClient as PayApiService).checkCouponByVM(mPreviewPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CouponSubmitCallback(this, item))
    }

    override fun initViews() {
        setContentView(R.layout.core_dialog_cashier_coupon_list)
        val rootView = findViewById<View>(R.id.viewRoot)
        // bind the child views, failing on the first one that is missing
        var missingId = R.id.cdsc_close_iv
        val closeView = ViewBindings.findChildViewById<IconicsImageView>(rootView, missingId)
        if (closeView != null) {
            missingId = R.id.cdsc_confirm
            val confirmView = ViewBindings.findChildViewById<TextView>(rootView, missingId)
            if (confirmView != null) {
                missingId = R.id.cdsc_rcv
                val couponRecyclerView = ViewBindings.findChildViewById<SwipeRecyclerView>(rootView, missingId)
                if (couponRecyclerView != null) {
                    missingId = R.id.cdsc_title_tv
                    val titleView = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                    if (titleView != null) {
                        missingId = R.id.loadingView
                        val loadingView = ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, missingId)
                        if (loadingView != null) {
                            val layout = rootView as RelativeLayout
                            // The root RelativeLayout is passed twice, both as the binding's root
                            // and as its content view.
                            binding = CoreDialogCashierCouponListBinding(layout, closeView, confirmView,
                                    couponRecyclerView, titleView, loadingView, layout)

                            binding?.dueBillRecyclerView?.recyclerView
                                    ?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                            binding?.dueBillRecyclerView?.recyclerView?.setItemViewCacheSize(4)
                            binding?.dueBillRecyclerView?.recyclerView?.addItemDecoration(SpacesItemDecoration(15, 0, 20, 20))
                            val isDarkMode = AppCommonUtils.isViewDarkMode(binding?.dueBillRecyclerView?.recyclerView)
                            val adapter = CashierCouponListAdapter(mContext)
                            // Starts with nothing checked; updateCoupons just below replaces this
                            // with the default coupon's position if coupons were already set.
                            adapter.checkedPosition = -1
                            adapter.selectable = true
                            // In dark mode the adapter is told to dim unavailable coupons.
                            adapter.dimUnavailable = isDarkMode
                            mCouponListAdapter = adapter
                            binding?.dueBillRecyclerView?.adapter = adapter
                            binding?.dueBillRecyclerView?.setRefreshEnable(false)
                            binding?.dueBillRecyclerView?.isLoadMoreEnable = false
                            // Applies a title that was set before the views existed;
                            // setDialogTitle covers the case where the views already exist.
                            if (!TextUtils.isEmpty(mTitleText)) {
                                binding?.emptyStateView?.text = mTitleText
                            }
                            updateCoupons()
                            mCouponListAdapter?.setItemViewOnClickListener{ view: View, item: CashierCouponItem?, holder: RecyclerView.ViewHolder ->
                                val id = view.id
                                // Ignores every click on a coupon whose startTime is still in the
                                // future. A null startTime counts as 0 and so never blocks the
                                // click.
                                if ((item?.startTime ?: 0L) > System.currentTimeMillis()){
                                    return@setItemViewOnClickListener // will activate, not allow click
                                }

                                if (id == R.id.imageViewCheck) {
                                    val position = holder.adapterPosition
                                    val data = mCouponListAdapter?.getItem(position) as CashierCouponItem?
                                    if (data != null){
                                        // Both a null and a false value for available block
                                        // selection.
                                        if (data.available != true){// don't allow selected unavailable coupon //如果优惠券不可用，不允许选择
                                            return@setItemViewOnClickListener
                                        }
                                    }
                                    val couponListAdapter = mCouponListAdapter
                                    // Tapping the checked coupon again unchecks it. For example,
                                    // with position 2 checked, tapping 2 sets -1, and tapping 4
                                    // instead moves the check to 4. Only one coupon can be checked
                                    // at a time.
                                    if (couponListAdapter != null && position == couponListAdapter.checkedPosition) {
                                        couponListAdapter.checkedPosition = -1
                                        couponListAdapter.notifyDataSetChanged()
                                    } else if (couponListAdapter != null) {
                                        couponListAdapter.checkedPosition = holder.adapterPosition
                                        couponListAdapter.notifyDataSetChanged()
                                    }
                                } else if (id == R.id.llDetailArrow) {
                                    if (item != null){
                                        // A null layoutExpand is treated as collapsed, so the
                                        // first tap expands the item.
                                        item.layoutExpand = !(item.layoutExpand ?: false)
                                    }
                                    mCouponListAdapter?.notifyItemChanged(holder.adapterPosition)
                                }
                            }
                            setEmptyView()

                            // The bottom placement is applied while the views are built, before
                            // the click listeners are attached.
                            showAtBottom(window)
                            binding?.submitButton?.setOnClickListener(this)
                            binding?.titleBarView?.setOnClickListener(this)
                            binding?.contentView?.viewTreeObserver?.addOnGlobalLayoutListener(DialogLayoutListener(this, 9))
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView!!.resources.getResourceName(missingId))
    }

    private fun setEmptyView() {
        val binding = binding?.dueBillRecyclerView
        // Returns early if an empty view is already set, so repeated calls never replace it.
        if (binding?.emptyView!=null){
            return
        }

        val emptyView = ModelEmptyView(mContext)
        emptyView.iconIv.setImageResource(DrawableIds.cv_no_coupon_icon)
        emptyView.messageTv.setText(R.string.core_no_coupon_available)
        emptyView.setBackgroundColor(colorInt(ColorRes2.ppColorBackgroundLight, mContext))
        this.binding?.dueBillRecyclerView?.emptyView = emptyView
    }

    override fun onClick(v: View) {
        val id = v.id
        // Only the title bar path sets this flag. The submit path dismisses, or leaves the dialog
        // open, by itself.
        var dismiss = false
        if (id == binding?.submitButton?.id) {
             val params: MutableMap<String, String?> = HashMap()
             // The click event is recorded with transType under the TransType key, even when it is
             // null.
             params["TransType"] = transType
             if (id == binding?.titleBarView?.id) {
                StatisticsUtil.getInstance().trackClickWithDetails("PPay_Btn_CouponClose", params)
            } else {
                StatisticsUtil.getInstance().trackClickWithDetails("PPay_Select_Coupon_Btn_Confirm", params)
            }
            // With no callback set, confirming does nothing and the dialog stays open.
            if (mCallBack != null) {
                val position = mCouponListAdapter?.checkedPosition ?: 0
                // A checked position of -1 means no coupon is selected, and the else branch then
                // reports null and closes the dialog.
                if (position >= 0) {
                    val data = mCouponListAdapter?.getItem(mCouponListAdapter?.checkedPosition ?: 0) as CashierCouponItem?
                    if (data?.showOnlyMeErrors == true){
                        ToastUtils.showLong(R.string.core_msg_coupons_myself_only)
                    }

                    // With a preview request, the dialog stays open while the coupon is validated.
                    // Without one, the coupon is reported at once and the dialog closes.
                    if (mPreviewPayReq!=null){
                        checkCoupon(data)
                    } else{
                        mCallBack?.onCouponClick(data)
                        dismiss()
                    }
                } else {
                    mCallBack?.onCouponClick(null)
                    dismiss()
                }
            }
        } else if (id == binding?.titleBarView?.id) {
            dismiss = true
        }
        if (dismiss) {
            dismiss()
        }
    }

    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    fun setCoupons(coupons: List<CashierCouponItem>?) {
        // Does not refresh the list by itself; the new list is shown the next time updateCoupons
        // runs from initViews or show.
        mCoupons = coupons
    }

    fun setDefaultCouponId(couponId: Long) {
        defaultCouponId = couponId
    }

    fun setDialogTitle(titleText: String?) {
        mTitleText = titleText
        // A null or empty title leaves the current text unchanged. Before initViews has built the
        // binding, the title is only stored.
        if (!TextUtils.isEmpty(mTitleText) && binding?.emptyStateView != null) {
            binding?.emptyStateView?.text = mTitleText
        }
    }

    fun setPreviewPayReq(req: PreviewCalcPayInfoReq?) {
        mPreviewPayReq = req
    }

    /**点击卡券选择项后的接口抽象回调方法*/
    interface CallBack {
        fun onCouponClick(data: CashierCouponItem?)
    }

    override fun show() {
        // Refreshing before super.show() makes a reopened dialog show the latest coupons and
        // reselect the default one.
        updateCoupons()
        super.show()
        val hashMap: MutableMap<String, String?> = HashMap()
        hashMap["TransType"] = transType
        StatisticsUtil.getInstance().trackViewWithParams("PPay_Select_Coupon", hashMap)
    }

    fun updateCoupons() {
        // Does nothing until both the coupons and the adapter exist, because the adapter is only
        // created in initViews.
        if (mCoupons == null || mCouponListAdapter == null) {
            return
        }
        mCouponListAdapter!!.dataList = mCoupons
        // Resets the selection to the default coupon, discarding any choice the user checked but
        // did not confirm.
        mCouponListAdapter!!.checkedPosition = defaultCouponPosition
        mCouponListAdapter!!.notifyDataSetChanged()
        if (mCouponListAdapter != null) {
            mCouponListAdapter!!.notifyDataSetChanged()
        }
    }
}
