/*
 * Scans QR codes with a camera view or a picked image and routes each decoded string, by its
 * prefix and the screen's scan mode, to a presenter request, an amount-entry screen, a router
 * page, an external link or a tip dialog. Presenter responses come back through the IView methods,
 * which hide the loading dialog, navigate and usually finish the host activity. scanResult and
 * blankQrCodeData are shared state: handleScanResult stores the raw code first, and later
 * callbacks and the amount result for request code 49 read it back, so they rely on a scan having
 * been handled before. The scanner is enabled in initView and unpaused in onResume only while
 * camera permission is held; it is also paused in onPause and released in onDestroy.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

import util.CommonUtils
import app.bridge.NetworkClients
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import logging.Logger2
import app.merchant.handlers.ResultObserver
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.sendmoney.QrcodeScanPresenter
import app.sendmoney.ui.QrcodePermissionCallback
import app.sendmoney.ui.QrcodeScanBackListener
import app.sendmoney.ui.QrcodeScanClickListener
import app.sendmoney2.ActionClickListener
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.util.IntentFactory
import activityresult.ContactPermissionRequest
import activityresult.FaceScanLogic
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.circler.TaskRunnable
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.callback.OnScanListener
import com.jalrevo.lib.obtero.view.ScanView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.AnalysisPartnerInForCashOutReq
import com.galviza.jalrevo.core.bean.req.AnalysisBlankQrCodeReq
import com.galviza.jalrevo.core.bean.req.AnalysisPartnerInCodeReq
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.core.bean.rsp.AnalysisBlankQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisCouponQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInRsp
import com.galviza.jalrevo.core.bean.rsp.MemberQRCodeScanResp
import com.galviza.jalrevo.core.bean.rsp.QueryShopNameByQrCodeResp
import com.galviza.jalrevo.core.network.api.AccountApiService
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.send_money.bean.AnalysisCodeSendMoneyReq
import com.galviza.jalrevo.send_money.bean.QrcodeParseResp
import com.galviza.jalrevo.send_money.contract.QrcodeScanContract
import com.galviza.jalrevo.send_money.ui.activity.QrcodeScanActivity
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.SetAmountActivity1
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.RegexUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import icons.jalrevo.IconResources
import java.io.File
import java.io.IOException

/**
 *  Scans QR codes and hands each recognized code to the matching payment or contact flow
 */
class QrcodeScanFragment : BaseMVPFragment<QrcodeScanPresenter>(), QrcodeScanContract.IView, OnScanListener {

    lateinit var qrcardNumberItem: LinearLayout
    lateinit var qrcardCodeItem: LinearLayout
    lateinit var merchantIdItem: View
    /**
     * Nullable because it is only bound in initView; lifecycle callbacks use safe calls so they do
     * nothing before binding.
     */
    @JvmField
    var scanView: ScanView? = null
    lateinit var statusBarFillView: View
    lateinit var titleBar: PpTitleBar
    /**
     * Tracks whether the torch is on, so onStop can switch it off and reset the icon.
     */
    @JvmField
    var flashOn = false
    /**
     * Copied from the host activity's scanTransType, with null mapped to 0. handleScanResult reads
     * it again before each dispatch, and modes 91 and 92 restrict which codes are accepted.
     */
    var scanMode = 0
    @JvmField
    var retryCount = 0
    /**
     * Set only when the camera is switched on in initView because permission was already held.
     */
    @JvmField
    var cameraReady = false

    // Custom permission request layer
    val permissionRequester = FaceScanLogic(this)

    // Passed on as the order source type
    var orderSourceType: String? = null

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycle.coroutineScope

    override fun getLayoutId() = LayoutIds.sm_qrcode_scan_fragment
    fun getTitleResId() = 0

    /**
     * Does nothing when camera permission is already held. Otherwise it hands the requester three
     * callbacks on this fragment, passed in the approved, rationale and denied order that the
     * variable names state.
     */
    fun requestCameraPermission() {
        // Request camera permission if it has not been granted yet
        if (!CommonUtils.hasAllPermissions(requireActivity(), Manifest.permission.CAMERA)) {
            val approvedRunnable = QrcodePermissionCallback(this, 0)
            val rationaleRunnable = QrcodePermissionCallback(this, 1)
            val deniedRunnable = QrcodePermissionCallback(this, 2)
            permissionRequester.requestPermission(Manifest.permission.CAMERA, approvedRunnable, rationaleRunnable, deniedRunnable)
        }
    }

