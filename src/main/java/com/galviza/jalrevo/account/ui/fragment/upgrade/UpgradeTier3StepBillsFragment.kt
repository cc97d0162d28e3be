/*
 * Shows the bill-order step of the tier-3 upgrade flow: once its view exists it asks
 * Tier3Presenter for the latest bill order, using the host activity's order number, and renders
 * the reply as an amount, a date, an address card and a receipt list. handleLatestBillOrder fills
 * the views and stores the reply in latestOrder. onComplete later receives a file, passes its path
 * and that stored order to the address step, then starts the upload. Every view access goes
 * through the nullable binding, which only createViewBinding sets.
 */
package com.galviza.jalrevo.account.ui.fragment.upgrade

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.presenter.Tier3Presenter
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.resources9.ResourceIds as CoreStringIds
import app.log.Logger
import app.fendenex.ReceiptLayoutIds
import app.fendenex.ReceiptViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.LatestBillerOrderDetailRsp
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepBillsBinding
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3V2Activity
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.manager.FileUploadManager
import java.io.File
import app.callbacks3.BillsClickListener
import kotlin.math.min

/**
 * Serves as the MVP view for Tier3Presenter and as the File completion callback that onComplete
 * implements.
 */
class UpgradeTier3StepBillsFragment : BaseMVPFragment<Tier3Presenter>(),
    JalreVoLevelUpTier3Contract.View, CompleteCallback<File> {

    @JvmField var navController: NavController? = null
    /**
     * Written by handleLatestBillOrder before its null check, so a null reply clears it;
     * onComplete forwards whatever it holds, possibly null.
     */
    var latestOrder: LatestBillerOrderDetailRsp? = null

    /**
     * Set only in createViewBinding; every use is null-safe, so calls made before that point do
     * nothing.
     */
    var binding: AcFragmentJalrevoLevelUpTier3StepBillsBinding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupViewModel(): Int {
        // Each click source gets its own BillsClickListener holding this fragment and a distinct
        // index: 0 back, 1 right text, 2 confirm, 3 address title.
        getPayActivity()?.titleBar?.setBackButtonClickListener(BillsClickListener(this, 0))
        getPayActivity()?.titleBar?.setRightTextViewClickListener(BillsClickListener(this, 1))
        getPayActivity()?.titleBar?.setRightText(getString(StringIds.ac_skip))
        binding?.textViewConfirm?.setOnClickListener(BillsClickListener(this, 2))
        binding?.tvAddressTitle?.setOnClickListener(BillsClickListener(this, 3))
        return 0
    }

    /**
     * Looks up each required child by ID and throws NullPointerException naming the first missing
     * resource, checked in nesting order; tvAmount, tvDate and tvLine2 are checked inline while
     * the binding is built. The root must be a ConstraintLayout or the cast throws.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_jalrevo_level_up_tier3_step_bills, container, false)
        val itemContainer = ViewBindings.findChildViewById<LinearLayout>(view, ResourceIds.itemContainer)
        if (itemContainer != null) {
            val layoutAddress = ViewBindings.findChildViewById<CardView>(view, ResourceIds.layoutAddress)
            if (layoutAddress != null) {
                val receiptView = ViewBindings.findChildViewById<LinearLayout>(view, ResourceIds.receiptView)
                if (receiptView != null) {
                    val textViewConfirm = ViewBindings.findChildViewById<PpButton>(view, ResourceIds.textViewConfirm)
                    if (textViewConfirm != null) {
                        val tvAddress = ViewBindings.findChildViewById<TextView>(view, ResourceIds.tvAddress)
                        if (tvAddress != null) {
                            val tvAddressTitle = ViewBindings.findChildViewById<TextView>(view, ResourceIds.tvAddressTitle)
                            if (tvAddressTitle != null) {
                                val binding = AcFragmentJalrevoLevelUpTier3StepBillsBinding((view as ConstraintLayout), itemContainer, layoutAddress, receiptView, textViewConfirm, tvAddress, tvAddressTitle, ViewBindings.findChildViewById<TextView>(view, ResourceIds.tvAmount) ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.tvAmount)), ViewBindings.findChildViewById<TextView>(view, ResourceIds.tvDate) ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.tvDate)), ViewBindings.findChildViewById<TextView>(view, ResourceIds.tvLine2) ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.tvLine2)))
                                this.binding = binding
                                return binding
                            }
                            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.tvAddressTitle))
                        }
                        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.tvAddress))
                    }
                    throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.textViewConfirm))
                }
                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.receiptView))
            }
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.layoutAddress))
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ResourceIds.itemContainer))
    }

    override fun loadData() {
        super.loadData()
        // The query runs only when the host is the tier-3 activity and has an order number;
        // otherwise nothing here re-enables the confirm button.
        getPayActivity()?.orderNo?.let {
            // 在进入次界面时，要先查询 order状态
            mPresenter?.queryLatestBillOrder(it)
        }
    }

    override fun initView(): Int {
        navController = NavHostFragment.findNavController(this)
        // 等账单查询结果返回时，我们再把提交按钮改为可操作
        binding?.textViewConfirm?.isEnabled = false

        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return Tier3Presenter()
    }

    override fun onComplete(vararg objects: File?) {
        binding?.textViewConfirm?.setLoading(false)
        Logger.log(TAG, 3, "do nothing with file")
        val file = objects[0] ?: kotlin.run {
            navController?.navigate(ResourceIds.fragment_tier3_step_address)
            return
        }
        // 把文件路径跟接口返回数据带给地址界面
        var bundle = Bundle()
        bundle.putString("extra_data", file.path)
        bundle.putParcelable("extra_data_1", latestOrder)
        navController?.navigate(ResourceIds.fragment_tier3_step_address, bundle)

        // upload file
        val activity = getPayActivity() ?: kotlin.run {
            return
        }
        FileUploadManager.getInstance().uploadFile(file, true, activity)
    }

    /**
     * The confirm button and receipt block become active even when data or orderInfo is null; in
     * that case no details are filled in.
     */
    override fun handleLatestBillOrder(data: LatestBillerOrderDetailRsp?) {
        binding?.textViewConfirm?.isEnabled = true
        binding?.receiptView?.setVisibleOrGone(true)

        latestOrder = data
        val orderInfo = data?.orderInfo ?: kotlin.run {
            return
        }

        // Parallel lists: the key and value at the same index come from the same extend field.
        val keyList = ArrayList<String>()
        val valueList = ArrayList<String>()

        // The address card is shown only for a non-empty address, but its text is assigned either
        // way.
        binding?.layoutAddress?.setVisibleOrGone(!TextUtils.isEmpty(orderInfo.address))
        binding?.tvAddress?.text = orderInfo.address

        orderInfo.ticketExtendFields?.run {
            var key: String
            var value: String
            for (extendItem in this) {
                // Null keys and values become empty strings, so each field adds exactly one entry
                // to both lists and they stay the same length.
                key = extendItem.key ?: ""
                value = extendItem.value ?: ""
                keyList.add(key)
                valueList.add(value)
            }
        }
        // A missing amount or update time falls back to 0 before formatting.
        val amount = orderInfo.payAmount ?: 0L
        val createTime = orderInfo.updateTime ?: 0L
        binding?.tvAmount?.text = CommonUtils.formatCurrency(amount, false)
        binding?.tvDate?.text = CommonUtils.formatRelativeDateTime(createTime)

        // Transaction Receipt
        val size = min(keyList.size, valueList.size)

        for (index in 0 until size) {
            val key = keyList[index]
            val value = valueList[index]

            // A key equal to the core address string, ignoring case, gets the two-line row type 1;
            // every other key gets type 0.
            when {
                key.equals(getString(CoreStringIds.core_address), true) -> {
                    // Rows are only appended, and nothing here clears itemContainer, so a second
                    // reply adds another set of rows.
                    addReceiptRow(1, key, value)
                }
                else -> {
                    addReceiptRow(0, key, value)
                }
            }
        }
    }

    /**
     * Type 1 inflates the double-line layout, and any other value inflates the single-line one.
     * The row is inflated without a parent and gets its layout params from itemContainer when
     * added. Both layouts must contain tv_title and tv_value, or the text assignment throws.
     */
    fun addReceiptRow(type: Int, key: String, value: String) {
        val singleItem: View
        if (type == 1) {
            singleItem = LayoutInflater.from(context).inflate(ReceiptLayoutIds.cm_transaction_receipt_item_double, null, false)
        } else {
            singleItem = LayoutInflater.from(context).inflate(ReceiptLayoutIds.cm_transaction_receipt_item, null, false)
        }
        val tvTitle = singleItem.findViewById<TextView>(ReceiptViewIds.tv_title)
        val tvValue = singleItem.findViewById<TextView>(ReceiptViewIds.tv_value)
        tvTitle.text = key
        tvValue.text = value
        binding?.itemContainer?.addView(singleItem)
    }

    fun getPayActivity(): JalreVoLevelUpTier3V2Activity? {
        // The safe cast returns null when the fragment is attached to any other activity, which
        // makes every caller skip its work.
        return mActivity as? JalreVoLevelUpTier3V2Activity
    }
}
