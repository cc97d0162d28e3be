/*
 * Acts first as a router: setupView reads the route extras, forwards to a send screen or a
 * personal-transfer screen depending on businessType, and then finishes itself. processLogic
 * registers LiveData observers and then either builds memberDetail locally from the phone
 * (businessType 5) or requests it from the view model. A successful member lookup stores
 * memberDetail, builds the title bar and asks for the current history page. Each page is appended
 * to the adapter, and when the first page comes back empty a profile-style empty view is built
 * from memberDetail. A TransactionEvent or a successful voucher cancel or reject resets
 * currentPage to 1 and reloads, so memberDetail, currentPage and isLoadMore are the state every
 * path shares.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.message.VoucherOperationMsg
import com.galviza.jalrevo.core.util.AccountNoFormatter
import app.util.AnalyticsTracker
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.MobileNumberRules
import com.galviza.jalrevo.core.util.PayStringUtils
import app.resources.DrawableRes2
import com.galviza.jalrevo.custom_view.ReverseRecyclerView
import com.galviza.jalrevo.custom_view.model.ModelAvatarTitleBar
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.PersonalTransferListAdapter
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferReq
import com.galviza.jalrevo.send_money.bean.QueryPersonalTransferResp
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils
import com.galviza.jalrevo.send_money.viewmodel.BaseTransferHistoryViewModel
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import resource.Resource
import livedata.observeLiveDataResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import kotlin.jvm.JvmField
import balance.BalanceRunnable
import viewutil.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.BackClickListener
import personalinfo.PersonalInfoItems
import app.glide.transform.CircleCropWithBorderTransformation as BorderTransformation
import com.bumptech.glide.request.RequestOptions as ImageOptions

/**
 * 个人 或者商户转账记录
 */
@Route(path = "/sm/personal_transfer")
@Deprecated("已废弃")
class CommonAccountTransferHistoryActivity : BaseMvvmActivity<BaseTransferHistoryViewModel>() , View.OnClickListener{

    /**
     * Paging constants for the history list: CURRENT_PAGE_DEFAULT marks the first page, which
     * decides whether the list is cleared and whether the empty view is shown, and a page shorter
     * than PAGE_SIZE_DEFAULT is treated as the last one.
     */
    companion object {
        /**
         * 页码起始位 1
         */
        const val CURRENT_PAGE_DEFAULT = 1
        /**
         * 默认每页条数  10
         */
        const val PAGE_SIZE_DEFAULT = 10
    }

    /**
     * Filled from the "extra_data" extra during injection. It is the member-detail key for
     * business types other than 2 and 4, and it is forwarded under both "extra_data" and "sn_no"
     * when redirecting to the send screens.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var accountNo: String? = null

    /**
     * Created on first use. History pages are appended to it, and it is cleared when page 1 is
     * reloaded without load-more, so it holds every page fetched since the last refresh.
     */
    private val adapter by lazy {
        PersonalTransferListAdapter(this@CommonAccountTransferHistoryActivity)
    }

    /**
     * Stays null until the member lookup succeeds or the businessType 5 path builds it from the
     * phone alone; loadPage and initTitleBar return early while it is null.
     */
    var memberDetail: MemberDetailResp? = null

    /**
     * Overwritten by the curPage the server returns whenever that value is positive, and reset to
     * CURRENT_PAGE_DEFAULT before every refresh.
     */
    var currentPage: Int = CURRENT_PAGE_DEFAULT
    /**
     * Set by loadPage and read by the result observer, so it must describe the request in flight:
     * when it is false and the page is the first one, the adapter is cleared and an empty result
     * shows the empty view.
     */
    var isLoadMore = false


    /**
     * The header view most recently placed into fl_title_bar by initTitleBar.
     */
    var titleBarView: View? = null

    /**
     * Selects the redirect route in setupView, the empty-view branch, the title-bar style and
     * which id keys the member lookup; the default 2 applies when no "extra_type" extra is passed.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var businessType: Int = 2

    /**
     * 订单来源
     */
    @Autowired(name = "core_order_source_type")
    @JvmField
    var orderSourceType: String = "COMMON"