    /**
     * Binds the views, enables the camera only if permission is already granted, wires the click
     * listeners and reads the scan mode from the host activity. The host must be a
     * QrcodeScanActivity, or the cast at the end throws.
     */
    override fun initView(): Int {
        qrcardNumberItem = requireView().findViewById(ViewIds.qrcard_number_item)
        qrcardCodeItem = requireView().findViewById(ViewIds.qrcard_code_item)
        merchantIdItem = requireView().findViewById(ViewIds.merchant_id_item)
        scanView = requireView().findViewById(ViewIds.scanView)
        scanView!!.setOnScanListener(this)

        // Enable the camera immediately if permission was already granted
        if (CommonUtils.hasAllPermissions(requireActivity(), Manifest.permission.CAMERA)) {
            scanView!!.setCamera(true)
            cameraReady = true
        }
        statusBarFillView = requireView().findViewById(ViewIds.fillStatusBarView)

        merchantIdItem.setOnClickListener(QrcodeScanClickListener(this, 0))
        qrcardNumberItem.setOnClickListener(QrcodeScanClickListener(this, 0))
        qrcardCodeItem.setOnClickListener(QrcodeScanClickListener(this, 0))

        titleBar = requireView().findViewById(ViewIds.titleBar)
        titleBar.run { // Title bar setup
            setBackIcon(
                IconResources.pay_ArrowLeft,
                ContextCompat.getColor(requireContext(), ColorRes2.ppColorBackgroundLight)
            )
            setRightImageView2ClickListener(QrcodeScanClickListener(this@QrcodeScanFragment, 1))
            setBackButtonClickListener(QrcodeScanClickListener(this@QrcodeScanFragment, 2))
        }

        // Sizes the filler view to the status bar height so the content below it starts under the
        // status bar.
        statusBarFillView.layoutParams = statusBarFillView.layoutParams.apply {
            height = BarUtils.getStatusBarHeight()
        }

        scanMode = (activity as QrcodeScanActivity).scanTransType ?: 0
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Mode 92 hides the card number and merchant id entries
        qrcardNumberItem.visibility = if ((activity as QrcodeScanActivity).scanTransType == 92) View.GONE else View.VISIBLE
        merchantIdItem.visibility = if ((activity as QrcodeScanActivity).scanTransType == 92) View.GONE else View.VISIBLE
    }

    /**
     * Results are ignored unless RESULT_OK. Request 10 carries a picked image URI, which is copied
     * to a cache file before decoding. Request 49 returns an amount string, and the branch taken
     * depends on the stored scanResult prefix.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // An image was chosen for decoding
                10 -> {
                    // A null path from a failed copy, or an empty one, skips decoding.
                    val imagePath: String? = copyToCacheFile(data!!.data!!)
                    if (!TextUtils.isEmpty(imagePath)) {
                        presenter.syncDecodeQRCode(imagePath.orEmpty())
                    }
                }
                // An amount was set
                49 -> try {
                    super<BaseMVPFragment>.showLoadingDialog(true)
                    val amount = data!!.getStringExtra("extra_amount")
                    // Cash-out codes send the entered amount together with the original code
                    // string.
                    if (scanResult!!.startsWith("partner://cashout")) presenter.analysisPartnerInCodeForCashOut(AnalysisPartnerInForCashOutReq(AmountFormatter.parseCents(amount), scanResult))
                    else if (scanResult!!.startsWith("partner://in//")) {
                        // For partner in-codes the stored blank-code data decides the flow. Code
                        // type "1" opens the business preview page with the amount and a receiver
                        // title built from the member name and phone, then closes this screen.
                        if (blankQrCodeData == null) return
                        if ("1".equals(blankQrCodeData?.codeType)) {
                            ARouter.getInstance()
                                .build("/app/pay_money_to_jalrevo_business_preview_page")
                                .withString("QRCODE_STRING", scanResult)
                                .withLong("extra_amount", AmountFormatter.parseCents(amount))
                                .withString("receiver_info", AppCommonUtils.formatTitleWithPhone(blankQrCodeData!!.memberName, blankQrCodeData!!.phone))
                                .navigation()
                            activity!!.finish()
                        } else presenter.analysisPartnerInCode(AnalysisPartnerInCodeReq(AmountFormatter.parseCents(amount), scanResult))
                    }
                } catch (e: NumberFormatException) {
                    // A NumberFormatException anywhere in the block is logged, and the amount
                    // result is dropped.
                    Logger2.error(TAG, "onActivityResult, SET_AMOUNT_REQUEST_CODE, NumberFormatException")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.release()
    }

    override fun onPause() {
        super.onPause()
        scanView?.setPaused(true)
    }

    override fun onCancel() {}

    override fun onHiddenChanged(isHidden: Boolean) {}

    /**
     * Posts the scanned codes to the handler for processing
     */
    override fun onResult(resultList: List<CodeBean>): Boolean {
        // An empty list returns false. Results are posted through the UI handler instead of being
        // handled inside the scanner callback.
        if (resultList.size <= 0) return false
        getUIHandler().post(TaskRunnable(21, this, resultList))
        return true
    }

