/*
 * Lists the user's recent to-bank recipients in a RecyclerView and opens the amount-entry screen
 * for the one tapped. setupViewModel registers with EventBus, reads an optional source type from
 * the arguments, builds an empty view whose text depends on connectivity at that moment, and wires
 * the adapter, divider and click handler. The recent list is reloaded from the view model on every
 * resume and whenever an AddRecipientEvent with recipientType 2 arrives on the main thread.
 * onDestroy undoes the EventBus registration.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import app.auth.ui.ResultObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.visible
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.util.NetworkUtils
import com.galviza.jalrevo.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *Description:转账到银行,常用收款人
 */
class TransferToBankHomeBeneficiariesFragment :
    BaseMvvmFragment<TransferToBankHomeViewModel>() {

    var newUserLabel: String = "新用户"

    @JvmField
    var sourceType: String = "COMMON"

    override fun getLayoutId(): Int {
        return R.layout.sm_fragment_transfer_to_bank_home_beneficiary
    }

    /**
     * Looked up from the fragment's view on each access, so it is null before the view exists or
     * after it is gone, and the ?. calls below then do nothing.
     */
    private val recyclerView: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Lazy, so the instance that receives the empty view is the same one the click handler reads
     * items from.
     */
    val adapter: TransferRecentlyRvAdapter by lazy {
        TransferRecentlyRvAdapter()
    }

    /** The user type the to-bank home reports with its clicks (this page sits in that home). */
    val userType: String
        get() = (parentFragment as? TransferToBankHomeFragment)?.userType.orEmpty()


    override fun setupViewModel(): Int {
        super.setupViewModel()

        // The check keeps a second setupViewModel call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        arguments?.apply {
            // The "" default makes a missing key look the same as an empty value, so either case
            // keeps "COMMON".
            val orderSourceType = getString("core_order_source_type", "");
            if (!TextUtils.isEmpty(orderSourceType)) {
                sourceType = orderSourceType
            }
        }
        // 添加空页面
        val beneficiariesEmptyView =
            layoutInflater.inflate(R.layout.sm_layout_to_jalrevo_empty_view, null)

        val imageView: ImageView = beneficiariesEmptyView.findViewById(R.id.iv_empty_icon)
        val tvTitle: TextView = beneficiariesEmptyView.findViewById(R.id.tv_empty_title)
        val tvTip: TextView = beneficiariesEmptyView.findViewById(R.id.tv_empty_tip)
        val tvBtn: TextView = beneficiariesEmptyView.findViewById(R.id.tv_empty_btn)

        var icon: Int = R.drawable.cv_empty_no_transaction_history
        var title: String = "No Beneficiaries yet"
        var tipsText: String = "Beneficiaries will be added automatically \nif the transfer is successful"

        // Connectivity is read once here, so the empty view keeps whichever text was chosen until
        // setup runs again. The USSD button shows only when offline and the
        // "show_transfer_via_ussd" preference is true, which defaults to false.
        if (!NetworkUtils.isConnected()) {
            val showUssdButton =
                SPUtils.get().getBoolean("show_transfer_via_ussd", false)
            icon = R.drawable.cv_empty_no_network
            if (showUssdButton) {
                tvBtn.visible()
                tvBtn.text = getString(R.string.sm_transfer_via_ussd)
                tvBtn.setOnClickListener {
                }
            }
            title = "No Network Connection"
            tipsText = "Please check your network settings or refresh"
        }

        imageView.setImageResource(icon)
        tvTitle.text = title
        tvTip.text = tipsText

        val llContent = beneficiariesEmptyView.findViewById<LinearLayout>(R.id.ll_empty_content)
        // The cast requires the content's parent in the empty layout to be a FrameLayout; any
        // other parent type throws ClassCastException.
        llContent.layoutParams.apply {
            (this as FrameLayout.LayoutParams).gravity = Gravity.TOP
        }
        llContent.setBackgroundResource(R.drawable.cv_rect_bg_white_corner_bl_br_12)
        adapter.setEmptyView(beneficiariesEmptyView)

        // 设置列表
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // 添加分隔线
        val dividerDecoration =
            DividerDecoration(colorInt(R.color.ppColorDividerLine, requireContext()), 1)
        dividerDecoration.drawLastItem = false
        recyclerView?.addItemDecoration(dividerDecoration)

        // The position indexes the adapter's data, so the tapped row maps straight to its
        // recipient bean.
        adapter.setOnItemClickListener { _, _, position ->
            val item: RecipientListResp.RecipientBean = adapter.getItem(position)
            openTransferInput(item)
        }

        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        // Only events with recipientType 2 reload the list; any other type is ignored.
        if (event.recipientType == 2) {
            mViewModel?.loadHomeRecentlyList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy keeps events arriving while the view is destroyed, so a
        // reload can be requested with no list on screen.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so coming back from the amount screen
        // refreshes the list.
        mViewModel?.apply {
            loadHomeRecentlyList()
        }
    }

    override fun initView(): Int {
        // Every observer here uses the fragment itself as lifecycle owner, so it stays attached
        // until the fragment is destroyed.
        mViewModel?.recipientListData?.observe(this, Observer<Any?>(ResultObserver(this, 25)::invoke))
        CommonHelpers.observeLiveData(this, mViewModel?.memberInfoData, this, { _: Any?, _: Any? ->
        }, { _: Any? ->
        }, false, null, 240)
        CommonHelpers.observeLiveData(this, mViewModel?.recipientDetailData, this, { _: Any?, _: Any? ->
        }, null, false, null, 248)
        mViewModel?.bankRecipientsData?.observe(this) {
        }

        return 0
    }

    /**
     * Copies the recipient into a BankInfo and starts the amount screen; a null bean does nothing.
     * mmo is 1 only for recipientType 7, so a type 2 recipient gets 0. The account number is
     * passed by position and the nickname as the account name.
     */
    fun openTransferInput(recipientBean: RecipientListResp.RecipientBean?) {
        if (recipientBean != null) {
            val bankInfo = BankInfo()
            bankInfo.mmo = if (recipientBean.recipientType == 7) 1 else 0
            bankInfo.bankCode = recipientBean.recipientBankCode
            bankInfo.bankName = recipientBean.recipientBankName
            bankInfo.bankUrl = recipientBean.recipientHeadImage
            bankInfo.relationshipPic = recipientBean.relationshipPic
            bankInfo.relationshipDarkPic = recipientBean.relationshipDarkPic
            bankInfo.label = recipientBean.label
            TransferToBankInputAmountActivity.startAct(
                requireContext(),
                recipientBean.recipientAccountNumber,
                bankInfo,
                accountName = recipientBean.recipientNickname,
                sourceType = sourceType
            )
        }
    }
}
