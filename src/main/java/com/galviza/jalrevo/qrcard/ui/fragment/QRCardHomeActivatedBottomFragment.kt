/*
 * Fills the lower half of the activated QR card screen: the formatted card number, either a guide
 * image or a monthly transaction list, income and expenditure totals, and a cashback progress
 * block. initData reads the arguments, sets which layouts are visible, works out the current
 * month's time range, prepares the list and click listeners, and subscribes to
 * QRCardMainViewModel's LiveData. loadData then starts a request built by landPageAmountRequest,
 * whose result goes to commissionProgress, and asks for the month's transactions. Each result
 * arrives as a Resource and an inner observer writes it to the views. cardNo and the month bounds
 * are set in initData and read in loadData, so initData has to run first.
 */
package com.galviza.jalrevo.qrcard.ui.fragment

import aj.AppIdRes
import aj.AppLayoutRes
import aj.AppStringRes
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.xiaofeidev.shadow.ShadowFrameLayout
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseNestingLazyMvvmFragment
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.bill.BillRsp
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.CustomViewIds
import com.galviza.jalrevo.custom_view.EmptyView
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.qrcard.bean.resp.GetCommissionProgressResp
import com.galviza.jalrevo.qrcard.ui.adapter.QRCardTransactionListAdapter
import com.galviza.jalrevo.qrcard.ui.view.CashbackProcessView
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardMainViewModel
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStringIds
import dj.LoadMoreListener
import fj.landPageAmountRequest
import fj.refreshLandPageAmountRequest
import hc.EmptyClickListener
import resource.Resource
import ji.InfoItemClickListener
import request.launchRequest
import kc.DialogNoOpListener
import viewutil.ViewUtils
import listeners.ApplyResultDoneClickListener
import ti.InfoItemValueClickListener
import com.bumptech.glide.request.RequestOptions
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle
import com.galviza.jalrevo.qrcard.bean.QRCardTransactionDetail
import java.util.Calendar

class QRCardHomeActivatedBottomFragment : BaseNestingLazyMvvmFragment<QRCardMainViewModel>() {
    companion object {
    }

    /**
     * The year, month and range fields stay at -1 until initData fills them from the current time;
     * month is 1-based, as the month - 1 conversions below show.
     */
    var currentYear = -1
    var currentMonth = -1
    var monthStartMillis = -1L
    var monthEndMillis = -1L

    /**
     * Holds the raw card number from the arguments; only the TextView gets the hyphenated form.
     */
    var cardNo: String? = null
    private var channel: String? = null
    private var showGuideConsumption: Boolean = false