    override fun onResume() {
        super.onResume()
        // Without camera permission the scanner stays paused when the fragment resumes.
        if (CommonUtils.hasAllPermissions(requireActivity(), Manifest.permission.CAMERA)) scanView?.setPaused(false)
    }

    /**
     * Hides any loading dialog. If the torch is lit it is toggled off and the title bar icon is
     * reset, so the torch does not stay on while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        super<BaseMVPFragment>.showLoadingDialog(false)
        if (flashOn) {
            scanView!!.toggleTorch()
            titleBar.rightImageView2.setImageResource(DrawableIds.cv_close_light_icon);
        }
        flashOn = false
    }

    override fun onPointClick(bean: CodeBean) {}


    override fun showQrcodeDataError(message: String?) {
        super<BaseMVPFragment>.showLoadingDialog(false)
        showTipDialog(message, true)
    }

    /**
     * On success, starts amount entry with the recipient member id and order source type, adding
     * the account number only when it is non-empty, and finishes the activity. A failure shows the
     * response message in an error dialog.
     */
    override fun showQrcodeData(data: QrcodeParseResp) {
        super<BaseMVPFragment>.showLoadingDialog(false)
        if (data.isSuccess) {
            val bundle = Bundle().apply {
                putString("MEMBER_ID", data.data.recipientMemberId)
                putString("core_order_source_type", orderSourceType)
                if (!TextUtils.isEmpty(data.data.ppAccountNo)) {
                    putString("extra_data", data.data.ppAccountNo)
                }
            }
            AmountFormatter.navigateToInputAmount("03", 2, "", bundle)
            requireActivity().finish()
        } else showTipDialog(data.respMsg, true)
    }

    /**
     * A successful response with data opens the partner payment preview, using the amount from the
     * response and the stored scanResult. Otherwise the response message is shown as an error.
     */
    override fun showAnalysisPartnerInQrcodeData(data: AnalysisPartnerInCodeRsp) {
        if (data.isSuccess && data.data != null) {
            ARouter.getInstance()
                .build("/main/scan_partner_pay_money_preview_page")
                .withLong("extra_amount", data.data.jalrevoToPartnerPayInfo.amount)
                .withString("QRCODE_STRING", scanResult)
                .navigation()
            activity!!.finish()
        } else {
            showQrcodeDataError(data.respMsg)
            super<BaseMVPFragment>.showLoadingDialog(false)
        }
    }

    override fun showAnalysisPartnerInQrcodeDataForCashOut(data: AnalysisPartnerInRsp?) {}

