/*
 * Lets the user type a lookup key, pick one of seven lookup-type tabs and see matching members in
 * a list. Each edit goes through onTextChanged to performSearch. When recipients are loaded (they
 * are reloaded on every resume), it runs an Rx chain. When none are loaded, it debounces the key
 * through HandlerClass for 600 ms and then asks the presenter for a keyword lookup. Presenter
 * callbacks merge rows into searchResults and call updateResultVisibility, which switches between
 * the list, a recipient title with divider, and a no-result view. The chosen tab lives in
 * selectedType, where 0 means no tab, and ARouter may preset it from the intent.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import app.callback.DispatchFunction2
import app.callback.ResultConsumer
import app.callbacks2.MultiCallback
import app.callback3.CallbackObserver
import app.lookup.LookupType
import app.account.presenter.MultiActionFunction
import app.account.presenter.ErrorMessageHandler as SearchMapFunction
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.sendmoney.TransferToMobilePresenter
import app.sendmoney.api.SendMoneyApis
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.SearchResultAdapter
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBizConfigResp
import com.galviza.jalrevo.send_money.contract.TransferToMobileContract
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

/**
 * Registers the screen under this ARouter path so it can be opened by path; the ARouter injector
 * in the same package fills selectedType.
 */
@Route(
    path = "/request/input_mobile",
    name = "To PP 搜索联系人"
)
/**
 * The activity is its own TextWatcher and click listener, so every listener wired in setupView is
 * this.
 */
