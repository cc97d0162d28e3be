/*
 * Shows the protocol education screen and picks its texts from the user's signing status for
 * "OK_CARD". Success with a payload shows either the consent or the confirmation texts. Failure
 * falls back to the consent texts, and a null payload leaves the layout's texts as they are. Back
 * presses go home instead of closing the screen, and confirm and the title-bar back button each
 * get a LastProtocolClickListener with their own key.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusData
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.merchant.handlers.ResultObserver
import app.view.setDebouncedClickListener
import app.cache.CreditRepository
import app.credit.callback2.LastProtocolClickListener

/**
 * 授信Flexi协议教育页
 * */
@Route(name = "授信Flexi协议教育页", path = "/credit_score/oc_last_protocol_activity")
class OcLastProtocolActivity : OcApplyBaseActivity() {

    private val confirmButton by lazy { findViewById<Button>(R.id.button_confirm) }
    private val protocolTextView by lazy { findViewById<TextView>(R.id.tv_protocol) }
    private val contentTextView by lazy { findViewById<TextView>(R.id.tv_protocol_content) }
    val subtitleTextView by lazy { findViewById<TextView>(R.id.tv_protocol_subtitle) }
    private val titleBar by lazy { findViewById<PpTitleBar>(R.id.oc_protocol_title_bar) }

    override fun getLayoutId() = R.layout.cs_oc_last_protocol_layout

    /**
     * Returning false lets this screen follow the app's night-mode setting.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Replaces the default back behaviour, so super is not called and the activity is not simply
     * finished.
     */
    override fun onBackPressed() {
        goBackToHome()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        // The loading dialog shown just above is hidden in both callbacks.
        CreditRepository.getInstance().api
            .querySignStatus("OK_CARD")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<OcSignStatusResp>(this) {
                override fun onSuccess(data: OcSignStatusResp) {
                    showLoadingDialog(false)
                    val signResult = data.data
                    // With no payload, only the dialog is hidden and both text views keep their
                    // layout content.
                    if (signResult == null) {
                        return
                    }
                    // The unsigned texts ask for consent; the signed texts confirm the existing
                    // agreement. Any sign type other than NO_SIGN counts as signed; a null type
                    // counts as unsigned.
                    val isSignature = signResult.type != null && signResult.type != OcSignStatusData.NO_SIGN
                    if (!isSignature) {//未签署
                        contentTextView.text = getText(R.string.cs_oc_protocol_content)
                        subtitleTextView.text = getText(R.string.cs_oc_protocol_subtitle)
                    } else {//已签署
                        contentTextView.text = getText(R.string.cs_oc_protocol_content_agree)
                        subtitleTextView.text = getText(R.string.cs_oc_protocol_subtitle_agree)
                    }
                }

                // On failure the screen shows the unsigned texts, the same ones used when the type
                // is null or NO_SIGN.
                override fun onFailure(code: String?, msg: String?) {
                    super.onFailure(code, msg)
                    showLoadingDialog(false)
                    contentTextView.text = getText(R.string.cs_oc_protocol_content)
                    subtitleTextView.text = getText(R.string.cs_oc_protocol_subtitle)
                }
            })
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, app.theme.R.color.ppColorBackgroundLight))

        setDebouncedClickListener(LastProtocolClickListener(this, 0), confirmButton)
        titleBar.setBackButtonClickListener(LastProtocolClickListener(this, 1))
    }
}