    override fun handleAnalysisBlankQrCodeResult(rsp: AnalysisBlankQrCodeRsp?) {
        if (rsp == null || rsp.data == null) {
            Logger2.error(TAG, "handleAnalysisBlankQrCodeResult() rsp == null or rsp.data == null")
            return
        }
        blankQrCodeData = rsp.data
        if (!rsp.isSuccess()) {
            showQrcodeDataError(rsp.respMsg)
            return
        }
        if ("0".equals(rsp.data.bindStatus)) {
            ToastUtils.showLong("Not supported")
        } else if (BaseApplication.getInstance().user.memberId.equals(rsp.data.memberId)) {
            showTipDialog("It looks like you scanned your own QR code. Please try another one.", false)
        } else if ("1".equals(rsp.data.codeType)) {
            val intent = Intent(activity, SetAmountActivity::class.java)
            intent.putExtra("key_show_what_its_for", false)
            startActivityForResult(intent, 49)
        } else {
            // getAmount returns 0 when the URL has no numeric amount parameter. For example,
            // "amount=500" gives 500 and sends the request at once, while a missing amount falls
            // through to shop-name lookup.
            val amount = getAmount(scanResult)
            if (amount > 0) {
                presenter.analysisPartnerInCode(AnalysisPartnerInCodeReq(AmountFormatter.doubleToCents(amount.toDouble()), scanResult))
            } else {
                val shopName = getPartnerWalletShopName(scanResult)
                if (!TextUtils.isEmpty(shopName)) {
                    val intent = Intent(activity, SetAmountActivity1::class.java)
                    intent.putExtra("key_shop_name", shopName)
                    startActivityForResult(intent, 49)
                } else presenter.getShopNameByQrCode(scanResult.orEmpty())
            }
        }
    }

    /**
     * Opens the amount screen titled with the shop name from the response, which leads back to
     * request 49 in onActivityResult. The response is dereferenced without a null check.
     */
    override fun queryShopNameSuccess(rsp: QueryShopNameByQrCodeResp?) {
        if (rsp!!.isSuccess) {
            val intent = Intent(activity, SetAmountActivity1::class.java)
            intent.putExtra("key_shop_name", rsp.data)
            startActivityForResult(intent, 49)
        } else showTipDialog(rsp.respMsg, true)
    }

    /**
     * A null response only hides the loading dialog. A successful response without a coupon URL
     * shows a failure toast and keeps the scanner open. With a URL it opens the link and closes
     * the screen.
     */
    override fun showCouponQrcodeData(rsp: AnalysisCouponQrCodeRsp?, q: String?) {
        super<BaseMVPFragment>.showLoadingDialog(false)
        if (rsp == null) return
        if (rsp.isSuccess) {
            if (rsp.data == null || TextUtils.isEmpty(rsp.data.actCouponUrl)) {
                ToastUtils.showLong(ResourceIds.core_fail)
                return
            }
            AppCommonUtils.openLink(rsp.data.actCouponUrl)
            requireActivity().finish()
        } else showTipDialog(rsp.respMsg, true)
    }

    /**
     * Friends open the contact profile. Anyone else is marked with request source "1" and opens
     * the search result page. Both paths finish the activity.
     */
    override fun showMemberQrcodeData(data: MemberQRCodeScanResp) {
        super<BaseMVPFragment>.showLoadingDialog(false)
        if (data.isSuccess) {
            if (data.data == null) {
                showTipDialog("No result", true)
                return
            }
            if (data.data.isFriend) ARouter.getInstance().build("/contact/profile").withSerializable("contact", data.data).navigation(requireActivity())
            else {
                data.data.requestSource = "1"
                ARouter.getInstance().build("/contact/search_san_result").withSerializable("contact", data.data).navigation(requireActivity())
            }
            requireActivity().finish()
        } else showTipDialog(data.respMsg, true)
    }

    override fun showQrcodeResult(result: String?) {
        val vibrator = requireActivity().applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(200)
        if (TextUtils.isEmpty(result)) ToastUtils.showShort(StringResources.sm_no_detect_qrcode)
        else if (result!!.startsWith("examplewallet://in/")) {
            super<BaseMVPFragment>.showLoadingDialog(true)
            val amount = getAmount(result)
            presenter.parseQrcodeData(AnalysisCodeSendMoneyReq(amount, result))
        } else showTipDialog(result, false)
    }

    override fun createPresenter() = QrcodeScanPresenter()