class InputMobileActivity : BaseMVPActivity<TransferToMobilePresenter>(),
    TransferToMobileContract.IView,
    TextWatcher, View.OnClickListener {

    private val noResultView by lazy { findViewById<TextView>(ViewIds.submit) }
    private val recipientTitleView by lazy { findViewById<TextView>(ViewIds.si_multiple_choice) }
    private val recipientDivider by lazy { findViewById<View>(ViewIds.si_bank_list_recycler) }
    private val recyclerView by lazy { findViewById<RecyclerView>(ViewIds.send) }
    /**
     * Left public because HandlerClass shows this searching indicator from outside the class.
     */
    val llDataSearching by lazy { findViewById<LinearLayout>(ViewIds.bank_search_clear_ib) }

    private val tvTypeBusiness by lazy { findViewById<TextView>(ViewIds.tv_business_number) }
    private val tvTypePartner by lazy { findViewById<TextView>(ViewIds.tv_partner_number) }
    private val tvTypeEmail by lazy { findViewById<TextView>(ViewIds.tv_email) }
    private val tvTypeQrAccount by lazy { findViewById<TextView>(ViewIds.tv_qr_account_number) }
    private val tvTypeFaceBook by lazy { findViewById<TextView>(ViewIds.tv_facebook_name) }
    private val tvTypeJalrevoTag by lazy { findViewById<TextView>(ViewIds.tv_jalrevo_tag) }
    private val tvTypeMobile by lazy { findViewById<TextView>(ViewIds.tv_mobile) }
    private val tvHint by lazy { findViewById<TextView>(ViewIds.tv_hint) }
    private val contactsMobileTextView by lazy { findViewById<ImageView>(ViewIds.si_contact_tv) }
    private val ivDelete by lazy { findViewById<ImageView>(ViewIds.delete_bt) }
    private val mobileNumberEt by lazy { findViewById<EditText>(ViewIds.si_mobile_et) }

    /**
     * Built on first use; it holds the activity only through a weak reference.
     */
    private val handler by lazy {
        HandlerClass(this)
    }
    private val searchAdapter by lazy { SearchResultAdapter() }

    /**
     * Last Rx search, disposed before a new one starts so only the newest key's chain stays
     * subscribed.
     */
    private var searchSubscription: Disposable? = null
    /**
     * Set by showRecipientsResp after queryRecipients; while it is empty, performSearch takes the
     * debounced keyword path instead of the Rx search.
     */
    var recipients: List<QueryMemberDetailResp.Data> = mutableListOf()
    /**
     * The single list handed to the adapter: cleared before each debounced lookup and appended to
     * by showQueryMemberByKeyword.
     */
    var searchResults = arrayListOf<QueryMemberDetailResp.Data>()
    /**
     * 0 means no tab selected and 1 to 7 match the tab ids in onClick; a plain JVM field so the
     * ARouter injector can assign it before setupView styles the tabs.
     */
    @JvmField
    var selectedType: Int = DEFAULT_TYPE


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 fills the field with the normalized number; setText fires onTextChanged, so
        // the usual search runs, and the selection puts the cursor at the end.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val phoneNumber = data?.getStringExtra("PHONE_NUMBER")
            mobileNumberEt.setText(CommonUtils.normalizePhoneNumber(phoneNumber))
            mobileNumberEt.setSelection(mobileNumberEt.text.length)
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            showLoadingDialog(true)
            // Request 2 keeps the raw number in the field but sends the prefixed form to
            // queryMemberDetailByPhone, under a loading dialog that showQueryMemberDetail
            // dismisses.
            val phoneNumber = data?.getStringExtra("PHONE_NUMBER")
            mobileNumberEt.setText(phoneNumber)
            mobileNumberEt.setSelection(mobileNumberEt.text.length)

            mPresenter?.queryMemberDetailByPhone(
                CommonUtils.prependUserPhonePrefix(phoneNumber)
            )
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // Each type tab passes its lookup id to selectType; these ids must agree with the ones
        // refreshTabs gives styleTab.
        when (id) {
            ViewIds.si_contact_tv -> {
                ARouter.getInstance().build("/sm/transfer_to_jalrevo_contact")
                    .navigation()
                StatisticsUtil.getInstance().trackClick("JalreVo_SendMoneyMobile_Btn_Contacts")
            }
            ViewIds.delete_bt -> {
                mobileNumberEt.setText("")
            }
            ViewIds.tv_mobile -> {
                selectType(1)
            }
            ViewIds.tv_jalrevo_tag -> {
                selectType(3)
            }
            ViewIds.tv_email -> {
                selectType(2)
            }
            ViewIds.tv_facebook_name -> {
                selectType(4)
            }
            ViewIds.tv_qr_account_number -> {
                selectType(5)
            }
            ViewIds.tv_partner_number -> {
                selectType(6)
            }
            ViewIds.tv_business_number -> {
                selectType(7)
            }
        }
    }

    /**
     * The clear button is visible only while the field holds text.
     */
    override fun afterTextChanged(editable: Editable) {
        val content = editable.toString()
        ivDelete.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending debounced searches so HandlerClass gets no message after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads recipients on every resume, including after returning from another screen, so
        // the next performSearch sees a fresh list.
        mPresenter?.queryRecipients(1, 0)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Trimming drops leading and trailing characters up to and including the space character
        // before the key reaches the adapter.
        searchAdapter.searchKey = text.toString().trim { it <= ' ' }
        performSearch()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.sm_input_mobile_activity
    }

    override fun initData() {
    }

    override fun setupView() {
        // Injection must come first: it may set selectedType from the intent, and refreshTabs
        // below styles the tabs and hint from that value.
        ARouter.getInstance()
            .inject(this)
        initStatusBar(ColorRes.ppColorBackgroundLight.colorInt(this))
        mobileNumberEt.addTextChangedListener(this)
        mobileNumberEt.isFocusable = true
        mobileNumberEt.isFocusableInTouchMode = true
        mobileNumberEt.requestFocus()
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Transparent 1dp gap between rows, with none drawn after the last row.
        val divider = DividerDecoration(
            ContextCompat.getColor(this, ColorIds.transparent),
            resources.getDimensionPixelOffset(DimenResources.dp1))
        divider.drawLastItem = false


        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = searchAdapter

        // This also runs performSearch on the still-empty field, which, with no recipients yet,
        // only resets the result views.
        refreshTabs()

        contactsMobileTextView.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        tvTypeMobile.setOnClickListener(this)
        tvTypeFaceBook.setOnClickListener(this)
        tvTypeJalrevoTag.setOnClickListener(this)
        tvTypeEmail.setOnClickListener(this)
        tvTypeQrAccount.setOnClickListener(this)
        tvTypePartner.setOnClickListener(this)
        tvTypeBusiness.setOnClickListener(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        // A phone number passed in the intent prefills the field and starts a keyword lookup at
        // once with the searching indicator, alongside the search that setText triggers.
        val phoneNumber = intent.getStringExtra("phone_number")
        if (!TextUtils.isEmpty(phoneNumber)) {
            mobileNumberEt.setText(CommonUtils.normalizePhoneNumber(phoneNumber))
            val ph = CommonUtils.normalizePhoneNumber(phoneNumber)
            llDataSearching.visible()
            mPresenter?.queryMemberDetailByKeyword(ph, selectedType)
        }

        // 获取转账配置接口
        mPresenter?.let { presenter ->
            (SendMoneyApis.instance.service as SendMoneyApiService).getTransferBizConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackObserver(presenter, 27))
        }
    }

    override fun getTransferConfig(resp: CommonBeanResult<*>?) {
        if (resp != null && resp.isSuccess) {
            val data = resp.data
        }
    }

    /**
     * Only stores the list; it takes effect at the next performSearch call, not on the rows
     * already shown.
     */
    override fun showRecipientsResp(members: List<QueryMemberDetailResp.Data>) {
        this.recipients = members
    }

    /**
     * Dismisses the dialog shown for request 2 and toasts the message on failure; success changes
     * nothing here.
     */
    override fun showQueryMemberDetail(response: QueryMemberDetailResp, phone: String) {
        showLoadingDialog(false)

        if (!response.isSuccess) {
            ToastUtils.showShort(response.respMsg)
        }
    }

    /**
     * Hides the searching indicator, appends new members to searchResults while skipping memberIds
     * already there, then refreshes the views; a failed response only toasts.
     */
    override fun showQueryMemberByKeyword(response: QueryMemberByKeywordResp, searchKey: String) {
        llDataSearching.gone()
        if (response.isSuccess) {
            if (response.data!=null&&response.data.isNotEmpty()){
                if (searchResults.isNotEmpty()){
                    for (item in searchResults) {
                        for (data in response.data) {
                            if (data == null) {
                                continue
                            }
                            // For each existing row, the first response entry with the same
                            // non-null memberId is removed, and break leaves the inner loop at
                            // once so it never keeps iterating the list it just changed. Example:
                            // rows [A], response [A, B] gives A removed, B appended, rows [A, B].
                            if (item.memberId !=null && item.memberId == data.memberId){
                                response.data.remove(data)
                                break
                            }
                        }
                    }
                }
                if (response.data?.size ?: 0 > 0){
                    response.data?.let { searchResults.addAll(it) }
                }
            }

            updateResultVisibility(searchKey)
        } else {
            ToastUtils.showShort(response.respMsg)
        }
    }

    override fun showQueryMemberDetailError(errorMsg: String) {
        llDataSearching.gone()
        ToastUtils.showShort(errorMsg)
    }

    override fun createPresenter(): TransferToMobilePresenter {
        return TransferToMobilePresenter()
    }

    /**
     * Debounces remote lookups: each call cancels the pending message, so only a key left
     * unchanged for 600 ms reaches HandlerClass; an empty key refreshes the views at once instead.
     */
    fun scheduleSearch(searchKey: String) {
        handler.removeMessages(1)
        if (TextUtils.isEmpty(searchKey)) {
            updateResultVisibility(searchKey)
            return
        }
        val message = Message.obtain()
        message.what = 1
        message.obj = searchKey
        handler.sendMessageDelayed(message, 600L) // 延时
    }

    /**
     * 刷新tabs相关UI
     */
    private fun styleTab(textView: TextView, lookupType: Int) {
        // The selected tab gets the base text color on the primary rounded background; every other
        // tab gets the primary text color on white.
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                if (selectedType == lookupType) ColorRes.ppColorTextBase else ColorRes.ppColorPrimary
            )
        )
        textView.setBackgroundResource(
            if (selectedType == lookupType) DrawableIds.cv_shape_rect_corner_20_bg_primary else DrawableIds.cv_shape_rect_corner_20_bg_white
        )
    }

    /**
     * Re-styles all seven tabs and the input hint from selectedType, then reruns performSearch so
     * a tab change refreshes the results for the current text.
     */
    private fun refreshTabs() {
        mobileNumberEt.setHint(LookupType.getEnumByType(selectedType).hintRes)
        styleTab(tvTypeMobile, 1)
        styleTab(tvTypeJalrevoTag, 3)
        styleTab(tvTypeEmail, 2)
        styleTab(tvTypeFaceBook, 4)
        styleTab(tvTypeQrAccount, 5)
        styleTab(tvTypePartner, 6)
        styleTab(tvTypeBusiness, 7)

        // 刷新搜索结果
        performSearch()
    }

    /**
     * With rows, the first row carries the list header, plus a subtitle naming the key when there
     * are two or more rows, and only the list is shown. Without rows, a key that passes
     * isValidMobileNumber while type is 0 or 1 shows the recipient title and divider. Otherwise
     * the no-result view shows only for a non-empty key. Example: key "abc" with type 2 and no
     * rows shows the no-result view.
     */
    private fun updateResultVisibility(searchKey: String) {
        if (searchResults.isNotEmpty()) {
            val firstItem = searchResults[0]
            firstItem.headTitle = getString(StringResources.sm_recipients)
            if (searchResults.size >= 2) {
                firstItem.headSubTitle =
                    getString(
                        StringResources.sm_member_tip, searchKey
                    )
            }
            setVisibleOrGone(recipientTitleView, false)
            setVisibleOrGone(recipientDivider, false)
            setVisibleOrGone(noResultView, false)

            setVisibleOrGone(recyclerView, true)
            searchAdapter.setList(searchResults)
            searchAdapter.notifyDataSetChanged()
        } else {
            setVisibleOrGone(recyclerView, false)
            if (!TextUtils.isEmpty(searchKey)
                && CommonUtils.isValidMobileNumber(searchKey)
                && (selectedType == 0 || selectedType == 1)
            ) {
                setVisibleOrGone(recipientTitleView, true)
                setVisibleOrGone(recipientDivider, true)
                setVisibleOrGone(noResultView, false)
            } else {
                setVisibleOrGone(recipientTitleView, false)
                setVisibleOrGone(recipientDivider, false)
                setVisibleOrGone(noResultView, !TextUtils.isEmpty(searchKey))
            }
        }
    }

    private fun performSearch() {
        val searchKey = mobileNumberEt.text.toString().trim { it <= ' ' }

        // With no recipients loaded, the old rows are cleared and the key goes through the 600 ms
        // debounce to a remote lookup.
        if (recipients.isNullOrEmpty()) {
            searchResults.clear()
            scheduleSearch(searchKey)
            return
        }

        // An empty key cancels any pending debounce and empties the list right away.
        if (TextUtils.isEmpty(searchKey)) {
            handler.removeMessages(1)

            searchResults.clear()
            searchAdapter.setList(searchResults)
            updateResultVisibility(searchKey)
            return
        }
        // Disposing the previous chain keeps an older key's result from being delivered after a
        // newer key has started.
        if (searchSubscription != null && searchSubscription?.isDisposed == false){
            searchSubscription?.dispose()
        }
        // Work is subscribed on the io scheduler and observed on the main thread; the subscription
        // is also registered through addSubscription.
        searchSubscription = Observable.create(MultiCallback(27, searchKey, this))
            .flatMap(DispatchFunction2(SearchMapFunction(9), 24) as io.reactivex.functions.Function<Any?, ObservableSource<Any?>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(MultiActionFunction(3, this, searchKey), 16))
        searchSubscription?.let {
            addSubscription(it)
        }
    }

    /**
     * Clicking the active tab clears the selection: with selectedType 3, a click on the tag tab
     * gives 0, while with selectedType 1 the same click gives 3. The hint depends on the clicked
     * type, not the resulting selectedType, so it also shows when the click deselects tab 5 or 6.
     */
    private fun selectType(type: Int) {
        // 切换类型
        selectedType = if (selectedType != type) type else 0
        val hintTextView = tvHint
        if(type == 6 || type == 5){
            hintTextView.visibility = View.VISIBLE
            hintTextView.text =
                if (type == 6) "If you are sending money to a partner agent, please enter the 10-digits agent account ID here." else "If you are sending money to a QR card, you can either search by QR card number on top of the physical card, or search the owner's mobile number."
        }else{
            hintTextView.visibility = View.GONE
        }
        refreshTabs()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {

        /**
         * 0 is outside the tab ids 1 to 7, so no tab is highlighted by default.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Bound to the main looper, so handleMessage may touch views directly; the WeakReference lets
     * a finished activity be collected while a message is still pending.
     */
    class HandlerClass(activity: InputMobileActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference<InputMobileActivity>(activity)

        override fun handleMessage(message: Message) {
            val targetActivity = activityRef.get()
            // Only what == 1 messages from scheduleSearch are handled, and only while the activity
            // is still reachable.
            if (targetActivity != null && message.what == 1) {
                val searchKey = message.obj as String
                targetActivity.searchResults.clear()

                // Old rows are cleared first. A key that passes isValidMobileNumber goes to the
                // presenter normalized, with the current type. Any other key only refreshes the
                // views, which then show the no-result state.
                if (CommonUtils.isValidMobileNumber(searchKey)) {
                    targetActivity.llDataSearching.visible()
                    targetActivity.mPresenter?.queryMemberDetailByKeyword(CommonUtils.normalizePhoneNumber(searchKey)
                        , targetActivity.selectedType)
                } else {
                    targetActivity.updateResultVisibility(searchKey)
                }
            }
        }
    }
}
