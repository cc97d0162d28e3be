/*
 * Shows a bottom-anchored list of biller coupons and lets each row be applied or expanded. The
 * host hands the dialog a title, a coupon list and a callback through the setters. initViews
 * builds the binding, adapter and empty view, and show() pushes the latest stored list into the
 * adapter before displaying. A tap on a row's use button goes to the callback, which may hand back
 * a coupon that replaces that row. A tap on the detail arrow toggles the row's expanded state in
 * place.
 */
package com.galviza.jalrevo.teller.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialog2.DialogLayoutListener
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.databinding.QtDialogBillerCouponListBinding
import com.galviza.jalrevo.teller.ui.adapter.BillerCouponListAdapter

/**
 * The layout and style ids default to 0 and go straight to BaseDialog; initViews sets its own
 * layout regardless.
 */
class BillerCouponListDialog @JvmOverloads constructor(
    context: Context?,
    layoutId: Int = 0,
    styleId: Int = 0
) : BaseDialog(context, layoutId, styleId) {
    /**
     * Null until initViews runs, so every use goes through a safe call.
     */
    @JvmField
    var binding: QtDialogBillerCouponListBinding? = null

    /**
     * Read only once, in initViews, so a title set after that does not reach the view.
     */
    private var mTitleText: String? = null

    private var mCallBack: CallBack? = null
    private var mCouponListAdapter: BillerCouponListAdapter? = null
    /**
     * Held by reference and re-pushed to the adapter on every show(); null leaves whatever list
     * the adapter already has.
     */
    private var mCoupons: MutableList<BillerCouponItemBean>? = null

    var transType: String? = null

    /**
     * Looks up each required child and throws a NullPointerException naming the missing resource
     * rather than building a partial binding.
     */
    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_biller_coupon_list)
        val rootView = findViewById<View>(ViewIds.viewRoot)
        // Every child view of the binding is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val ivClose = ViewBindings.findChildViewById<IconicsImageView>(rootView, ViewIds.ivClose)
            ?: throw missingView(ViewIds.ivClose)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, ViewIds.ryCoupon)
            ?: throw missingView(ViewIds.ryCoupon)
        val tvTitle = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.tvTitle)
            ?: throw missingView(ViewIds.tvTitle)
        // The same ConstraintLayout fills two constructor slots of the binding.
        val root = rootView as ConstraintLayout
        this.binding = QtDialogBillerCouponListBinding(
            root, ivClose, recyclerView, tvTitle, root
        )

        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Keeps up to four off-screen rows bound so scrolling back does not rebind them.
        binding?.ryCoupon?.setItemViewCacheSize(4)
        binding?.ryCoupon?.addItemDecoration(SpacesItemDecoration(12, 0, 16, 16))

        // The dark-mode flag is read from the root view once, when the adapter is created.
        mCouponListAdapter = BillerCouponListAdapter(AppCommonUtils.isViewDarkMode(binding?.viewRoot))
        binding?.ryCoupon?.adapter = mCouponListAdapter

        if (!TextUtils.isEmpty(mTitleText)) {
            binding?.tvTitle?.text = mTitleText
        }

        // Fills the list for the first display; show() repeats this so coupons set after initViews
        // still appear.
        updateCoupons()

        // Rapid repeated taps are dropped before the position is looked up.
        mCouponListAdapter?.setOnItemChildClickListener { _, view, position ->
            if (CommonUtils.isRapidClick()) {
                return@setOnItemChildClickListener
            }
            val item = mCouponListAdapter?.getItem(position) as BillerCouponItemBean?
            when (view.id) {
                ViewIds.icilUseTv -> {
                    // The callback decides what "use" means; if it passes back a non-null coupon,
                    // that coupon replaces the row at the same position, and null leaves the row
                    // as it was.
                    mCallBack?.onCouponClick(item) {
                        if (it != null) {
                            mCouponListAdapter?.setData(position, it)
                        }
                    }
                }

                ViewIds.llDetailArrow -> {
                    // Null or false becomes true, true becomes false; for a null item nothing is
                    // set but the row is still redrawn.
                    item?.layoutExpand = item?.layoutExpand != true
                    mCouponListAdapter?.notifyItemChanged(position)
                }
            }
        }

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // The adapter shows this view in place of rows whenever the list is empty.
        setEmptyView()
        showAtBottom(window)
        binding?.viewRoot?.viewTreeObserver
            ?.addOnGlobalLayoutListener (DialogLayoutListener (this, 0))
    }

    private fun setEmptyView() {
        val emptyView = ModelEmptyView(mContext)
        emptyView.iconIv.setImageResource(DrawableIds.cv_no_coupon_icon)
        emptyView.messageTv.setText(ResourceIds.core_no_coupon_available)
        emptyView.setBackgroundColor(
            ColorRes2.ppColorBackgroundLight.colorInt(mContext)
        )
        mCouponListAdapter?.setEmptyView(emptyView)

    }

    fun setDialogTitle(titleText: String?) {
        mTitleText = titleText
    }

    fun setCoupons(coupons:MutableList<BillerCouponItemBean>?){
        mCoupons = coupons
    }

    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    interface CallBack {
        fun onCouponClick(
            data: BillerCouponItemBean?,
            function: (BillerCouponItemBean?) -> Unit
        )
    }

    fun updateCoupons() {
        mCoupons?.let { mCouponListAdapter?.setList(it) }
    }

    override fun show() {
        // Refreshes the rows before the window appears so the user never sees a stale list.
        updateCoupons()
        super.show()
        // The view event is logged on every show, with TransType possibly null if transType was
        // never set.
        StatisticsUtil.getInstance().trackViewWithParams(
            "PPay_Select_Coupon",
            HashMap<String, String?>().apply {
                put("TransType", transType)
            }
        )
    }

    /** The dialog's taps as the shared click listeners deliver them. */
    companion object {
        /** The close icon: the dialog closes. */
        @JvmStatic
        fun onDismissClick(dialog: BillerCouponListDialog, view: View) {
            dialog.dismiss()
        }

        /** A coupon row's use button or detail arrow, handled as the row's child click listener does. */
        @JvmStatic
        fun onItemChildClick(dialog: BillerCouponListDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (CommonUtils.isRapidClick()) {
                return
            }
            val item = dialog.mCouponListAdapter?.getItem(position) as BillerCouponItemBean?
            when (view.id) {
                ViewIds.icilUseTv -> {
                    dialog.mCallBack?.onCouponClick(item) {
                        if (it != null) {
                            dialog.mCouponListAdapter?.setData(position, it)
                        }
                    }
                }

                ViewIds.llDetailArrow -> {
                    item?.layoutExpand = item?.layoutExpand != true
                    dialog.mCouponListAdapter?.notifyItemChanged(position)
                }
            }
        }

        /** A coupon the use callback hands back replaces the row it came from. */
        @JvmStatic
        fun onCouponItemClick(dialog: BillerCouponListDialog, position: Int, coupon: BillerCouponItemBean?) {
            if (coupon != null) {
                dialog.mCouponListAdapter?.setData(position, coupon)
            }
        }
    }
}
