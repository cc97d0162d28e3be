/*
 * Shows a receive-money QR code and lets the user add or clear an amount and save the image.
 * Loading works in two presenter round trips: generateQrcodeData answers through showQrcodeData,
 * which asks the presenter to render the key into a bitmap. That bitmap then lands in
 * showQrcodeImg for the plain code or showSetAmountQrcodeImg for a code with an amount.
 * isAmountSet records which kind is on screen and decides what the set-money button does. Saving
 * passes the held bitmap to the presenter, which answers with showSaveResult. Push messages on
 * EventBus open the result screen, but only while the fragment is resumed.
 */
package com.galviza.jalrevo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.home.ui.QrReceiveMoneyClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq
import com.galviza.jalrevo.core.bean.rsp.QrcodeGenerateResp
import com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.core.util.PayThreadUtils as ThreadPools
import java.io.File
import java.lang.ref.WeakReference
import app.auth.ui.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.home2.ReceiveMoneyPresenter
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.camera.TaskRunnable
import unnamed.CallbackRouter

open class QrReceiveMoneyFragment : BaseMVPFragment<ReceiveMoneyPresenter>(),
    ReceiveMoneyContract.IView {

    /**
     * These lateinit views are assigned only in bindViews, so touching any of them before initView
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var receiveContainer: ViewGroup
    private lateinit var remarkText: TextView
    private lateinit var amountText: TextView
    private lateinit var qrcodeImage: ImageView
    private lateinit var saveQrcodeButton: TextView
    private lateinit var setMoneyButton: TextView
    /**
     * This is true after showSetAmountQrcodeImg and false after showQrcodeImg; it switches the
     * set_money button between clearing the amount and asking for one.
     */
    private var isAmountSet = false
    /**
     * This holds the last bitmap shown and is the image the save paths pass on; it is null until
     * the first image arrives.
     */
    private var qrcodeBitmap: Bitmap? = null
    /**
     * It is kept in step with onResume and onPause so that push messages act only while the screen
     * is in front.
     */
    private var isResumed = false

    fun bindViews(): Int {
        receiveContainer = requireView().findViewById(ViewIds.receive_money_container)
        remarkText = requireView().findViewById(ViewIds.receive_money_remark)
        amountText = requireView().findViewById(ViewIds.receive_money_num)
        qrcodeImage = requireView().findViewById(ViewIds.receive_money_qrcode)
        saveQrcodeButton = requireView().findViewById(ViewIds.save_qrcode)
        setMoneyButton = requireView().findViewById(ViewIds.set_money)
        // Both buttons use the same listener class, told apart only by the integer argument.
        setMoneyButton.setOnClickListener(QrReceiveMoneyClickListener(this@QrReceiveMoneyFragment, 0))
        saveQrcodeButton.setOnClickListener(QrReceiveMoneyClickListener(this@QrReceiveMoneyFragment, 1))

        return 1
    }

    override fun initData() {
        super.initData()
        showLoadingDialog(true)
        // The trailing false matches the reset path in onClick, while the amount path in
        // onActivityResult passes true along with its filled request.
        mPresenter.generateQrcodeData(
            QrcodeGenerateReq(
                "2",
                1.toString()
            ), false
        )
    }

    override fun getLayoutId(): Int {
        return LayoutIds.main_receive_money_fragment
    }

    override fun initView(): Int {
        // The views are found before anything else touches them.
        bindViews()
        // This is paired with unregister in onDestroy; EventBus throws if the same object
        // registers twice, so initView must run once per instance.
        EventBus.getDefault().register(this)
        return 1
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onFail(errorMsg: String?) {
        // This hides the loading dialog that initData, onClick or onActivityResult showed before
        // the request.
        showLoadingDialog(false)
        ToastUtils.showShort(errorMsg)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, ends the handling without a toast.
        if (grantResults.isEmpty()) {
            return
        }
        // Every permission must be granted; the first denial shows a toast and stops without
        // saving.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(StringResources.main_denied_permission_save_qrcode)
                return
            }
        }
        // Only request code 10 retries the save, using whatever bitmap is held at that moment.
        if (requestCode == 10) {
            mPresenter.saveQrcodeImg(qrcodeBitmap)
        }
    }

    /**
     * The view contract requires this method; it does nothing here.
     */
    override fun queryRefreshDurationSuccess(duration: Long) {
    }

    fun onClick(v: View) {
        when (v.id) {
            ViewIds.set_money -> {
                // With an amount set the button acts as a clear: it rebuilds the plain code, and
                // showQrcodeImg then resets isAmountSet and the amount texts.
                if (isAmountSet) {
                    showLoadingDialog(true)
                    mPresenter.generateQrcodeData(
                        QrcodeGenerateReq(
                            "2",
                            1.toString()
                        ), false
                    )
                } else {
                    // createIntent may return null, in which case nothing is started.
                    val intent = IntentFactory.createIntent(context,
                        ARouter.getInstance().build("/sm/set_amount")
                    )
                    if (intent != null) {
                        // Request code 1 is the one onActivityResult checks for the returned
                        // amount and remark.
                        startActivityForResult(intent, 1)
                    }
                }
            }
            ViewIds.save_qrcode -> {
                // If no image has loaded yet, the bitmap is null and is passed on as is.
                mPresenter.saveQrcodeImg(qrcodeBitmap)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1 rebuilds the code; a cancelled amount screen leaves the
        // current code in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showLoadingDialog(true)
            val amount = data!!.getStringExtra("extra_amount")
            val recipientRemark = data.getStringExtra("receive_remark")
            val req = QrcodeGenerateReq(
                "2",
                1.toString()
            )
            // The remark is set only when it is non-empty, so a blank remark leaves the request's
            // own default.
            if (!TextUtils.isEmpty(recipientRemark)) {
                req.recipientRemark = recipientRemark
            }
            // The amount extra is parsed as a Double and converted by doubleToCents before it goes
            // into the request.
            req.amount = CommonUtils.doubleToCents(amount!!.toDouble())
            mPresenter.generateQrcodeData(req, true)
        } else if (requestCode == 11) {
            activity!!.finish()
        }
    }

    override fun showQrcodeData(rsp: QrcodeGenerateResp) {
        showLoadingDialog(false)
        // This is the second round trip: the key from the data response goes back to the presenter
        // to be turned into a bitmap.
        mPresenter.generateQrcodeImg(rsp.data.qrcodeKey)
    }

    override fun showQrcodeImg(bitmap: Bitmap?) {
        showLoadingDialog(false)
        // The flag is cleared before refreshAmountUi so that call takes its no-amount branch,
        // blanking the amount and remark and relabelling the button.
        isAmountSet = false
        refreshAmountUi()
        qrcodeBitmap = bitmap
        qrcodeImage.setImageBitmap(bitmap)
    }

    override fun showSetAmountQrcodeImg(bitmap: Bitmap?, req: QrcodeGenerateReq) {
        showLoadingDialog(false)
        isAmountSet = true
        refreshAmountUi()
        // The span is built from req.amount, the converted value set in onActivityResult.
        amountText.text =
            CommonUtils.buildAmountSpan(10, 30, 30, req.amount)
        // If the new request has no remark, remarkText keeps whatever text it already held.
        if (!TextUtils.isEmpty(req.recipientRemark)) {
            remarkText.text = req.recipientRemark
        }
        qrcodeBitmap = bitmap
        qrcodeImage.setImageBitmap(bitmap)
    }

    /**
     * Both branches keep the container visible; INVISIBLE rather than GONE keeps the texts' space,
     * so the QR code does not shift when the amount is cleared.
     */
    fun refreshAmountUi() {
        if (isAmountSet) {
            receiveContainer.visibility = View.VISIBLE
            amountText.visibility = View.VISIBLE
            remarkText.visibility = View.VISIBLE
            setMoneyButton.setText(StringResources.main_clear_amount_text)
        } else {
            receiveContainer.visibility = View.VISIBLE
            amountText.text = ""
            amountText.visibility = View.INVISIBLE
            remarkText.text = ""
            remarkText.visibility = View.INVISIBLE
            setMoneyButton.setText(StringResources.main_set_amount_text)
        }
    }

    override fun showSaveResult(path: String?) {
        // Saving through the document flow needs the host to be a BaseActivity; any other host
        // only gets a toast.
        if (activity is BaseActivity) {
            val file = File(path)
            val baseActivity = activity as BaseActivity

            val saveResultObserver = ResultObserver(this, 13)
            val saveResultCallback: (File?) -> Unit = { saveResultObserver.invoke(it) }
            val intent = CommonUtils.createDocumentIntent(file.name, "image/*")
            // The activity and the callback are held weakly, so the pending copy or launch does
            // not keep them alive.
            val callbackRef = WeakReference<Function1<File?, Unit>>(saveResultCallback)
            val activityRef = WeakReference(baseActivity)

            // On Android Q and later the file is handed to a pool task; on earlier versions a
            // create-document intent is launched and CallbackRouter handles its result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Copy on the IO pool; report null when the activity is already gone
                activityRef.get()?.run {
                    ThreadPools.getPool(-4)
                        .execute(TaskRunnable(file, 8, this, callbackRef))
                } ?: callbackRef.get()?.invoke(null)
            } else {
                // If startActivityLauncher is null, nothing is launched and the callback is never
                // invoked.
                baseActivity.startActivityLauncher?.launch(
                    intent,
                    CallbackRouter(activityRef, 5, callbackRef, file)
                )
            }
        } else {
            ToastUtils.showShort(getString(StringResources.main_qrcode_save_in))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferPushMessage(pushMessage: PushMessage) {
        // Messages that arrive while the fragment is paused are dropped, not queued.
        if (isResumed) {
            // Only the single message type compared here opens the result screen, with the
            // message's businessInfo passed along.
            if (pushMessage.content != null && "1007" == pushMessage.content.messageType) {
                ARouter.getInstance()
                    .build("/sm/receive_money_result")
                    .withString("business_info", pushMessage.content.businessInfo)
                    .navigation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): IBasePresenter<*> {
        // A new presenter is created each time the base class asks for one.
        return ReceiveMoneyPresenter()
    }
}