    /**
     * Raw string of the last accepted scan. Set in handleScanResult and read by the later response
     * callbacks and by the amount result.
     */
    var scanResult: String? = null
    /**
     * Response data from the last blank-code lookup. Read by onActivityResult for partner
     * in-codes.
     */
    var blankQrCodeData: AnalysisBlankQrCodeRsp.DataBean? = null

    /**
     * Reads the "amount" query parameter as a Long. A missing parameter (Long.parseLong(null)) or
     * a non-numeric one throws NumberFormatException, which is logged, and 0 is returned. For
     * example, "...?amount=250" gives 250 and "...?amount=2.5" gives 0.
     */
    fun getAmount(result: String?) : Long {
        var amount = 0L
        val amountParam = Uri.parse(result).getQueryParameter("amount")
        try {
            amount = java.lang.Long.parseLong(amountParam)
        } catch (e: NumberFormatException) {
            Logger2.error(TAG, "getAmount: ", e)
        }
        return amount
    }

    /**
     * Uses the parsed "shopName" query parameter first, and falls back to manual slicing when that
     * is empty. Returns "" when "&shopName=" is absent.
     */
    private fun getPartnerWalletShopName(result: String?): String? {
        var shopName = Uri.parse(result).getQueryParameter("shopName")
        if (TextUtils.isEmpty(shopName)) {
            val index = result!!.indexOf("&shopName=")
            shopName = if (-1 == index) {
                ""
            } else {
                // Skip the leading '&' and take the value between '=' and the next '&'
                val sub = result.substring(index + 1, result.length)
                // For "...&shopName=Cafe&b=2", sub is "shopName=Cafe&b=2", index2 is 8 and index1
                // is 13, so the value is substring(9, 13), which is "Cafe". With no later '&' the
                // value runs to the end.
                val index1 = sub.indexOf("&")
                val index2 = sub.indexOf("=")
                if (index1 != -1) {
                    sub.substring(index2 + 1, index1)
                } else {
                    sub.substring(index2 + 1, sub.length)
                }
            }
        }
        return shopName
    }

    /**
     * Copies the picked content into one fixed file in the app cache, overwriting the previous
     * copy, and returns its absolute path. Both streams are closed by use. A null input stream or
     * an IOException yields null.
     */
    private fun copyToCacheFile(uri: Uri): String? {
        return try {
            val file = File(requireContext().cacheDir, "qrcode_scan_image")
            val input = requireContext().contentResolver.openInputStream(uri) ?: return null
            input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            Logger2.error(TAG, "copyToCacheFile: ", e)
            null
        }
    }

