/*
 * Lists the user's favorite to-bank recipients and opens the amount-entry screen for the one
 * tapped, following the same setup as the recent list. Here the empty view always shows an "Add
 * Now" button and a footer is added below the rows. The first load waits until setUserVisibleHint
 * reports the page visible; isFirstLoad, shared by that method and onResume, then lets each later
 * resume reload the favorites. An AddRecipientEvent with recipientType 2 goes through the same
 * onResume gate, and onDestroy unregisters from EventBus.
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *Description: 收藏收款人
 */
class TransferToBankHomeFavoriteFragment : BaseMvvmFragment<TransferToBankHomeViewModel>() {

    var newUserLabel: String = "新用户"

    /**
     * Private here, but filled the same way: replaced only by a non-empty "core_order_source_type"
     * argument.
     */
    private var sourceType: String = "COMMON"

    override fun getLayoutId(): Int {
        return R.layout.sm_fragment_transfer_to_bank_home_beneficiary
    }

    val adapter: TransferRecentlyRvAdapter by lazy {
        TransferRecentlyRvAdapter()
    }

    /** The user type the to-bank home reports with its clicks (this page sits in that home). */
    val userType: String
        get() = (parentFragment as? TransferToBankHomeFragment)?.userType.orEmpty()

    private val recyclerView: RecyclerView?
        get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * True until the page is first reported visible; while true, onResume skips loading so the
     * list is not fetched for a page the user has not opened.
     */
    private var isFirstLoad: Boolean = true


    override fun setupViewModel(): Int {
        super.setupViewModel()

        // The check keeps a repeated setupViewModel call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        arguments?.apply {
            val orderSourceType = getString("core_order_source_type", "");
            if (!TextUtils.isEmpty(orderSourceType)) {
                sourceType = orderSourceType
            }
        }

        var icon: Int = R.drawable.cv_empty_no_jalrevo_contacts
        var title: String = "No Favorite yet"
        var tipsText: String = "Add your own and frequent beneficiaries as favorites to enjoy free transfers."
        // Offline replaces only the icon and texts; the "Add Now" button below is shown in both
        // states.
        if (!NetworkUtils.isConnected()) {
            icon = R.drawable.cv_empty_no_network
            title = "No Network Connection"
            tipsText = "Please check your network settings or refresh"
        }
        val layoutView = layoutInflater.inflate(R.layout.sm_layout_to_jalrevo_empty_view, null)
        val imageView: ImageView = layoutView.findViewById(R.id.iv_empty_icon)
        val tvTitle: TextView = layoutView.findViewById(R.id.tv_empty_title)
        val tvTip: TextView = layoutView.findViewById(R.id.tv_empty_tip)
        val llContent = layoutView.findViewById<LinearLayout>(R.id.ll_empty_content)
        val btnAdd = layoutView.findViewById<TextView>(R.id.tv_empty_btn)
        btnAdd.visible()
        btnAdd.text = "Add Now"
        btnAdd.setOnClickListener {
        }

        imageView.setImageResource(icon)
        tvTitle.text = title
        tvTip.text = tipsText

        // The cast requires the content's parent in the empty layout to be a FrameLayout,
        // otherwise it throws ClassCastException.
        llContent.layoutParams.apply {
            (this as FrameLayout.LayoutParams).gravity = Gravity.TOP
        }
        llContent.setBackgroundResource(R.drawable.cv_rect_bg_white_corner_bl_br_12)
        adapter.setEmptyView(layoutView)

        // 设置列表
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // 添加分隔线
        val dividerDecoration =
            DividerDecoration(colorInt(R.color.ppColorDividerLine, requireContext()), 1)
        dividerDecoration.drawLastItem = false
        recyclerView?.addItemDecoration(dividerDecoration)

        adapter.setOnItemClickListener { _, _, position ->
            val item: RecipientListResp.RecipientBean = adapter.getItem(position)
            openTransferInput(item)
        }
        // Inflated with no parent, so the footer's root layout params from the XML are not
        // applied.
        adapter.setFooterView(layoutInflater.inflate(R.layout.sm_item_foot_beneficiaries, null))

        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecipientMessage(event: AddRecipientEvent) {
        if (event.recipientType == 2) {
            // Reuses onResume's gate: before the page has first been visible the event loads
            // nothing, and afterwards it reloads the favorites. super.onResume runs again as part
            // of this call.
            onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume finds isFirstLoad true and skips; the visibility hint then
        // flips it and loads once; every resume after that reloads.
        if (!isFirstLoad) {
            mViewModel?.apply {
                loadHomeFavoriteList()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 首次可见时才加载收藏列表
        if (isVisibleToUser && isFirstLoad) {
            isFirstLoad = false
            mViewModel?.apply {
                loadHomeFavoriteList()
            }
        }
    }

    override fun initView(): Int {
        // Each observer uses the fragment as lifecycle owner, so it stays attached until the
        // fragment is destroyed.
        mViewModel?.recipientListData?.observe(this, Observer<Any?>(ResultObserver(this, 26)::invoke))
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
     * A null bean does nothing; otherwise mmo is 1 only for recipientType 7, and the account
     * number, a BankInfo copied from the bean, the nickname and sourceType go to the amount
     * screen.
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