    private lateinit var transactionAdapter: QRCardTransactionListAdapter

    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_activated_bottom
    }

    override fun initData() {
        arguments?.let { args ->
            cardNo = args.getString("qr_card_no")?.apply {
                // Every run of 4+4+2 digits is split with hyphens, for example "1234567890"
                // becomes "1234-5678-90"; a value with fewer than ten consecutive digits is shown
                // unchanged.
                requireView().findViewById<TextView>(AppIdRes.tvQRCardNumber)
                    .text = replace("(\\d{4})(\\d{4})(\\d{2})".toRegex(), "\$1-\$2-\$3")
            }

            channel = args.getString("qr_card_channel")
            showGuideConsumption =
                args.getBoolean("qr_card_show_guide_consumption", false)

            // For the "Agent" channel the transaction layout is always shown and the guide views
            // and education image are hidden, whatever showGuideConsumption says.
            if (TextUtils.equals("Agent", channel)) {

                requireView().findViewById<LinearLayout>(AppIdRes.layoutWithTransactions).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(AppIdRes.layoutGuideConsumption).visibility =
                    View.GONE
                requireView().findViewById<Group>(AppIdRes.groupFirstUser).visibility = View.GONE

                requireView().findViewById<ImageView>(AppIdRes.ivActivatedEducation).visibility = View.GONE


            } else {
                // For other channels the flag picks exactly one of two states: guide layout and
                // first-user group shown with transactions hidden, or the reverse.
                requireView().findViewById<LinearLayout>(AppIdRes.layoutGuideConsumption).visibility =
                    if (showGuideConsumption) View.VISIBLE else View.GONE
                requireView().findViewById<Group>(AppIdRes.groupFirstUser).visibility =
                    if (showGuideConsumption) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(AppIdRes.layoutWithTransactions).visibility =
                    if (showGuideConsumption) View.GONE else View.VISIBLE

                if (showGuideConsumption) {
                    ViewUtils.setVisible(requireView().findViewById<ImageView>(AppIdRes.ivActivatedEducation), true)
                    // The image is requested at full screen width with height scaled by 2781/1080,
                    // so a 1080-pixel-wide screen asks for 1080 by 2781.
                    val screenWidth = ScreenUtils.getScreenWidth()
                    ImageLoader.load(
                        requireView().findViewById<ImageView>(AppIdRes.ivActivatedEducation),
                        "https://assets.example/businessIcon/qr_icon_activated_education.webp",
                        RequestOptions().override(screenWidth, screenWidth * 2781 / 1080)
                    )
                } else {
                    ViewUtils.setVisible(requireView().findViewById<ImageView>(AppIdRes.ivActivatedEducation), false)
                }
            }
        }

        // The list covers only the calendar month of the current time; the header text is built
        // from the same currentMonth and currentYear.
        val currentMillis = System.currentTimeMillis()
        currentMonth = DateUtils.getMonth(currentMillis)
        currentYear = DateUtils.getYear(currentMillis)
        monthStartMillis = getMonthStartMillis(currentYear, currentMonth)
        monthEndMillis = getMonthEndMillis(currentYear, currentMonth)
        requireView().findViewById<TextView>(AppIdRes.tvTransactionDate).text =
            "${DateUtils.getMonthName(currentMonth - 1)} $currentYear"

        transactionAdapter = QRCardTransactionListAdapter()
        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList).recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The empty view's icon is pinned to the top with a 64dp margin instead of staying
        // centred.
        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList).setEmptyView(
            EmptyView(requireContext()).apply {
                setTips("No Transaction List")
                (findViewById<View>(CustomViewIds.iv).layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = 0.0f
                    topMargin = DensityUtil.dp2px(64.0f)
                }
            }
        )
        // Pull-to-refresh is turned off here; only the load listener is attached for paging.
        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList).setRefreshEnable(false)
        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList)
            .setAdapter(transactionAdapter)
        // The listeners below get this fragment or a shared INSTANCE; what they do on click lives
        // in those classes.
        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList)
            .setOnLoadListener(LoadMoreListener(this))

        requireView().findViewById<TextView>(AppIdRes.tvQRCardNumber)
            .setOnClickListener(InfoItemValueClickListener(this))
        requireView().findViewById<ImageView>(AppIdRes.ivClose)
            .setOnClickListener(InfoItemClickListener(this))

        requireView().findViewById<ShadowFrameLayout>(AppIdRes.layoutDepositCash)
            .setOnClickListener(DialogNoOpListener.INSTANCE)
        requireView().findViewById<ShadowFrameLayout>(AppIdRes.layoutWithdrawCash)
            .setOnClickListener(EmptyClickListener.INSTANCE)

        requireView().findViewById<TextView>(AppIdRes.tvTransactionDate)
            .setOnClickListener(ApplyResultDoneClickListener(this))

        // Income and expenditure share the screen width less 66dp, split in two. If 66dp is 198px
        // on a 1080px screen, each text gets at most 441px.
        val amountMaxWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(66.0f)) / 2
        requireView().findViewById<AppCompatTextView>(AppIdRes.tvIncomeAmount).maxWidth = amountMaxWidth
        requireView().findViewById<AppCompatTextView>(AppIdRes.tvExpenditureAmount).maxWidth = amountMaxWidth
        // Both totals start at a formatted zero so the texts read sensibly before extData delivers
        // real amounts.
        requireView().findViewById<AppCompatTextView>(AppIdRes.tvIncomeAmount).text = resources.getString(
            AppStringRes.qr_money_in_amount,
            AmountFormatUtils.formatAmount(
                0, true
            )
        )
        requireView().findViewById<AppCompatTextView>(AppIdRes.tvExpenditureAmount).text =
            resources.getString(
                AppStringRes.qr_money_out_amount,
                AmountFormatUtils.formatAmount(0, true)
            )


        // All three Resource observers are registered with showErrorToast false, so errors are not
        // toasted on this screen.
        mViewModel.transactionList?.observe(viewLifecycleOwner, TransactionListObserver(false))
        mViewModel.extData?.observe(viewLifecycleOwner, AmountObserver(false))
        // A null value is ignored. True also ends the refresh spinner and scrolls to the top. Any
        // non-null value stops load-more and shows the end marker.
        mViewModel.refreshState?.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                if (value != null) {
                    if (value as Boolean) {
                        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList)
                            .setRefreshing(false)
                        requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList)
                            .recyclerView.scrollToPosition(0)
                    }
                    requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList)
                        .stopLoadingMore()
                    requireView().findViewById<SwipeRecyclerView>(AppIdRes.rvTransactionList)
                        .onNoMore("--- End ---")
                }
            }
        })

        // The fragment itself is passed as the IBaseView, so the loading dialog it toggles is this
        // fragment's.
        mViewModel.commissionProgress?.observe(viewLifecycleOwner, CashbackLoadingObserver(this, false))
    }

    /**
     * Relies on cardNo and the month bounds from initData; before that they would still be null
     * and -1.
     */
    override fun loadData() {
        // The result of this request is posted to commissionProgress, so it reaches
        // CashbackLoadingObserver, not AmountObserver.
        mViewModel.launchRequest({ landPageAmountRequest(cardNo) }, mViewModel.commissionProgress)
        mViewModel.loadTransactions(cardNo, monthStartMillis, monthEndMillis, true)
    }

    /**
     * month is 1-based and turned into Calendar's 0-based MONTH, so 12 becomes 11. The day is set
     * to 1, and hour, minute and second are set to zero; the other fields keep the current time's
     * values.
     */
    fun getMonthStartMillis(year: Int, month: Int): Long {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
    }

    /**
     * Same conversion as getMonthStartMillis. The day comes from getActualMaximum(Calendar.DATE),
     * read after year and month are set, and the time becomes 23:59:59.
     */
    fun getMonthEndMillis(year: Int, month: Int): Long {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DATE, getActualMaximum(Calendar.DATE))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis
    }

    /**
     * Writes income and expenditure totals from extData. Loading is ignored. A CommonResult that
     * is not successful shows respMsg only when showErrorToast is true. Any other successful data
     * is cast to ExtDataBean.
     */
    inner class AmountObserver(private val showErrorToast: Boolean) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val res = value as Resource<*>

            if (res is Resource.Loading) {

            } else if (res is Resource.Success) {
                val result = res.data
                if (result is CommonResult) {
                    if (result.isSuccess) {
                        val data = res.data as BillRsp.DataBean.ExtDataBean
                        // The two formatted amounts replace the zero placeholders set in initData.
                        requireView().findViewById<AppCompatTextView>(AppIdRes.tvIncomeAmount).text =
                            resources.getString(
                                AppStringRes.qr_money_in_amount,
                                AmountFormatUtils.formatAmount(data.inComeAmount, true)
                            )

                        requireView().findViewById<AppCompatTextView>(AppIdRes.tvExpenditureAmount).text =
                            resources.getString(
                                AppStringRes.qr_money_out_amount,
                                AmountFormatUtils.formatAmount(data.payOutAmount, true)
                            )
                    } else if (showErrorToast) {
                        ToastUtils.showLong(result.respMsg)
                    }
                } else {
                    val data = result as BillRsp.DataBean.ExtDataBean
                    requireView().findViewById<AppCompatTextView>(AppIdRes.tvIncomeAmount).text =
                        resources.getString(
                            AppStringRes.qr_money_in_amount,
                            AmountFormatUtils.formatAmount(data.inComeAmount, true)
                        )

                    requireView().findViewById<AppCompatTextView>(AppIdRes.tvExpenditureAmount).text =
                        resources.getString(
                            AppStringRes.qr_money_out_amount,
                            AmountFormatUtils.formatAmount(data.payOutAmount, true)
                        )
                }
            } else if (res is Resource.Error) {

                if (showErrorToast) {
                    ToastUtils.showLong(res.message)
                }
            }
        }
    }

    /**
     * Each successful emission replaces the adapter's whole list and redraws it rather than
     * appending, so the view model has to emit the full list it wants shown.
     */
    inner class TransactionListObserver(private val showErrorToast: Boolean) : Observer<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            val res = value as Resource<*>

            if (res is Resource.Loading) {

            } else if (res is Resource.Success) {
                val result = res.data
                if (result is CommonResult) {
                    if (result.isSuccess) {
                        val data = res.data as List<QRCardTransactionDetail>
                        transactionAdapter.transactions = data
                        transactionAdapter.notifyDataSetChanged()
                    } else if (showErrorToast) {
                        ToastUtils.showLong(result.respMsg)
                    }
                } else {
                    val data = result as List<QRCardTransactionDetail>
                    transactionAdapter.transactions = data
                    transactionAdapter.notifyDataSetChanged()
                }
            } else if (res is Resource.Error) {

                if (showErrorToast) {
                    ToastUtils.showLong(res.message)
                }
            }
        }
    }

    /**
     * Loading opens the loading dialog and both Success and Error close it, so a Loading must be
     * followed by one of them or the dialog stays up.
     */
    inner class CashbackLoadingObserver(private val baseView: IBaseView, private val showErrorToast: Boolean) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val res = value as Resource<*>
            when (res) {
                is Resource.Loading -> {
                    baseView.showLoadingDialog(true)
                }
                is Resource.Success -> {
                    baseView.showLoadingDialog(false)
                    val result = res.data
                    if (result is CommonResult) {
                        if (result.isSuccess) {
                            val data = res.data as GetCommissionProgressResp
                            bindCashback(data)
                        } else if (showErrorToast) {
                            ToastUtils.showLong(result.respMsg)
                        }
                    } else {
                        val data = result as GetCommissionProgressResp
                        bindCashback(data)
                    }
                }
                is Resource.Error -> {
                    baseView.showLoadingDialog(false)
                    if (showErrorToast) {
                        ToastUtils.showLong(res.message)
                    }
                }
            }
        }

        /**
         * Called on every successful commission response; it rebinds all cashback views and the
         * apply button's listener from the newest data.
         */
        private fun bindCashback(data: GetCommissionProgressResp) {
            // The cashback block is shown only when activityVO exists and its moneyList has at
            // least one entry.
            requireView().findViewById<ConstraintLayout>(AppIdRes.layoutCashback).isVisible =
                !data.data.activityVO?.moneyList.isNullOrEmpty()
            // The second argument is true only for memberStatus 0; the raw status is also passed
            // on.
            requireView().findViewById<CashbackProcessView>(AppIdRes.viewCashbackProcess).updateView(
                data.data.activityVO,
                data.data.memberStatus == 0,
                data.data.memberStatus
            )
            ImageLoader.loadIcon(
                requireView().findViewById<ImageView>(AppIdRes.ivReturnCashBigBg),
                data.data.activityVO?.activityIcon
            )
            // Big background and apply button are hidden for memberStatus 1 and shown for any
            // other value, including 0.
            requireView().findViewById<ImageView>(AppIdRes.ivReturnCashBigBg).isVisible =
                data.data.memberStatus != 1
            requireView().findViewById<RoundedTextView>(AppIdRes.rtvApplyCashback).isVisible =
                data.data.memberStatus != 1
            // A new listener holding this response replaces the old one, so the dialog always
            // reflects the last bound data.
            requireView().findViewById<RoundedTextView>(AppIdRes.rtvApplyCashback)
                .setOnClickListener(ApplyCashbackClickListener(data, this@QRCardHomeActivatedBottomFragment))
        }
    }

    /**
     * Opens a tips dialog quoting the first moneyList entry's commission amount, with a confirm
     * button that reruns the commission request.
     */
    private class ApplyCashbackClickListener(private val resp: GetCommissionProgressResp, private val fragment: QRCardHomeActivatedBottomFragment) : View.OnClickListener {
        @AutoDataInstrumented
        override fun onClick(v: View?) {
            AutoTrackHelper.trackViewOnClick(v)
            // takeIf turns an empty list into null, so a null list, an empty list or a null first
            // entry all lead to formatting 0.
            val list = resp.data.activityVO?.moneyList?.takeIf { it.isNotEmpty() }
            val message = fragment.getString(AppStringRes.qr_apply_cash_back_tips, AmountFormatUtils.formatAmount(list?.get(0)?.commissionMoney ?: 0L, true))
            val btnConfirmText = fragment.getString(CoreStringIds.core_confirm)
            val confirmAction = ApplyCashbackConfirmAction(fragment)

            val dialog = CommonTipsDialogFragment()
            if (!TextUtils.isEmpty("")) {
                dialog.titleConfig = MessageStyle("")
            }
            // The subtitle and confirm button are added only when their text is non-empty.
            if (!TextUtils.isEmpty(message)) {
                dialog.subtitleConfig = MessageStyle(message, 14.0f, ColorRes.base_colorTextDisable)
            }
            if (!TextUtils.isEmpty(btnConfirmText)) {
                dialog.confirmButton = DialogButton(btnConfirmText, confirmAction)
            }
            // The dialog is shown through the child fragment manager, so it belongs to this
            // fragment.
            dialog.show(fragment.childFragmentManager, "showApplyCashbackDialog")
        }

        /**
         * Confirming launches refreshLandPageAmountRequest into commissionProgress, so the
         * response goes back through CashbackLoadingObserver and bindCashback updates the block.
         */
        private class ApplyCashbackConfirmAction(private val fragment: QRCardHomeActivatedBottomFragment) : () -> Unit {
            override fun invoke() {
                fragment.run {
                    mViewModel.launchRequest({ refreshLandPageAmountRequest(cardNo) }, mViewModel.commissionProgress)
                }
            }
        }
    }
}