    /**
     * Its pending callbacks are removed from balanceView in onDestroy.
     */
    val balanceRunnable = BalanceRunnable(this@CommonAccountTransferHistoryActivity)

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_common_account_transfer_history
    }

    /**
     * When non-empty, the empty view and the title bar show the full profile; it is also the
     * member-detail key for business types 2 and 4.
     */
    @JvmField
    @Autowired(name = "MEMBER_ID")
    var memberId: String? = null

    /**
     * On the businessType 5 path it is cut to its last 10 characters and normalized before it
     * becomes the only field of memberDetail.
     */
    @JvmField
    @Autowired(name = "phone_number")
    var phone: String? = null

    /**
     * Chooses between a masked phone (getHiddenPhone) and the full formatted phone wherever the
     * member's phone is shown.
     */
    @JvmField
    @Autowired(name = "isHideInfo")
    var isHideInfo: Boolean = false

    override fun setupView() {
        super.setupView()
        // Injection must run before businessType, memberId, phone and accountNo are read below;
        // without it they would keep their declared defaults.
        ARouter.getInstance().inject(this)
        // Types 2 and 5 go to the personal transfer screen. All other types go to a send screen:
        // 10 opens the mobile transfer route and, for example, 3 or 13 open the amount-input
        // route.
        if (businessType != 2 && businessType != 5) {//跳转发送界面
            AnalyticsTracker.getInstance()
                    .track(
                            ClickEvent("to_jalrevo_dialog_page_element_click").add("module_name","Send Money").add("element_name","Send Money")
                    )
            val postcard = ARouter.getInstance().build(
                    if (businessType == 10) "/sm/trans_to_mobile"
                    else "/credit_score/input_amount"
            )
                    .withBoolean("isHideInfo", isHideInfo)
                    .withBoolean("is_send", true)
                    .withInt("extra_type", businessType)
            // Optional extras are added only when non-empty, so the target screen keeps its own
            // defaults for missing values.
            if (!memberId.isNullOrEmpty()) {
                postcard.withString("MEMBER_ID", memberId)
            }
            if (!phone.isNullOrEmpty()) {
                postcard.withString("phone_number", phone)
            }
            // The account number is passed under two keys, and the target screen reads whichever
            // one it expects.
            if (!accountNo.isNullOrEmpty()) {
                postcard.withString("extra_data", accountNo)
                    .withString("sn_no", accountNo)
            }
            postcard.navigation()
        } else {
            // Unlike the branch above, this route passes phone and memberId even when they are
            // null, together with the order source.
            ARouter.getInstance()
                    .build("/sm/jalrevo_personal_transfer")
                    .withString("phone_number", phone)
                    .withString("MEMBER_ID", memberId)
                    .withInt("extra_type", businessType)
                    .withString("core_order_source_type", orderSourceType)
                    .navigation()
        }
        // Runs on both branches, so this activity closes right after forwarding.
        finish()
    }

    private fun setEmptyView() {
        val collect_record_rv = findViewById<ReverseRecyclerView>(R.id.collect_record_rv)
        // The empty view is built only once, so repeated empty results do not inflate and attach
        // another copy.
        if (collect_record_rv.emptyView == null) {
            val emptyView: View
            when {
                // Merchant-style profile for every type except 2, 5, 10 and 11. It shows the
                // avatar, the name, a fixed merchant-account label, the account id and the KYC
                // tier.
                businessType != 2 && businessType != 5 && businessType != 10 && businessType != 11 -> {
                    val model = memberDetail
                    emptyView = LayoutInflater.from(this@CommonAccountTransferHistoryActivity).inflate(R.layout.sm_personal_info_empty_layout, null, false)
                    val avatarView = emptyView.findViewById<ImageView>(R.id.avatar)
                    val nameTv = emptyView.findViewById<TextView>(R.id.name)
                    val numberTv = emptyView.findViewById<TextView>(R.id.number)
                    val userInfoView = emptyView.findViewById<LinearLayout>(R.id.ll_userinfo)
                    val tvVerifiedTip = emptyView.findViewById<TextView>(R.id.tv_verified_tip)

                    // With no memberDetail the inflated layout is shown without any profile data.
                    if (model != null) {
                        ImageLoader.load(avatarView, model.headPortrait, ImageOptions.placeholderOf(DrawableRes2.cv_avatar_example_white_stroke_1)
                                .transform(BorderTransformation(SizeUtils.dp2px(3f), -0x1)))
                        if (!model.fullName.isNullOrEmpty()) {
                            nameTv.text = model.fullName
                            nameTv.visibility = View.VISIBLE
                        }
                        // The second line always shows the fixed merchant-account text with the
                        // real-name icon, whatever the member's data holds.
                        numberTv.text = this.getString(R.string.sm_official_jalrevo_merchant_account)
                        numberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sm_real_name_homepage, 0, 0, 0)
                        numberTv.compoundDrawablePadding = ScreenUtils.dip2px(8f)
                        numberTv.visibility = View.VISIBLE
                        if (!model.accountNo.isNullOrEmpty()) {
                            val imgId = R.drawable.sm_transfer_partner_account
                            // In this branch businessType 13 gets the merchant account label, and
                            // every other type that reaches it gets the common account label, each
                            // filled with the formatted account number.
                            val info = this.getString(when(businessType){
                                11->{
                                    R.string.sm_partner_account_id_s
                                }
                                13->{
                                    R.string.sm_merchant_account_id_s
                                }
                                else->{
                                    R.string.sm_common_account_id_s
                                }
                            } , AccountNoFormatter.formatAccountNo(model.accountNo))
                            // An info row (icon plus text) is inflated by hand and appended to
                            // ll_userinfo; the else branch below uses
                            // PersonalInfoItems.addInfoItem for the same kind of row.
                            val inflater = LayoutInflater.from(userInfoView.context)
                            val infoItemView = inflater.inflate(R.layout.sm_personal_info_empty_item, null)
                            val ivInfoIcon = infoItemView.findViewById<ImageView>(R.id.iv_info_icon)
                            ivInfoIcon.setImageResource(imgId)
                            val tvInfo = infoItemView.findViewById<TextView>(R.id.tv_info)
                            tvInfo.text = info
                            userInfoView.addView(infoItemView)
                        }
                        // The tier row appears only when a tier is present and is not "0". For
                        // example, a tier of "2" adds a row reading the label followed by 2.
                        if (!model.mobileMoneyAccountTier.isNullOrEmpty() && model.mobileMoneyAccountTier != "0") {
                            val mobileMoneyAccountTier = "KYC Tire ${model.mobileMoneyAccountTier}"
                            val tierIcon = R.drawable.sm_transfer_verify
                            val inflater = LayoutInflater.from(userInfoView.context)
                            val infoItemView = inflater.inflate(R.layout.sm_personal_info_empty_item, null)
                            val ivInfoIcon = infoItemView.findViewById<ImageView>(R.id.iv_info_icon)
                            ivInfoIcon.setImageResource(tierIcon)
                            val tvInfo = infoItemView.findViewById<TextView>(R.id.tv_info)
                            tvInfo.text = mobileMoneyAccountTier
                            userInfoView.addView(infoItemView)
                        }
                        // The unverified tip appears only for tier "1" with non-empty tips text,
                        // rendered as the icon, a space and then the tips.
                        if (!model.mobileMoneyAccountTier.isNullOrEmpty()&&model.mobileMoneyAccountTier=="1"&&!model.accountTierTips.isNullOrEmpty()) {
                            tvVerifiedTip.visibility=View.VISIBLE
                            tvVerifiedTip.text=SpanUtils().appendImage(R.drawable.sm_ic_none_verified).append(" ")
                                    .append(model.accountTierTips?:"").create()
                        }
                    }
                }
                else -> {
                    // Personal-profile empty view for types 2, 5, 10 and 11.
                    val md = memberDetail
                    emptyView = LayoutInflater.from(this@CommonAccountTransferHistoryActivity).inflate(R.layout.sm_personal_info_empty_layout, null, false)
                    val avatarView = emptyView.findViewById<ImageView>(R.id.avatar)
                    val authIv = emptyView.findViewById<ImageView>(R.id.authIv)
                    val nameTv = emptyView.findViewById<TextView>(R.id.name)
                    val numberTv = emptyView.findViewById<TextView>(R.id.number)
                    val userInfoView = emptyView.findViewById<LinearLayout>(R.id.ll_userinfo)
                    val tvVerifiedTip = emptyView.findViewById<TextView>(R.id.tv_verified_tip)
                    val noFoundTv = emptyView.findViewById<TextView>(R.id.noFoundTv)
                    if (md != null) {
                        ImageLoader.load(avatarView, md.headPortrait, ImageOptions.placeholderOf(DrawableRes2.cv_avatar_example_white_stroke_1)
                                .transform(BorderTransformation(SizeUtils.dp2px(3f), -0x1)))
                        // The full profile is shown only when a memberId was passed. On the
                        // businessType 5 path memberDetail holds only the phone, so without a
                        // memberId the not-found layout below is used.
                        if (!TextUtils.isEmpty(memberId)) {
                            authIv.visibility = if (md.authen == true) View.VISIBLE else View.GONE
                            if (!md.fullName.isNullOrEmpty()) {
                                nameTv.text = md.fullName
                                nameTv.visibility = View.VISIBLE
                            }
                            if (!md.jalreVoTag.isNullOrEmpty()) {
                                numberTv.text = md.jalreVoTag
                                numberTv.visibility = View.VISIBLE
                            }
                            if (!md.phone.isNullOrEmpty()) {
                                val imgId = R.drawable.sm_transfer_phone
                                val info =
                                    if (isHideInfo) PayStringUtils.getHiddenPhone(md.phone) else PayStringUtils.getFormattedPhone(md.phone)
                                PersonalInfoItems.addInfoItem(userInfoView, imgId, info)
                            }
                            // An account row is added only for type 11 (partner account id) and
                            // type 10 (QR card number); other types show no account row here.
                            if (!md.accountNo.isNullOrEmpty()) {
                                if (businessType == 11) {
                                    val imgId = R.drawable.sm_transfer_partner_account
                                    val info = this.getString(
                                        R.string.sm_partner_account_id_s, AccountNoFormatter.formatAccountNo(md.accountNo)
                                    )
                                    PersonalInfoItems.addInfoItem(userInfoView, imgId, info)
                                }
                                else if (businessType == 10) {
                                    val imgId = R.drawable.sm_transfer_qr_account
                                    val info = "QR Card: ${AccountNoFormatter.formatQrCardNo(md.accountNo)}"
                                    PersonalInfoItems.addInfoItem(userInfoView, imgId, info)
                                }
                            }
                            // A null createTime counts as 0, so the joined-date row appears only
                            // for a positive timestamp.
                            if ((md.createTime?:0L) > 0) {
                                val imgId = R.drawable.sm_transfer_date
                                val info = this.getString(
                                    R.string.sm_home_page_joined_s, DateUtils.formatDate(md.createTime?: 0L)
                                )
                                PersonalInfoItems.addInfoItem(userInfoView, imgId, info)
                            }
                            if (!md.mobileMoneyAccountTier.isNullOrEmpty() && md.mobileMoneyAccountTier != "0") {
                                val mobileMoneyAccountTier = "KYC Tier ${md.mobileMoneyAccountTier}"
                                val tierIcon = R.drawable.sm_transfer_verify
                                PersonalInfoItems.addInfoItem(userInfoView, tierIcon, mobileMoneyAccountTier)
                            }
                            if (!md.email.isNullOrEmpty()) {
                                val imgId = R.drawable.sm_transfer_email
                                val info = SendMoneyUtils.getSecurityEmail(md.email)
                                PersonalInfoItems.addInfoItem(userInfoView, imgId, info)
                            }
                            if (!md.facebookName.isNullOrEmpty()) {
                                val imgId = R.drawable.sm_facebook_homepage
                                val info: String = md.facebookName ?: ""
                                PersonalInfoItems.addInfoItem(userInfoView, imgId, info)
                            }
                            // Same rule as the merchant branch: the tip is shown only for tier "1"
                            // with tips text.
                            if (!md.mobileMoneyAccountTier.isNullOrEmpty()&&md.mobileMoneyAccountTier=="1"&&!md.accountTierTips.isNullOrEmpty()) {
                                tvVerifiedTip.visibility=View.VISIBLE
                                tvVerifiedTip.text=SpanUtils().appendImage(R.drawable.sm_ic_none_verified).append(" ")
                                        .append(md.accountTierTips?:"").create()
                            }
                        } else {
                            // Without a memberId only the formatted phone is shown as the name;
                            // the detail rows and the tip are hidden and the not-found text is
                            // shown.
                            nameTv.text = PayStringUtils.getFormattedPhone(md.phone)
                            numberTv.visibility = View.GONE
                            userInfoView.visibility = View.GONE
                            tvVerifiedTip.visibility = View.GONE
                            noFoundTv.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Handed to ReverseRecyclerView, which decides when the empty view is displayed.
            collect_record_rv.setEmptyView(emptyView)
        }

    }

    /**
     * Requests one page of transfers with the member's id, phone and account number plus
     * businessType. It does nothing if the activity is finishing or memberDetail is not yet known.
     * currentPage is not changed here; the result observer updates it from the response.
     */
    fun loadPage(page: Int, isLoadMore: Boolean) {
        if (isFinishing) {
            return
        }
        // Recorded before the request so the observer can tell a refresh from an appended page.
        this.isLoadMore = isLoadMore
        val model = memberDetail?:return
        findViewById<ReverseRecyclerView>(R.id.collect_record_rv).onLoadingMore()
        mViewModel.queryPersonalTransfer(
                QueryPersonalTransferReq().apply {
                    this.pageNum = page
                    // Fixed at 10, the same value as PAGE_SIZE_DEFAULT, so a response with fewer
                    // items ends paging.
                    this.pageSize = 10
                    this.targetMemberId = model.memberId
                    this.targetPhone = model.phone
                    this.recipientAccountNumber = model.accountNo
                    this.businessType = this@CommonAccountTransferHistoryActivity.businessType
                }
        )
    }

    /**
     * The observers are registered before the member lookup or the first page load starts, so no
     * result is emitted before something is watching for it.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        /*
        点赞结果
         */
        observeLiveDataResult(
                this,
                mViewModel.addLikeLiveData,
                this,
                { req, it ->
                    if (!it.isSuccess) {
                        // Only failures are reported to the user; a successful like changes
                        // nothing on this screen.
                        ViewUtils.showToast(this, it.respMsg)
                    }
                },
                { msg -> ViewUtils.showToast(this, msg) }
        )
        /*
        取消voucher结果
         */
        observeLiveDataResult(
                this,
                mViewModel.cancelVoucherLiveData,
                this,
                { src, it ->
                    if (it.isSuccess) {
                        // The source value is forwarded as the status, with 0 when it is null.
                        showCancelVoucherResult(it, src ?: 0)
                    }else{
                        ViewUtils.showToast(this, it.respMsg)
                    }
                },
                { msg ->
                    ViewUtils.showToast(this, msg)
                }
        )
        /*
        拒绝申请本人获得voucher结果
         */
        observeLiveDataResult(
                this,
                mViewModel.rejectVoucherLiveData,
                this,
                { src, it ->
                    if (it.isSuccess) {
                        showRejectResult(it, src ?: 0)
                    } else {
                        ViewUtils.showToast(this, it.respMsg)
                    }
                },
                { msg ->
                    ViewUtils.showToast(this, msg)
                }
        )
        // The loading dialog covers the member lookup. Success stores memberDetail and then loads
        // the current page, which is what starts the history list.
        mViewModel.memberDetailData.observe(this) {
            when (it) {
                is LoadingState -> {
                    showLoadingDialog(true)
                }
                is SuccessResult<*> -> {
                    showLoadingDialog(false)
                    // Relies on the success payload being a CommonBeanResult<MemberDetailResp>;
                    // any other type fails this cast.
                    val result = it.data as CommonBeanResult<MemberDetailResp>
                    if (result.isSuccess) {
                        val model = result.data
                        // A successful response with no data leaves memberDetail null, so no title
                        // bar is built and no history is requested.
                        if (model != null) {
                            this.memberDetail = model
                            initTitleBar()
                            loadPage(currentPage, false)
                        }
                    } else {
                        ViewUtils.showToast(this, result.respMsg)
                    }
                }
                is ErrorResult -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(it.error)
                }
            }
        }
        // Only Resource.Success is handled; loading and error states of the transfer query are
        // ignored here.
        mViewModel.personalTransferLiveData.observe(this, Observer { it ->
            when (it) {
                is Resource.Success<*> -> {
                    val result = it.data
                    val recordDataKey = R.id.collect_record_rv
                    // When the result is a CommonResult that failed, the observer returns without
                    // a message and without stopping the load-more indicator; otherwise it is
                    // treated as a QueryPersonalTransferResp.
                    if (result is CommonResult) {
                        if (!result.isSuccess) {
                            return@Observer
                        }
                        val resp = result as QueryPersonalTransferResp
                        if (!resp.isSuccess) {
                            ViewUtils.showToast(this, resp.respMsg)
                            return@Observer
                        }
                        val data = resp.data
                        // No data at all: on the first page the empty view is built, and on a
                        // later page the list shows that there is nothing more.
                        if (data == null) {
                            findViewById<ReverseRecyclerView>(recordDataKey).stopLoadingMore()
                            if (currentPage == CURRENT_PAGE_DEFAULT) {
                                setEmptyView()
                                return@Observer
                            }
                            findViewById<ReverseRecyclerView>(recordDataKey).onNoMore("")
                            return@Observer
                        }
                        // The server's page number replaces the local one when it is positive, so
                        // later checks against CURRENT_PAGE_DEFAULT use the page that was actually
                        // returned.
                        if (data.curPage > 0) {
                            this.currentPage = data.curPage
                        }
                        //下拉刷新
                        if (isLoadMore.not() && currentPage == CURRENT_PAGE_DEFAULT) {
                            // A refresh of page 1 replaces the list instead of appending to the
                            // old rows.
                            adapter.clearData()
                        }

                        // An empty page on a first-page refresh shows the empty view; during
                        // load-more it only marks the end of the list.
                        if (data.list.isNullOrEmpty()) {
                            findViewById<ReverseRecyclerView>(recordDataKey).stopLoadingMore()
                            if (isLoadMore.not() && currentPage == CURRENT_PAGE_DEFAULT) {
                                setEmptyView()
                                return@Observer
                            }
                            findViewById<ReverseRecyclerView>(recordDataKey).onNoMore("")
                            return@Observer
                        }
                        // Example: 7 items with PAGE_SIZE_DEFAULT 10 are appended and the list is
                        // marked as having no more pages, while 10 items are appended and further
                        // pages can still be requested.
                        if (data.list.size < PAGE_SIZE_DEFAULT) {//无更多数据
                            adapter.addData(data.list)
                            adapter.notifyDataSetChanged()
                            findViewById<ReverseRecyclerView>(recordDataKey).stopLoadingMore()
                            findViewById<ReverseRecyclerView>(recordDataKey).onNoMore("")
                        } else {
                            adapter.addData(data.list)
                            findViewById<ReverseRecyclerView>(R.id.collect_record_rv).stopLoadingMore()
                        }
                    }else{
                        // Results that are not a CommonResult go through the same steps, except
                        // that the initial silent failure check is skipped.
                        val resp = result as QueryPersonalTransferResp
                        if (!resp.isSuccess) {
                            ViewUtils.showToast(this, resp.respMsg)
                            return@Observer
                        }
                        val data = resp.data
                        if (data == null) {
                            findViewById<ReverseRecyclerView>(recordDataKey).stopLoadingMore()
                            if (currentPage == CURRENT_PAGE_DEFAULT) {
                                setEmptyView()
                                return@Observer
                            }
                            findViewById<ReverseRecyclerView>(recordDataKey).onNoMore("")
                            return@Observer
                        }
                        if (data.curPage > 0) {
                            this.currentPage = data.curPage
                        }
                        //下拉刷新
                        if (isLoadMore.not() && currentPage == CURRENT_PAGE_DEFAULT) {
                            adapter.clearData()
                        }

                        if (data.list.isNullOrEmpty()) {
                            findViewById<ReverseRecyclerView>(recordDataKey).stopLoadingMore()
                            if (isLoadMore.not() && currentPage == CURRENT_PAGE_DEFAULT) {
                                setEmptyView()
                                return@Observer
                            }
                            findViewById<ReverseRecyclerView>(recordDataKey).onNoMore("")
                            return@Observer
                        }
                        if (data.list.size < PAGE_SIZE_DEFAULT) {//无更多数据
                            adapter.addData(data.list)
                            adapter.notifyDataSetChanged()
                            findViewById<ReverseRecyclerView>(recordDataKey).stopLoadingMore()
                            findViewById<ReverseRecyclerView>(recordDataKey).onNoMore("")
                        } else {
                            adapter.addData(data.list)
                            findViewById<ReverseRecyclerView>(R.id.collect_record_rv).stopLoadingMore()
                        }
                    }
                }
            }
        })

        // This path skips the network lookup. For example, a 12-character phone keeps only its
        // last 10 characters, is normalized, and becomes the only field of memberDetail before the
        // title bar is built and page 1 is loaded.
        if (businessType == 5 || isFinishing){
            if (!TextUtils.isEmpty(phone) && (phone?.length?:0)>10){
                phone = phone?.substring(phone!!.length - 10)
            }
            phone = MobileNumberRules.normalize(phone)
            memberDetail = MemberDetailResp().apply {
                this.phone = this@CommonAccountTransferHistoryActivity.phone
            }
            initTitleBar()
            loadPage(currentPage, false)
        }else{
            // The lookup key is memberId for types 2 and 4, and accountNo for every other type.
            val req = MemberDetailReq(
                if (businessType == 2||businessType==4) memberId
                else accountNo, businessType
            )
            mViewModel.queryMemberDetail(req)
        }
    }

    /**
     * Returns early while memberDetail is null. Types 2, 5 and 10 get an avatar header; every
     * other type gets a plain title bar showing the member's full name.
     */
    fun initTitleBar() {
        val model = memberDetail ?: return
        val view = when (businessType) {
            2, 5, 10 -> {
                val avatarClickListener = BackClickListener(this)
                val imLarge = ModelAvatarTitleBar(this)
                imLarge.let {
                    it.showDivider(false)
                    it.switchStyle(0)
                    ImageLoader.loadImage(it.mAvatarIv, model.headPortrait)
                    val authIv = it.findViewById<ImageView>(R.id.authIv)
                    ViewUtils.setVisible(authIv, model.authen == true)
                    // With a memberId the header shows the display name built from fullName and
                    // email, the phone (masked if isHideInfo), and an avatar that handles clicks.
                    // Without one, only the formatted phone is shown and the second line and right
                    // icon are hidden.
                    if (memberId != null && memberId!!.isNotEmpty()) {
                        it.mText1Tv.text = SendMoneyUtils.getDisplayName(model.fullName,model.email)
                        it.mText2Tv.text = if (isHideInfo) PayStringUtils.getHiddenPhone(model.phone)
                        else PayStringUtils.getFormattedPhone(model.phone)
                        it.mAvatarIv.setOnClickListener(avatarClickListener)
                    } else {
                        it.mText1Tv.text =
                            PayStringUtils.getFormattedPhone(model.phone)
                        it.mText2Tv.visibility = View.GONE
                        it.mRightIv.visibility = View.GONE
                    }
                }
                imLarge

            }
            else -> {
                PpTitleBar(this).apply {
                    this.setTitle(model.fullName)
                }
            }
        }
        titleBarView = view
        val flTitleBar = findViewById<FrameLayout>(R.id.fl_title_bar)
        // The container is emptied first, so a repeated member-detail result replaces the header
        // instead of stacking a second one.
        flTitleBar.removeAllViews()
        flTitleBar.addView(titleBarView)
    }

    @AutoDataInstrumented
    override fun onClick(view: View) {
        // Only the back button is handled; clicks on any other view are ignored.
        when (view.id) {
            R.id.back_bt -> {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from EventBus and drops pending balanceRunnable callbacks so neither can
        // reach the destroyed activity.
        EventBus.getDefault().unregister(this)
        findViewById<LinearLayout>(R.id.balanceView).removeCallbacks(balanceRunnable)
    }

    /**
     * 收到交易事件，就刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(msg: TransactionEvent?) {
        // Resetting to page 1 with load-more off makes the observer clear the adapter and rebuild
        // the list from the start.
        currentPage = CURRENT_PAGE_DEFAULT
        loadPage(currentPage, false)
    }

    /**
     * On success it posts VoucherOperationMsg so other subscribers can react, then reloads from
     * page 1; on failure it shows the server message.
     */
    private fun showCancelVoucherResult(resp: ApplyVoucherResp, status: Int) {//取消
        showLoadingDialog(false)
        if (resp.isSuccess) {
            EventBus.getDefault().post(VoucherOperationMsg())
            this.currentPage = CURRENT_PAGE_DEFAULT
            loadPage(currentPage, false)
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }

    //拒绝结果
    private fun showRejectResult(resp: ApplyVoucherResp, status: Int) {//拒绝
        // Same flow as the cancel result: on success it notifies subscribers and reloads from page
        // 1, and on failure it shows the server message.
        showLoadingDialog(false)
        if (resp.isSuccess) {
            EventBus.getDefault().post(VoucherOperationMsg())
            this.currentPage = CURRENT_PAGE_DEFAULT
            loadPage(currentPage, false)
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }
}
