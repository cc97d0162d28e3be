/*
 * Shows one credit bill: it loads the bill's detail, fills amount and due-date views from the
 * result, and pages through repaid records filtered by a list of type codes. initView reads the
 * fragment arguments, creates the two lists and their adapters, and registers the app-bar and
 * scroll listeners; loadData then starts loadBillDetail. Responses go to OcBillCallback, tagged 0,
 * 1 or 2, and to ResponseObserver for record pages. The request and display methods share curBill,
 * billTypeFilter, pageIndex, totalCount and mListData. initView has to run before any load,
 * because the lists are lateinit and every view is looked up lazily through requireView().
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.OcBillCallback
import app.callback.ResponseObserver
import app.cache.CreditRepository
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener
import com.google.android.material.appbar.AppBarLayout
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OcRepaidRecordListReq
import com.galviza.jalrevo.credit.bean.resp.OcInterestRulesData
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcBillAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.round

/**
 * Also listens to app-bar offsets so it can show the toolbar only once the header is mostly
 * collapsed.
 */
class OcBillFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    var cardNo: String? = null  // 未出账单使用
    /**
     * A value above 0 sends loadBillDetail down the by-id path. It is also the only case in which
     * refreshBillView can show the day labels and the repay button.
     */
    var billId: Long = 0  // 待还账单使用
    var futureRepaymentDate: Long = 0  // 未出账单使用
    /**
     * Read by loadRepaidRecords for its id, by loadInterestRules for penaltyRuleNo, and by
     * refreshBillView for every amount and date. While it is null, those calls send 0 or null in
     * its place.
     */
    var curBill: OcCurBillData? = null
    var interestRules: OcInterestRulesData? = null

    /**
     * Created in initView. Reading it earlier, for example from the scroll listener or
     * loadRepaidRecords, throws because it is lateinit.
     */
    lateinit var mListData: ArrayList<Any>
    lateinit var mInstalmentListData: ArrayList<Any>
    var adapter: OcBillAdapter? = null
    var instalmentAdapter: OcBillAdapter? = null
    /**
     * The pair of tabs currently styled as selected. selectBillType restyles this pair as
     * unselected before it marks the new pair.
     */
    var selectedTab: TextView? = null
    var selectedTab2: TextView? = null

    /**
     * Every view below is resolved on first use with requireView(), so it must not be touched
     * before the view exists or after it is destroyed.
     */
    private val repayButton: Button by lazy { requireView().findViewById<Button>(R.id.repaymentButton) }
    val instalmentRecyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.instalmentRecyclerView) }
    val listRecyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.listRecyclerView) }
    val payNowView: TextView by lazy { requireView().findViewById<TextView>(R.id.payNowView) }
    val detailView: TextView by lazy { requireView().findViewById<TextView>(R.id.detailView) }
    val historyView: TextView by lazy { requireView().findViewById<TextView>(R.id.historyView) }
    val typeTabSecond: TextView by lazy { requireView().findViewById<TextView>(R.id.tab2) }
    val secondaryDaysView: TextView by lazy { requireView().findViewById<TextView>(R.id.secondaryDaysView) }
    private val shareView: TextView by lazy { requireView().findViewById<TextView>(R.id.outstandingAmountView2) }
    private val toolbar: Toolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val helpView: TextView by lazy { requireView().findViewById<TextView>(R.id.helpView) }
    val tabPaidView: TextView by lazy { requireView().findViewById<TextView>(R.id.paidTxt) }
    val bottomTextView: TextView by lazy { requireView().findViewById<TextView>(R.id.bottomTxt) }
    val typeTabFirst: TextView by lazy { requireView().findViewById<TextView>(R.id.tab1) }
    val helpIconView: ImageView by lazy { requireView().findViewById<ImageView>(R.id.helpIconView) }
    val emptyGroup: Group by lazy { requireView().findViewById<Group>(R.id.emptyGroup) }
    private val repayHintView: TextView by lazy { requireView().findViewById<TextView>(R.id.auRepaymentHintTxt) }
    val repayHintView2: TextView by lazy { requireView().findViewById<TextView>(R.id.auRepaymentHintTxt2) }
    private val paidAmountView: TextView by lazy { requireView().findViewById<TextView>(R.id.paidAmountView) }
    private val usedAmountView: TextView by lazy { requireView().findViewById<TextView>(R.id.usedAmountView) }
    private val historyLinkView: TextView by lazy { requireView().findViewById<TextView>(R.id.historyLinkView) }
    val primaryDaysView: TextView by lazy { requireView().findViewById<TextView>(R.id.primaryDaysView) }
    private val outstandingAmountView: TextView by lazy { requireView().findViewById<TextView>(R.id.outstandingAmountView) }
    private val filterView: TextView by lazy { requireView().findViewById<TextView>(R.id.filterView) }
    private val overdueDaysView: TextView by lazy { requireView().findViewById<TextView>(R.id.dueDateView) }
    private val appBarLayout: AppBarLayout by lazy { requireView().findViewById<AppBarLayout>(R.id.appbar) }

    /**
     * One-based page number. It is reset to 1 on refresh and incremented before each follow-up
     * request, so the first scroll load asks for page 2.
     */
    var pageIndex: Int = 1
    private val pageSize = 200
    /**
     * Compared with mListData.size by the scroll listener. While it stays -1, the sizes never
     * match, so reaching the end always requests another page.
     */
    var totalCount: Long = -1L
    /**
     * Comma-separated type codes sent as the default record filter. billTypeFilter starts from
     * this value and is replaced by selectBillType.
     */
    @JvmField val INIT_VALUE = "1,2,3,4,8,9,12,13,14,99,21,24"
    var billTypeFilter = INIT_VALUE

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_bill_fg_layout
    }

    fun getMenuId(): Int {
        return 0
    }

    override fun loadData() {
        loadBillDetail()
    }

    /**
     * Reads the card number, bill id and future repayment date from the arguments, each defaulting
     * to null or 0 when absent. Both tabs start styled as selected. Each list gets its own
     * OcBillAdapter in mode 0, backed by the list that is created here.
     */
    override fun initView(): Int {
        arguments?.let {
            cardNo = it.getString("oc_card_no")
            billId = it.getLong("oc_bill_id", 0)
            futureRepaymentDate = it.getLong("oc_future_repayment_date", 0)
        }

        // Runs only when the fragment is attached to an activity. Without one, the lists stay
        // uninitialised.
        activity?.apply {
            typeTabFirst.setTextColor(ContextCompat.getColor(this, R.color.cs_main_color))
            typeTabFirst.setBackgroundResource(R.drawable.cs_oc_bill_type_selected)
            selectedTab = typeTabFirst
            typeTabSecond.setTextColor(ContextCompat.getColor(this, R.color.cs_main_color))
            typeTabSecond.setBackgroundResource(R.drawable.cs_oc_bill_type_selected)
            selectedTab2 = typeTabSecond

            mListData = ArrayList()
            mInstalmentListData = ArrayList()
            listRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adapter = OcBillAdapter(this, mListData, 0)
            listRecyclerView.adapter = adapter

            instalmentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            instalmentAdapter = OcBillAdapter(this, mInstalmentListData, 0)
            instalmentRecyclerView.adapter = instalmentAdapter

            appBarLayout.addOnOffsetChangedListener(this@OcBillFragment)
        }

        setDebouncedClickListener({ }, filterView)

        setDebouncedClickListener({ }, historyLinkView)

        setDebouncedClickListener({ }, repayHintView2)

        setDebouncedClickListener({ }, repayButton)

        setDebouncedClickListener({ }, helpIconView)

        setDebouncedClickListener({ }, typeTabFirst)

        setDebouncedClickListener({ }, bottomTextView)

        setDebouncedClickListener({ }, tabPaidView)

        setDebouncedClickListener({ }, helpView)

        setDebouncedClickListener({ }, typeTabSecond)

        setDebouncedClickListener({ }, historyView)

        setDebouncedClickListener({ }, detailView)

        setDebouncedClickListener({ }, payNowView)

        // Pagination applies only to listRecyclerView. The instalment list never requests more
        // data from here.
        listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val adapter = recyclerView.adapter!!
                val itemCount = adapter.itemCount
                val lastItemPosition = layoutManager!!.findLastVisibleItemPosition()
                val childCount = recyclerView.childCount
                // Acts only when scrolling has stopped and the adapter's last item is visible.
                // childCount > 0 skips the case of an empty list, where itemCount - 1 is -1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition == itemCount - 1 && childCount > 0) {
                    // load the next page until every record has been fetched
                    if (mListData.size.toLong() != totalCount) {
                        loadRepaidRecords(false)
                    }
                }
            }
        })

        adapter?.setItemClickListener { _, _, _ -> }

        instalmentAdapter?.setItemClickListener { _, _, _ -> }
        return 0
    }

    /**
     * The toolbar stays hidden until the app bar has scrolled past half its range. With
     * totalScrollRange 400, an offset of -150 gives 150 <= 200, so it is hidden; -250 gives 250 >
     * 200, so it is shown. A null layout gives a range of 0, so only an offset of 0 hides it.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        val abs = abs(verticalOffset)
        if (abs <= (layout?.totalScrollRange ?: 0) / 2) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Sets billTypeFilter even with no activity, but the restyling and the page-1 reload happen
     * only while one is attached.
     */
    fun selectBillType(billType: String, firstView: TextView, secondView: TextView) {
        billTypeFilter = billType
        activity?.apply {
            selectedTab?.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextPrimary))
            selectedTab?.setBackgroundResource(R.drawable.cs_oc_bill_type_unselected)
            selectedTab2?.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextPrimary))
            selectedTab2?.setBackgroundResource(R.drawable.cs_oc_bill_type_unselected)

            firstView.setTextColor(ContextCompat.getColor(this, R.color.cs_main_color))
            firstView.setBackgroundResource(R.drawable.cs_oc_bill_type_selected)
            secondView.setTextColor(ContextCompat.getColor(this, R.color.cs_main_color))
            secondView.setBackgroundResource(R.drawable.cs_oc_bill_type_selected)

            selectedTab = firstView
            selectedTab2 = secondView
            loadRepaidRecords(true)
        }
    }

    /**
     * Builds the request from curBill's id (0 before any bill is loaded), the current filter, the
     * page number, a fixed page size of 200 and futureRepaymentDate. It is fetched on the io
     * scheduler and delivered on the main thread to ResponseObserver, which receives the refresh
     * flag.
     */
    fun loadRepaidRecords(refresh: Boolean) {
        if (refresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        CreditRepository.ApiInstanceHolder.getInstance().creditService
            .getRepaidRecordList(
                OcRepaidRecordListReq(
                    curBill?.id ?: 0,
                    billTypeFilter,
                    pageIndex,
                    pageSize,
                    futureRepaymentDate
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver(this, refresh, 2))
    }

    /**
     * Chooses the request by billId. A positive id queries that bill and tags the callback 0.
     * Otherwise the card number and future repayment date are queried and the callback is tagged
     * 1.
     */
    fun loadBillDetail() {
        if (billId > 0) {
            CreditRepository.ApiInstanceHolder.getInstance().creditService
                .queryBillDetailById(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OcBillCallback(this, 0))
        } else {
            CreditRepository.ApiInstanceHolder.getInstance().creditService
                .queryFutureDetailById(cardNo, futureRepaymentDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OcBillCallback(this, 1))
        }
    }

    /**
     * Uses curBill's penaltyRuleNo, so it is meaningful only after a bill detail has been stored.
     * Results reach OcBillCallback tagged 2.
     */
    fun loadInterestRules() {
        CreditRepository.ApiInstanceHolder.getInstance().creditService.queryInterestRules(curBill?.penaltyRuleNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OcBillCallback(this, 2))
    }

    /**
     * Fills the views from curBill in two stages. The amount block runs only when a bill is
     * present. The date block runs whenever an activity is attached, and with no bill it formats a
     * timestamp of 0.
     */
    fun refreshBillView() {
        val bill = curBill

        if (bill != null) {
            outstandingAmountView.text = AmountFormatter.formatCurrency(bill.outstandingAmount ?: 0, true)
            shareView.text = AmountFormatter.formatCurrency(bill.outstandingAmount ?: 0, true)
            usedAmountView.text = AmountFormatter.formatCurrency(bill.usedAmount ?: 0, true)
            // The hint total adds paid and unpaid penalty, instalment service fee and spread
            // service fee. For example, 10 + 5 + 20 + 0 + 3 + 2 gives 40.
            val hintAmount = (curBill?.paidPenalty ?: 0) + (bill.unpaidPenalty ?: 0) +
                    (bill.unpaidInstallmentServiceFee ?: 0) + (bill.paidInstallmentServiceFee ?: 0) +
                    (bill.unpaidSpreadServiceFee ?: 0) + (bill.paidSpreadServiceFee ?: 0)
            repayHintView.text = AmountFormatter.formatCurrency(hintAmount, true)
            // The paid total covers interest, penalty, principal and instalment service fee. It
            // leaves out the spread service fee that the hint total includes.
            val paidAmount = (bill.paidInterest ?: 0) + (bill.paidPenalty ?: 0) +
                    (bill.paidPrincipal ?: 0) + (bill.paidInstallmentServiceFee ?: 0)
            paidAmountView.text = AmountFormatter.formatCurrency(paidAmount, true)
            // Day labels and the repay button appear only for a bill loaded by id that still has
            // an outstanding amount above 0. A bill loaded through the future-date path always
            // hides them.
            if (billId > 0 && (bill.outstandingAmount ?: 0) > 0) {
                primaryDaysView.visibility = View.VISIBLE
                secondaryDaysView.visibility = View.VISIBLE
                repayButton.visibility = View.VISIBLE
            } else {
                primaryDaysView.visibility = View.GONE
                secondaryDaysView.visibility = View.GONE
                repayButton.visibility = View.GONE
            }
        }

        activity?.let { context ->
            overdueDaysView.text = getString(R.string.cs_oc_left_overdue_days, AmountFormatter.formatDateWithPattern(curBill?.repaymentDateStamp, "dd MMM"))

            // Status 2 shows a positive count of days since the due date in overdue colours. Any
            // other status shows due-in colours, with either a due-today text or a count of days
            // until the due date.
            if (curBill?.stauts == 2) {
                val overdueDays = run {
                    val dueDate = Calendar.getInstance()
                    dueDate.time = Date(curBill?.repaymentDateStamp ?: 0)
                    dueDate[Calendar.HOUR_OF_DAY] = 0
                    dueDate[Calendar.MINUTE] = 0
                    dueDate[Calendar.SECOND] = 0
                    dueDate[Calendar.MILLISECOND] = 0

                    val today = Calendar.getInstance().apply {
                        this[Calendar.HOUR_OF_DAY] = 0
                        this[Calendar.MINUTE] = 0
                        this[Calendar.SECOND] = 0
                        this[Calendar.MILLISECOND] = 0
                    }

                    // Both calendars are cut to local midnight, so the gap is rounded to whole days: due
                    // at 00:00 on the 1st, today 00:00 on the 4th gives 259,200,000 / 86,400,000 =
                    // 3 overdue days. 1000 * 3600 * 24 = 86,400,000 still fits in an Int.
                    val day: Long = Math.round((today.timeInMillis - dueDate.timeInMillis).toDouble() / (1000 * 3600 * 24))
                    day
                }
                primaryDaysView.text = getString(R.string.cs_oc_overdue_day, overdueDays)
                primaryDaysView.setTextColor(ContextCompat.getColor(context, R.color.cs_oc_overdue_txt_color))
                primaryDaysView.setBackgroundResource(R.drawable.cs_overdue_txt_bg)
                secondaryDaysView.text = getString(R.string.cs_oc_overdue_day, overdueDays)
                secondaryDaysView.setTextColor(ContextCompat.getColor(context, R.color.cs_oc_overdue_txt_color))
                secondaryDaysView.setBackgroundResource(R.drawable.cs_overdue_txt_bg)
            } else {
                primaryDaysView.setTextColor(ContextCompat.getColor(context, R.color.cs_due_in_txt_color))
                primaryDaysView.setBackgroundResource(R.drawable.cs_due_in_bg)
                secondaryDaysView.setTextColor(ContextCompat.getColor(context, R.color.cs_due_in_txt_color))
                secondaryDaysView.setBackgroundResource(R.drawable.cs_due_in_bg)

                val repaymentTimestamp = curBill?.repaymentDateStamp ?: 0
                // Checked before the day count, so a due date earlier on the current day reads as
                // due today rather than as 0 days.
                if (DateUtils.isToday(repaymentTimestamp)) {
                    primaryDaysView.text = getString(R.string.cs_due_today)
                    secondaryDaysView.text = getString(R.string.cs_due_today)
                } else {
                    val days = run {
                        val dueDate = Calendar.getInstance()
                        dueDate.time = Date(curBill?.repaymentDateStamp ?: 0)
                        dueDate[Calendar.HOUR_OF_DAY] = 0
                        dueDate[Calendar.MINUTE] = 0
                        dueDate[Calendar.SECOND] = 0
                        dueDate[Calendar.MILLISECOND] = 0

                        val today = Calendar.getInstance().apply {
                            this[Calendar.HOUR_OF_DAY] = 0
                            this[Calendar.MINUTE] = 0
                            this[Calendar.SECOND] = 0
                            this[Calendar.MILLISECOND] = 0
                        }

                        // The divisor is made a Double so the division is not integer division. A
                        // due date two midnights ahead gives 172,800,000 / 86,400,000.0 = 2.0,
                        // rounded to 2. A past due date on a bill that is not status 2 gives a
                        // negative count.
                        val day: Double =
                            round((dueDate.timeInMillis - today.timeInMillis) / (1000 * 3600 * 24.toDouble()))
                        day.toLong()
                    }
                    primaryDaysView.text = getString(R.string.cs_due_in, days)
                    secondaryDaysView.text = getString(R.string.cs_due_in, days)
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_TYPE: Int = 0
    }
}
