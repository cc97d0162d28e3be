/*
 * Shows a member's personal page: it looks up one member's details and lets the user act on them.
 * setupView fills the routed fields from the intent through ARouter and registers for EventBus;
 * processLogic builds a MemberDetailReq from memberId, extraType and extraData and posts the
 * server result into homePageLiveData. The observer set up in initData stores that result in
 * memberDetail, and an event of type 4 repeats the whole lookup. onDestroy undoes the EventBus
 * registration made in setupView.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.sendmoney.api.SendMoneyApis
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.ExtendField
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.viewmodel.PersonalHomePageViewModel
import app.account.login.ClickDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.EventPoster
import app.util.HandlerWrapper
import app.view.setClickListeners

/**
 * Description：转账(个人主页)
 */
@Route(path = "/send/personnal_home_page")
class PersonalHomePageActivity : BaseMvvmActivity<PersonalHomePageViewModel>() {

    /**
     * Filled from the "MEMBER_ID" extra; it is compared with the signed-in member to hide the
     * container, and it is the lookup key for types 2 and 4.
     */
    @JvmField
    @Autowired(name = "MEMBER_ID")
    var memberId: String? = null

    @JvmField
    @Autowired(name = "phone_number")
    var phoneNumber: String? = null

    @JvmField
    @Autowired(name = "isHideInfo")
    var hideInfo: Boolean = false

    internal var memberDetail: MemberDetailResp? = null

    /**
     * Defaults to 2, so without an "extra_type" extra the member is looked up by memberId.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var extraType: Int = 2

    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    val headerView by lazy { findViewById<TextView>(R.id.tv_menu_more) }
    val nameView by lazy { findViewById<TextView>(R.id.tv_name) }
    val containerLayout by lazy { findViewById<LinearLayout>(R.id.ll_container) }
    val avatarView by lazy { findViewById<View>(R.id.user_avatar) }
    val accountView by lazy { findViewById<TextView>(R.id.tv_account_info) }
    val phoneView by lazy { findViewById<TextView>(R.id.tv_phone_info) }
    val emailView by lazy { findViewById<TextView>(R.id.tv_email_info) }
    val statusView by lazy { findViewById<TextView>(R.id.tv_status) }
    val actionView by lazy { findViewById<Button>(R.id.btn_action) }

    override fun getLayoutId(): Int {
        return R.layout.sm_personal_home_page_activity
    }

    override fun initData() {
        // A failed lookup posts null, so memberDetail is cleared and the loading dialog is still
        // dismissed.
        viewModel.homePageLiveData?.observe(this) { resp ->
            showLoadingDialog(false)
            memberDetail = resp
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 4 triggers a reload, which rebuilds the request from the current field
        // values.
        if (event.eventType == 4) {
            processLogic(null)
        }
    }

    /**
     * Reads memberId, extraType and extraData, so these hold the intent values only after ARouter
     * inject in setupView has run. If both memberId and the signed-in id are null they compare
     * equal and the container is hidden.
     */
    override fun processLogic(savedInstanceState: Bundle?) {

        // The container is hidden on the user's own page.
        containerLayout.visibility =
            if (EventPoster.getMemberId() == memberId) View.GONE else View.VISIBLE

        // Example: extraType 3 sends extraData as the id, while extraType 2 or 4 sends memberId.
        val model = viewModel
        // types 2 and 4 look the member up by id, the others by the extra data
        val extraId: String? = if (extraType == 2 || extraType == 4) memberId else extraData
        val req = MemberDetailReq(
            extraId,
            extraType,
            (HandlerWrapper.getInstance().gson as Gson).toJson(
                ExtendField().apply {
                    // extraData is put into the JSON extend field whatever the type, so an id
                    // lookup can carry it too.
                    needShowAccountNo = extraData
                }
            )
        )
        // The member itself reaches homePageLiveData; a failed lookup posts null.
        AppToolkit.runWithCallbacks(model,
            { (SendMoneyApis.instance.service as SendMoneyApiService).queryMemberDetail(req) },
            { resp -> model.homePageLiveData.value = resp.data },
            { model.homePageLiveData.value = null }
        )
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        EventBus.getDefault().register(this)

        // Taps on the name and on the header view both go to the same dispatcher.
        setClickListeners(clickListener, nameView, headerView)
    }

    override fun isForceNoNightMode() = false


    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Property initializers run at construction, so this listener exists before setupView passes
     * it on.
     */
    private val clickListener = ClickDispatcher(this, 29)
}
