/*
 * Centered card that cannot be cancelled, asking the user to confirm a transfer to a shared
 * account. fillData shows the nickname, the formatted number and the avatar, then decides what the
 * transfer text (text3) does. When a user is logged in, it launches ShareAccountDetailCoroutine
 * with this dialog on a background job. initData takes a result of that query type and, on
 * success, attaches an ActionClickListener to text3. When logged out, text3 opens the login route
 * instead. queryJob holds the single background query, which is replaced on each new query and
 * cancelled by dismiss.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.permission2.ShareAccountDetailCoroutine
import app.sendmoney2.ActionClickListener
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.text.UtilHelpers
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendMoneyHandlerHomeDialog @JvmOverloads constructor(
    context: Context
) : BaseDialog(context) {

    /**
     * Looked up lazily, so first access must come after initViews has set the layout; each view is
     * found once and then cached.
     */
    val text1: TextView? by lazy { findViewById(ViewIds.text1) }
    val text2: TextView? by lazy { findViewById(ViewIds.text2) }
    val text3: TextView? by lazy { findViewById(ViewIds.text3) }
    val header: ImageView? by lazy { findViewById(ViewIds.header) }
    val close: ImageView by lazy { findViewById(ViewIds.close) }

    private var queryJob: Job? = null

    override fun initViews() {
        setContentView(LayoutIds.main_dialog_send_money_handler_home)

        // Width is the screen width less 32dp, 16dp per side: a 1080px screen at density 3 gives
        // 1080 - 96 = 984px. The chained apply then sets the height to wrap content on the same
        // attributes object.
        getWindow()!!.apply {
            setGravity(Gravity.CENTER)
            val wl = attributes
            wl?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        }
            .attributes?.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

        // Back presses and outside taps do not close the card; only the close button or code
        // calling dismiss does.
        setCancelable(false)

        close.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Must run after the views exist. A null nickName leaves just "Transfer to ", a null account
     * formats an empty string, and a null header URL loads an empty one.
     */
    fun fillData(type: String?, accountNo: String?, nickName: String?, headerUrl: String?) {
        //already destroy
        if (!AppCommonUtils.isContextAlive(context)) return
        text1?.text = "Transfer to " + (nickName ?: "")
        text2?.text = PhoneBaseNumberUtils.formatMobileNumber(accountNo?: "", false)
        CommonUtils.applyFontByName(text2, "fonts/JalreVoNum-Bold.ttf")
        CommonUtils.loadAvatar(
            header,
            headerUrl?: ""
        )

        // In the logged-in branch text3 gets no listener here; it only becomes clickable once
        // initData receives a successful result.
        if (BaseApplication.hasLogin()) {
            queryJumpParams(ShareAccountDetailReq(type, accountNo ?: ""))
        } else {
            text3?.setOnClickListener {
                UtilHelpers.navigateToRoute(
                    "/account/login",
                    "extra_type",
                    type,
                    "core_extra_bank_account_data",
                    accountNo
                )
            }
        }
    }

    /**
     * The share query's answer: on success the transfer button (text3) opens the amount page of
     * the shared account, as the share link's other entry points do; a failure shows its message.
     */
    fun initData(result: CommonBeanResult<ShareAccountDetailBean>) {
        // A result that arrives after the context has died or after dismiss is dropped, so a late
        // answer never touches views that are no longer shown.
        if (!AppCommonUtils.isContextAlive(context) || !isShowing) return
        if (result.isSuccess) {
            text3?.setOnClickListener(ActionClickListener(result, 11))
        } else {
            ToastUtils.showLong(result.respMsg)
        }
    }

    private fun queryJumpParams(req: ShareAccountDetailReq) {
        // Runs in GlobalScope on the IO dispatcher; the job is cancelled when this dialog is
        // dismissed.
        queryJob?.cancel()
        // Cancelling first keeps one query per dialog, so calling fillData twice leaves only the
        // newer request running.
        queryJob = GlobalScope.launch(Dispatchers.IO) { ShareAccountDetailCoroutine(req, this@SendMoneyHandlerHomeDialog).invoke() }
    }

    override fun dismiss() {
        // Cancelling before the window closes stops a result from reaching a dismissed card.
        // initData's isShowing check covers a result that is already being delivered.
        queryJob?.cancel()
        queryJob = null
        super.dismiss()
    }

    companion object {
        /**
         * The logged-out tap on text3 as a shared click listener delivers it: login opens with the
         * type and the account number as extras, as fillData's own listener does.
         */
        @JvmStatic
        fun navigateToLogin(type: String?, accountNo: String?, view: View) {
            UtilHelpers.navigateToRoute(
                "/account/login",
                "extra_type",
                type,
                "core_extra_bank_account_data",
                accountNo
            )
        }
    }
}
