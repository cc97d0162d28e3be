/*
 * Shows one page-driven list of messages, optionally limited to a single message type, and turns a
 * tap on a message into navigation. initView must run first. It reads the app version, builds the
 * adapter with its map from type code to party label, and wires the swipe list with an empty view
 * and a load listener. loadData resets to page 1 and asks the presenter for messages. The
 * presenter answers through setTotalPage, showMessageList and stopLoadMore; the first page also
 * records the newest message id. OnItemClick logs the click, may redirect to an update page, then
 * routes by the view's type argument, the view tags and the message's scene.
 */
package com.galviza.jalrevo.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bill.BillDetailHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration
import com.galviza.jalrevo.ui.adapter.MessageListAdapter
import com.galviza.jalrevo.ui.mvp.contract.PaymentMessageListContract
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import app.event.EventPoster
import app.home.ui.MessageListLoadListener
import app.log.Logger
import app.update.LocationManager2 as MessageManager
import app.drawee.AppUtils2 as AppUtils
import org.greenrobot.eventbus.EventBus
import app.home2.MessageListPresenter
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.text.UtilHelpers
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.IntentFactory
import util.JsonUtils
import java.io.Serializable

/**
 * Message list fragment
 */
class MessageListFragment @JvmOverloads constructor(
    @JvmField
    val messageType: Int = Integer.MAX_VALUE
) : BaseMVPFragment<MessageListPresenter>(),
    PaymentMessageListContract.View,
    MessageListAdapter.ItemOnClickListener {
    /**
     * JSON key in a message's content whose value is the nested object read for scenes 1616 and
     * 1617 (expiry time, member id and nickname).
     */
    private val businessInfoKey = "businessInfo"
    /**
     * JSON key in a message's content naming the link opened by openLink; for scenes 1616 and 1617
     * its value only has to be non-empty.
     */
    private val linkUrlKey = "linkUrl"
    /**
     * Looked up in initView and handed to swipeRecyclerView as its empty view; null until initView
     * runs or if the layout lacks it.
     */
    private var emptyView: View? = null
    /**
     * Resolved on first access and then cached, so if rootView is still null at that moment the
     * null result is kept for the fragment's lifetime.
     */
    val swipeRecyclerView by lazy {
        rootView?.findViewById<SwipeRecyclerView>(ViewIds.swipeRecyclerView)
    }
    /**
     * Null until initView, so showMessageList called earlier leaves the list unchanged.
     */
    private var adapter: MessageListAdapter? = null

    @JvmField
    var currentPage = 0 // Current page number
    /**
     * Written by setTotalPage from the presenter's reply and exposed as a plain field for other
     * classes.
     */
    @JvmField
    var totalPage = 0
    /**
     * App version read in initView and compared with a message's androidVersion in OnItemClick; it
     * stays 0 if a click arrives before initView.
     */
    private var versionCode = 0L

    override fun getLayoutId(): Int {
        return LayoutIds.main_fragment_message_list
    }

    override fun getHeaderLayoutId(): Int {
        return 0
    }

    /**
     * Restarts paging at page 1. The default messageType Integer.MAX_VALUE is sent as null, so a
     * fragment built with no argument requests every type, while one built with 5 requests type 5.
     */
    override fun loadData() {
        super.loadData()
        currentPage = 1
        mPresenter?.loadMessageList(
            if (messageType == Integer.MAX_VALUE) null else messageType,
            currentPage,
            true
        )
    }

    /**
     * Order matters: the adapter and its labels must exist before they are attached to the list,
     * and the empty view must be found before it is styled and registered. Returns 0.
     */
    override fun initView(): Int {
        versionCode = BaseApplication.get().versionCode.toLong()
        emptyView = rootView?.findViewById(ViewIds.emptyView)
        adapter = MessageListAdapter(context)
        // Each call installs a new map, so labels never carry over from an earlier initView; keys
        // are type codes as strings.
        adapter?.messageTypeNames = HashMap()

        // Party labels shown for each message type
        val adapterContext = adapter!!.mContext
        val mobileNumber = adapterContext.getString(ResourceIds.core_mobile_number)
        val receiver = adapterContext.getString(ResourceIds.core_receiver)
        val sender = adapterContext.getString(ResourceIds.core_sender)
        val payer = adapterContext.getString(ResourceIds.core_payer)
        val platform = adapterContext.getString(ResourceIds.core_platform)
        adapter?.messageTypeNames?.put("1000", mobileNumber)
        adapter?.messageTypeNames?.put("1001", "Payment method")
        adapter?.messageTypeNames?.put("1002", receiver)
        adapter?.messageTypeNames?.put("1003", receiver)
        adapter?.messageTypeNames?.put("P1108", sender)
        adapter?.messageTypeNames?.put("1005", receiver)
        adapter?.messageTypeNames?.put("1007", sender)
        adapter?.messageTypeNames?.put("1008", receiver)
        adapter?.messageTypeNames?.put("1009", receiver)
        adapter?.messageTypeNames?.put("1010", receiver)
        adapter?.messageTypeNames?.put("1011", receiver)
        adapter?.messageTypeNames?.put("1013", sender)
        adapter?.messageTypeNames?.put("1015", payer)
        adapter?.messageTypeNames?.put("1016", payer)
        adapter?.messageTypeNames?.put("1017", "Requester")
        adapter?.messageTypeNames?.put("1018", payer)
        adapter?.messageTypeNames?.put("1019", payer)
        adapter?.messageTypeNames?.put("1021", sender)
        adapter?.messageTypeNames?.put("1022", sender)
        adapter?.messageTypeNames?.put("1023", sender)
        adapter?.messageTypeNames?.put("1024", receiver)
        adapter?.messageTypeNames?.put("1025", receiver)
        adapter?.messageTypeNames?.put("1026", "Requester")
        adapter?.messageTypeNames?.put("1027", "Requester")
        adapter?.messageTypeNames?.put("1029", payer)
        adapter?.messageTypeNames?.put("1030", receiver)
        adapter?.messageTypeNames?.put("1031", receiver)
        adapter?.messageTypeNames?.put("1032", "Invitee")
        adapter?.messageTypeNames?.put("1033", payer)
        adapter?.messageTypeNames?.put("1034", "Invitee")
        adapter?.messageTypeNames?.put("1035", "Reward terms")
        adapter?.messageTypeNames?.put("1036", mobileNumber)
        adapter?.messageTypeNames?.put("1037", mobileNumber)
        adapter?.messageTypeNames?.put("1038", receiver)
        adapter?.messageTypeNames?.put("1039", "Payment method")
        adapter?.messageTypeNames?.put("1040", receiver)
        adapter?.messageTypeNames?.put("1041", receiver)
        adapter?.messageTypeNames?.put("1042", receiver)
        adapter?.messageTypeNames?.put("1043", receiver)
        adapter?.messageTypeNames?.put("1044", receiver)
        adapter?.messageTypeNames?.put("1045", receiver)
        adapter?.messageTypeNames?.put("1046", mobileNumber)
        adapter?.messageTypeNames?.put("1047", receiver)
        adapter?.messageTypeNames?.put("1048", sender)
        adapter?.messageTypeNames?.put("1049", mobileNumber)
        adapter?.messageTypeNames?.put("1050", sender)
        adapter?.messageTypeNames?.put("1051", platform)
        adapter?.messageTypeNames?.put("1052", platform)
        adapter?.messageTypeNames?.put("1053", sender)
        adapter?.messageTypeNames?.put("1054", platform)
        adapter?.messageTypeNames?.put("1056", platform)
        adapter?.messageTypeNames?.put("1057", platform)
        adapter?.messageTypeNames?.put("1060", "Transfer person")
        adapter?.messageTypeNames?.put("1061", "Applicant")
        adapter?.messageTypeNames?.put("1062", "Applicant")
        adapter?.messageTypeNames?.put("1063", "Payment method")
        adapter?.messageTypeNames?.put("1064", "Payment method")
        adapter?.messageTypeNames?.put("1065", "Withdrawal account")
        adapter?.messageTypeNames?.put("1066", "Withdrawal account")
        adapter?.messageTypeNames?.put("1071", sender)
        adapter?.messageTypeNames?.put("1072", receiver)
        adapter?.messageTypeNames?.put("1073", receiver)
        adapter?.messageTypeNames?.put("1100", "Applicant")
        adapter?.messageTypeNames?.put("1101", "Applicant")
        adapter?.messageTypeNames?.put("1102", "Applicant")
        adapter?.messageTypeNames?.put("1103", "Applicant")
        adapter?.messageTypeNames?.put("1104", "Applicant")
        adapter?.messageTypeNames?.put("1105", "Applicant")
        adapter?.messageTypeNames?.put("1106", "Applicant")
        adapter?.messageTypeNames?.put("1107", "Applicant")
        adapter?.messageTypeNames?.put("1108", "Applicant")
        adapter?.messageTypeNames?.put("1109", payer)
        adapter?.messageTypeNames?.put("1110", payer)
        adapter?.messageTypeNames?.put("1111", payer)
        adapter?.messageTypeNames?.put("1112", payer)
        adapter?.messageTypeNames?.put("1113", payer)
        adapter?.messageTypeNames?.put("1114", "Biller")
        adapter?.messageTypeNames?.put("1115", "Biller")
        adapter?.messageTypeNames?.put("1116", "Biller")
        adapter?.messageTypeNames?.put("1117", "Biller")
        adapter?.messageTypeNames?.put("1118", "Biller")
        adapter?.messageTypeNames?.put("1119", "Biller")
        adapter?.messageTypeNames?.put("1120", "Biller")
        adapter?.messageTypeNames?.put("1121", "Biller")
        adapter?.messageTypeNames?.put("1122", "Biller")
        adapter?.messageTypeNames?.put("1123", "Biller")
        adapter?.messageTypeNames?.put("1124", "Biller")
        adapter?.messageTypeNames?.put("1125", "Biller")
        adapter?.messageTypeNames?.put("1126", "Biller")
        adapter?.messageTypeNames?.put("1127", "Biller")
        adapter?.messageTypeNames?.put("1128", "Biller")
        adapter?.messageTypeNames?.put("1129", "Applicant")
        adapter?.messageTypeNames?.put("1130", "Applicant")
        adapter?.messageTypeNames?.put("1133", "Biller")
        adapter?.messageTypeNames?.put("1134", "Biller")
        adapter?.messageTypeNames?.put("1135", "Biller")
        adapter?.messageTypeNames?.put("1137", "Biller")
        adapter?.messageTypeNames?.put("1138", "Biller")
        adapter?.messageTypeNames?.put("1139", platform)
        adapter?.messageTypeNames?.put("1140", "Applicant")
        adapter?.messageTypeNames?.put("1141", "Applicant")
        adapter?.messageTypeNames?.put("1200", "Reward terms")
        adapter?.messageTypeNames?.put("1201", "Inviter")
        adapter?.messageTypeNames?.put("1202", "Invitee")
        adapter?.messageTypeNames?.put("1203", "Inviter")
        adapter?.messageTypeNames?.put("1204", "Invitee")
        adapter?.messageTypeNames?.put("1205", platform)
        adapter?.messageTypeNames?.put("1206", platform)
        adapter?.messageTypeNames?.put("1207", platform)
        adapter?.messageTypeNames?.put("1208", platform)
        adapter?.messageTypeNames?.put("1209", platform)
        adapter?.messageTypeNames?.put("1210", platform)
        adapter?.messageTypeNames?.put("1211", platform)
        adapter?.messageTypeNames?.put("1212", platform)
        adapter?.messageTypeNames?.put("1213", platform)
        adapter?.messageTypeNames?.put("1214", platform)
        adapter?.messageTypeNames?.put("1215", platform)
        adapter?.messageTypeNames?.put("1216", platform)
        adapter?.messageTypeNames?.put("1217", "Applicant")
        adapter?.messageTypeNames?.put("1218", "Applicant")
        adapter?.messageTypeNames?.put("1219", platform)
        adapter?.messageTypeNames?.put("1222", platform)
        adapter?.messageTypeNames?.put("1246", "Payment method")
        adapter?.messageTypeNames?.put("1301", "Applicant")
        adapter?.messageTypeNames?.put("1302", "Applicant")
        adapter?.messageTypeNames?.put("1303", "Applicant")
        adapter?.messageTypeNames?.put("1304", "Applicant")
        adapter?.messageTypeNames?.put("1305", "Applicant")
        adapter?.messageTypeNames?.put("1306", "Applicant")
        adapter?.messageTypeNames?.put("1314", "Zentopay user")
        adapter?.messageTypeNames?.put("1315", receiver)
        adapter?.messageTypeNames?.put("1340", platform)
        adapter?.messageTypeNames?.put("1341", platform)
        adapter?.messageTypeNames?.put("1400", "Customer")
        adapter?.messageTypeNames?.put("1401", "Customer")
        adapter?.messageTypeNames?.put("1402", "Supporter")
        adapter?.messageTypeNames?.put("1403", "Supporter")
        adapter?.messageTypeNames?.put("1404", "Customer")
        adapter?.messageTypeNames?.put("1405", "Customer")
        adapter?.messageTypeNames?.put("1406", "Supporter")
        adapter?.messageTypeNames?.put("1407", "Supporter")
        adapter?.messageTypeNames?.put("1408", "Customer")
        adapter?.messageTypeNames?.put("1409", "Customer")
        adapter?.messageTypeNames?.put("1410", "Customer")
        adapter?.messageTypeNames?.put("1411", "Customer")
        adapter?.messageTypeNames?.put("1412", "Supporter")
        adapter?.messageTypeNames?.put("1413", "Supporter")
        adapter?.messageTypeNames?.put("1414", "Customer")
        adapter?.messageTypeNames?.put("1415", "Customer")
        adapter?.messageTypeNames?.put("1416", "Supporter")
        adapter?.messageTypeNames?.put("1417", "Supporter")
        adapter?.messageTypeNames?.put("1418", "Applicant")
        adapter?.messageTypeNames?.put("1419", "Applicant")
        adapter?.messageTypeNames?.put("1421", "Supporter")
        adapter?.messageTypeNames?.put("1422", "Supporter")
        adapter?.messageTypeNames?.put("1430", receiver)
        adapter?.messageTypeNames?.put("1437", receiver)
        adapter?.messageTypeNames?.put("1500", "Merchant")
        adapter?.messageTypeNames?.put("1501", "Merchant")
        adapter?.messageTypeNames?.put("1502", "Merchant")
        adapter?.messageTypeNames?.put("1503", "Merchant")
        adapter?.messageTypeNames?.put("1504", "Merchant")
        adapter?.messageTypeNames?.put("1506", "Merchant")
        adapter?.messageTypeNames?.put("1507", "Merchant")
        adapter?.messageTypeNames?.put("1508", "Merchant")
        adapter?.messageTypeNames?.put("1509", "Merchant")
        adapter?.messageTypeNames?.put("1510", "Merchant")
        adapter?.messageTypeNames?.put("1512", "Quantity")
        adapter?.messageTypeNames?.put("1513", "Quantity")
        adapter?.messageTypeNames?.put("1514", platform)
        adapter?.messageTypeNames?.put("1515", sender)
        adapter?.messageTypeNames?.put("1516", platform)
        adapter?.messageTypeNames?.put("1520", "Merchant")
        adapter?.messageTypeNames?.put("1521", "Merchant")
        adapter?.messageTypeNames?.put("1526", "Merchant")
        adapter?.messageTypeNames?.put("1528", "Merchant")
        adapter?.messageTypeNames?.put("1602", sender)
        adapter?.messageTypeNames?.put("1603", "Reward terms")
        adapter?.messageTypeNames?.put("1605", platform)
        adapter?.messageTypeNames?.put("1700", "Zentopay user")
        adapter?.messageTypeNames?.put("1701", "Zentopay user")
        adapter?.messageTypeNames?.put("3067", receiver)
        adapter?.messageTypeNames?.put("3128", receiver)
        adapter?.messageTypeNames?.put("3129", receiver)
        adapter?.messageTypeNames?.put("3150", "Biller")
        adapter?.messageTypeNames?.put("3151", "Biller")
        adapter?.messageTypeNames?.put("3152", "Biller")
        adapter?.messageTypeNames?.put("3153", "Biller")
        adapter?.messageTypeNames?.put("3154", "Biller")
        adapter?.messageTypeNames?.put("3155", "Biller")
        adapter?.messageTypeNames?.put("3192", "Offer")
        adapter?.messageTypeNames?.put("3193", "Offer")
        // Routes every item tap reported by the adapter to OnItemClick below.
        adapter?.itemOnClickListener = this
        // The empty state's text, text colour and icon are set only when the layout contains the
        // empty view.
        emptyView?.let {
            it.findViewById<TextView>(ViewIds.textViewMessage).apply {
                setText(StringResources.main_no_nofitications)
                setTextColor(this@MessageListFragment.resources.getColor(ColorRes2.ppColorTextPrimary))
            }

            it.findViewById<ImageView>(ViewIds.imageViewIcon).apply {
                setImageResource(DrawableIds.cv_empty_no_transaction_history)
            }
        }
        // Messages are stacked vertically in list order, not reversed.
        swipeRecyclerView?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@MessageListFragment.context, RecyclerView.VERTICAL, false)
        }
        // Keeps up to 4 off-screen item views ready for reuse before they go to the shared pool.
        swipeRecyclerView?.recyclerView?.setItemViewCacheSize(4)
        val itemDecoration = SpacesItemDecoration(12, 0, 16, 16)
        // The spacing set at construction is overridden with dp2px(0f), which is 0 pixels.
        itemDecoration.spacing = SizeUtils.dp2px(0f)
        swipeRecyclerView?.recyclerView?.addItemDecoration(itemDecoration)

        // The adapter must be set before the empty view so that SwipeRecyclerView can judge
        // emptiness from it; the load listener receives this fragment.
        swipeRecyclerView?.setAdapter(adapter)
        swipeRecyclerView?.setRefreshEnable(true)
        swipeRecyclerView?.setEmptyView(emptyView)
        swipeRecyclerView?.setOnLoadListener(MessageListLoadListener(this))
        return 0
    }

    /**
     * Contract callback that stores the page count the presenter received.
     */
    override fun setTotalPage(totalPage: Int) {
        this.totalPage = totalPage
    }

    /**
     * On page 1 with a non-empty list, the first entry's id is saved under "LastReadMessageId_"
     * plus messageType (the default gives "LastReadMessageId_2147483647"), and event 345 is posted
     * on the default EventBus. A null first entry skips both. The list, even if null, then
     * replaces the adapter's data, followed by a full redraw.
     */
    override fun showMessageList(list: List<GetMsgRsp.DataBean.ListBean?>?) {
        if (currentPage == 1 && !list.isNullOrEmpty()) {
            val latestMessage = list[0]
            if (latestMessage != null) {
                MessageManager.getInstance()
                SPUtils.getInstance()
                    .put("LastReadMessageId_$messageType", latestMessage.id)
                EventPoster.postEvent(345, EventBus.getDefault())
            }
        }
        if (adapter != null) {
            adapter?.messageList = list
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Ends both the pull-to-refresh spinner and the load-more footer, whichever is active.
     */
    override fun stopLoadMore() {
        swipeRecyclerView?.setRefreshing(false)
        swipeRecyclerView?.stopLoadingMore()
    }

    /**
     * Starts the presenter with an empty message list and adds the first 128 entries of
     * MESSAGE_TYPES to its type set. Duplicate entries collapse in the set, and an array shorter
     * than 128 throws IndexOutOfBoundsException here.
     */
    override fun createPresenter(): MessageListPresenter {
        val presenter = MessageListPresenter()
        presenter.messageList = ArrayList()
        presenter.messageTypeSet = HashSet()
        val messageTypes = MessageListPresenter.MESSAGE_TYPES
        for (index in 0 until 128) {
            val mainType = messageTypes[index]
            presenter.messageTypeSet.add(mainType)
        }
        return presenter
    }

    /**
     * Runs three stages: click tracking, a version gate that may end the click, then routing.
     * Types 1 and 2 go to bill detail with fallbacks by message type, and every other type goes by
     * msgScene or by the content link.
     */
    override fun OnItemClick(view: View, data: GetMsgRsp.DataBean.ListBean, type: Int) {
        // A return inside this inline block leaves OnItemClick itself, so routing below is
        // skipped. Exceptions from tracking or from parsing the version are only logged, and
        // routing goes on.
        run {
            /** Data tracking */
            try {
                // The tracked text is noticeMsg when outsideInsideNotificationInfo is empty;
                // otherwise it is the "insideContent" field of that JSON.
                val message = if (TextUtils.isEmpty(data.contentBean.outsideInsideNotificationInfo)) {
                    data.contentBean.noticeMsg
                } else {
                    JsonUtils.getJsonString(data.contentBean.outsideInsideNotificationInfo, "insideContent")
                }
                Analytics.getInstance().trackClickEvent(
                    ClickEvent("Message_Center_Click").add(
                        "element_push_msg_type",
                        data.contentBean.messageType
                    )
                        .add("element_content", message)
                        .add("element_extra_id", data.id.toString())
                )
                // A message that needs a newer app opens the update page instead of its target.
                // For example, androidVersion "120" with versionCode 110 redirects, while "110" or
                // an empty value falls through.
                if (!TextUtils.isEmpty(data.androidVersion)) {
                    val androidVersion = data.androidVersion
                    // A non-numeric androidVersion such as "1.2" throws NumberFormatException
                    // here; the catch below logs it, and the click is routed normally.
                    if (androidVersion.toInt() > versionCode) {
                        AppCommonUtils.openUrl("/#/activity/betting/update")
                        return
                    }
                }
            } catch (e: Exception) {
                Logger.e(TAG, "OnItemViewOnClick: ", e)
            }
        }
        // View tags set by the adapter take priority, and the message's content fields fill in any
        // that are empty.
        if (type == 1 || type == 2) {
            var transType = view.getTag(ViewIds.main_tag_trans_type) as String?
            var orderId = view.getTag(ViewIds.main_tag_order_number) as String?
            if (TextUtils.isEmpty(transType)) {
                transType = data.contentBean.transType
            }
            if (TextUtils.isEmpty(orderId)) {
                orderId = data.contentBean.orderId
            }
            Logger.log(TAG, 3, "handleOldPaymentMessage: $transType order $orderId")
            // Because the checks short-circuit, bill detail is tried only when both transType and
            // orderId are non-empty; a false result or a missing value leads to the type-based
            // fallbacks.
            if (TextUtils.isEmpty(transType) || TextUtils.isEmpty(orderId) || !BillDetailHelper.navigateToBillDetail(
                    transType,
                    orderId,
                    ""
                )
            ) {
                // This local value shadows the messageType field: it is the tapped item's type
                // string from the view tag, not the list filter.
                val messageType = view.getTag(ViewIds.main_tag_message_type) as String?
                if ("1700".equals(messageType, ignoreCase = true)) {
                    // Type 1700 opens the new-contacts list without using any message data.
                    AppUtils.jumpToPath("/contact/new_contacts_list")
                } else if ("1701".equals(messageType, ignoreCase = true)) {
                    val extraData = view.getTag(ViewIds.main_tag_extra_data)
                    // The contact profile opens only when the extra-data tag holds a
                    // JalreVoContact. Any other value, including null, leaves the click with no
                    // action.
                    if (extraData is JalreVoContact) {
                        ARouter.getInstance().build("/contact/profile")
                            .withSerializable("contact", extraData as Serializable?).navigation()
                    }
                } else if ("1050".equals(messageType, ignoreCase = true)) {
                    // Type 1050 opens the send-money screen without using any message data.
                    EventPoster.navigateTo("/send/money")
                } else if ("1516".equals(messageType, ignoreCase = true)) {
                    // Type 1516 opens the points bill detail only when an order id was found in
                    // the tag or the content.
                    if (!TextUtils.isEmpty(orderId)) {
                        ScreenHelpers.navigateWithString("/main/points_billdetail", "LOYALTY_ORDER_ID", orderId)
                    }
                } else {
                    // Any other type, or a missing type tag, falls back to the link stored in the
                    // content.
                    val url = JsonUtils.getJsonString(data.content, linkUrlKey)
                    openLink(url)
                }
            }
        } else {
            // Scenes 1616 and 1617 open a conversation with the other member; other scenes open
            // the content link.
            if (data.msgScene == "1616" || data.msgScene == "1617") {
                val msgScene = data.msgScene
                // Despite the name, this is the link entry; it only gates the branch and is not
                // opened here.
                val token = JsonUtils.getJsonString(data.content, linkUrlKey)
                if (!TextUtils.isEmpty(token)) {
                    val businessInfoObj = JsonUtils.getJsonString(data.content, businessInfoKey)
                    // A missing expireTime or one earlier than the current epoch milliseconds
                    // shows the "activity is over" toast and ends the click. For example, 1000
                    // against a current time of 2000 is expired.
                    val expireTime = JsonUtils.getJsonLong(businessInfoObj, "expireTime")
                    if (expireTime == null || expireTime < System.currentTimeMillis()) {
                        ToastUtils.showLong(StringResources.main_activity_is_over)
                        return
                    }
                    var userId: String
                    var userName: String
                    // Scene 1617 takes the sending member's id and nickname; scene 1616 takes the
                    // asking member's.
                    if ("1617" == msgScene) {
                        userId = JsonUtils.getJsonString(businessInfoObj, "sendMemberId")
                        userName = JsonUtils.getJsonString(businessInfoObj, "sendMemberNickName")
                    } else {
                        userId = JsonUtils.getJsonString(businessInfoObj, "askerMemberId")
                        userName = JsonUtils.getJsonString(businessInfoObj, "askerMemberNickName")
                    }
                    // Opens the conversation only when a member id was found; an empty nickname is
                    // still passed through.
                    if (!TextUtils.isEmpty(userId)) UtilHelpers.navigateToRoute(
                        "/june/conversation_page",
                        "remote_member_id",
                        userId,
                        "contact_name",
                        userName
                    )
                }
            } else {
                val url = JsonUtils.getJsonString(data.content, linkUrlKey)
                openLink(url)
            }
        }
    }

    /**
     * An empty or null link does nothing. A link equal to the coupons action, or one containing
     * "coupon_list_page", opens the "Coupon" page. Any other link goes to IntentFactory, and
     * nothing starts if that returns null.
     */
    private fun openLink(url: String?) {
        if (TextUtils.isEmpty(url)) return
        // TextUtils.isEmpty treats null as empty, so url is non-null past the check above when the
        // !! runs.
        if ("com.galviza.jalrevo.action.coupons" == url || url!!.contains(
                "coupon_list_page"
            )
        ) {
            AppUtils.goToRnPage(null, "Coupon")
            return
        }
        // requireContext throws if the fragment is not attached when the link is opened.
        val intent = IntentFactory.buildIntent(requireContext(), url)
        if (intent != null) {
            ActivityUtils.startActivity(intent)
        }
    }
}