    fun handleScanResult(result: String?) {
        if (TextUtils.isEmpty(result)) return
        scanMode = (activity as QrcodeScanActivity).scanTransType ?: 0
        // Mode 91 only accepts partner cash-out codes
        if (!result!!.startsWith("partner://cashout") && scanMode == 91) {
            showTipDialog(activity!!.getString(ResourceIds.core_qr_code_not_recognized), true)
            return
        }
        // Mode 92 only accepts these QR links
        if (!result.startsWith("https://qr.examplewallet.example?c=") && scanMode == 92) {
            showTipDialog(activity!!.getString(ResourceIds.core_qr_code_not_recognized), true)
            return
        }
        Logger2.log(TAG, Log.DEBUG, "onScanQRCodeSuccess: result:" + result)
        scanResult = result
        val vibrator = requireActivity().applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(200)

        if (result.startsWith("examplewallet://in/")) {
            super<BaseMVPFragment>.showLoadingDialog(true)
            val amount = getAmount(result)
            presenter.parseQrcodeData(AnalysisCodeSendMoneyReq(amount, result))
        } else if (result.startsWith("http://examplewallet.example")) {
            super<BaseMVPFragment>.showLoadingDialog(true)
            presenter.parseMemberQrcodeData(result)
        } else if (result.startsWith("examplewallet://coupon")) {
            presenter.parseCouponQrcodeData(result)
        } else if ((result.startsWith("http://") || result.startsWith("https://")) && RegexUtils.isURL(result)) {
            // Logged-out users scanning these links are sent to sign-up or login instead of having
            // the link opened.
            if (!BaseApplication.hasLogin() && result.startsWith("https://h5.examplewallet.example")) {
                AppCommonUtils.openSignUpOrLogin(null, null);
                return;
            }
            // Links with "jumpT=1" take "a" and "t" from the query after '?' and query the share
            // account detail off the main thread, observing on the main thread. If parsing throws,
            // the code falls through and opens the link.
            if (result.startsWith("https://h5.examplewallet.example") && result.contains("jumpT=1")) {
                try {
                    val str = result.substring(result.indexOf("?") + 1);
                    val map = IntentFactory.parseQueryParams(str);
                    val appShareAccount = map.get("a") as String?;
                    val shareType = map.get("t") as String?;
                    super<BaseMVPFragment>.showLoadingDialog(true);

                    val request = ShareAccountDetailReq(shareType, appShareAccount);
                    (NetworkClients.instance.accountService as AccountApiService).queryShareAccountDetail(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultObserver(this, 8))
                    return;
                } catch(e:Exception) {
                    e.printStackTrace();
                }
            }
            AppCommonUtils.openLink(result);
        } else if (result.startsWith("partner://cashout")) {
            // Cash-out codes that carry a positive amount are sent straight to the presenter.
            // Otherwise the amount screen opens, and its result returns as request 49.
            val amount = getAmount(result)
            if (amount > 0) {
                super<BaseMVPFragment>.showLoadingDialog(true)
                presenter.analysisPartnerInCodeForCashOut(AnalysisPartnerInForCashOutReq(amount, result))
            } else startActivityForResult(Intent(activity, SetAmountActivity1::class.java), 49)
        } else if (result.startsWith("partner://in//")) presenter.analysisBlankQrCode(AnalysisBlankQrCodeReq(scanResult))
        else showTipDialog(getString(ResourceIds.core_scan_fail_try_again), false)
    }

    /**
     * The builder is marked cancelable, but the created dialog is then set non-cancelable and
     * ignores outside touches, so only the confirm button closes it. isError chooses the attention
     * title or the info title.
     */
    fun showTipDialog(tip: String?, isError: Boolean) {
        val builder = DialogBuilders.Builder(requireActivity())
        builder.setTitle(if (isError) ResourceIds.core_title_attention else StringResources.sm_qrcode_scan_info_title)
        builder.message = tip
        builder.cancelable = true
        val confirmText = getString(StringResources.sm_send_money_confirm)
        val confirmListener = QrcodeScanBackListener(this, 0)
        builder.positiveText = confirmText
        builder.positiveListener = confirmListener
        val msgDialog = builder.create()
        msgDialog.setCancelable(false)
        msgDialog.setCanceledOnTouchOutside(false)
        msgDialog.show()
    }

    /**
     * Show the permission dialog
     */
    fun showCameraPermissionDialog(showRequestPermissionRationale: Boolean, contactPermissionRequest: ContactPermissionRequest?) {
        // The first branch offers Cancel and Grant. The second branch is for a permanently denied
        // permission and offers a settings button that receives the given permission request.
        if (showRequestPermissionRationale) { // Default case; explain why the permission is needed
            val builder = DialogBuilders.Builder(activity).apply {
                title = MessageDialog.trimText("Camera Permission Required")
                message = "Camera permission is required for scanning QR codes. Please grant camera permission to scan."
                setNegativeButton(ResourceIds.core_cancel, QrcodeScanClickListener(this@QrcodeScanFragment,3))
                val grantListener = QrcodeScanClickListener(this@QrcodeScanFragment, 4)
                positiveText = "Grant"
                positiveListener = grantListener
            }
            builder.show()
        } else { // Don't ask again; show an explanatory dialog
            val builder = DialogBuilders.Builder(activity).apply {
                title = MessageDialog.trimText("Camera Permission Required")
                message = "Camera permission is required for scanning QR codes. Please go to Settings and grant camera permission manually."
                setPositiveButton(ResourceIds.core_go_settings, ActionClickListener(contactPermissionRequest, 29) )
                setNegativeButton(ResourceIds.core_cancel, QrcodeScanBackListener(this@QrcodeScanFragment, 1) )
            }
            builder.show()
        }
    }
}
