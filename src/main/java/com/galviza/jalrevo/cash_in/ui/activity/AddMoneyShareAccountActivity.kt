/*
 * Shows the user's account as a shareable card with avatar, formatted number, name, text and QR
 * code, built from a share config taken from the intent or fetched through AddMoneyViewModel.
 * processLogic watches two LiveData streams: config results bind the card and failures close the
 * screen, while virtual-account toggle results trigger a fresh config query. bindAccountInfo fills
 * the card and opens a non-cancelable AddMoneyShareDialog. That dialog's listener routes
 * virtual-account changes through confirmation dialogs, saves a snapshot of the card to the media
 * store, or closes the activity.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.galviza.jalrevo.cash_in.bean.response.QueryShareConfigBean
import com.galviza.jalrevo.cash_in.ui.dialog.AddMoneyShareDialog
import com.galviza.jalrevo.cash_in.ui.viewmodel.AddMoneyViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import com.galviza.jalrevo.core.util.CoreUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.AnimIds as AnimRes
import com.galviza.jalrevo.custom_view.ColorRes
import app.resources.DrawableRes2
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils


import util.CommonUtils as QRCodeUtil

import resource.Resource

import md.CashInDrawables
import md.CashInIds
import cashinres.CashInLayouts
import md.CashInStrings

import app.media.ImageOutput
import app.media.MediaStoreHelper as ImageStore
import viewutil.ViewUtils

import org.json.JSONException
import org.json.JSONObject

import app.theme.PpStyleIds as DialogThemeRes

import app.util.CommonUtils

import dialog.AlertDialog2

import app.glide.transform.CircleCropWithBorderTransformation as BorderTransformation

import com.bumptech.glide.request.RequestOptions

import app.common.prefs.AppUtils2 as PreferenceStore

class AddMoneyShareAccountActivity : BaseMvvmActivity<AddMoneyViewModel>() {

    /**
     * Last known share config. Toggle failures and declined confirmations rebind it, or finish the
     * activity when it is null.
     */
    var shareConfig: QueryShareConfigBean? = null

    companion object {}

    override fun finish() {
        super.finish()
    }

    override fun getLayoutId(): Int {
        return CashInLayouts.ci_activity_share_account
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Config query results: a successful response is stored and bound, a business failure
        // shows its message and closes, and a transport error toasts and closes.
        mViewModel.shareConfigLiveData?.observe(this, Observer { resource ->
            when (resource) {
                is Resource.Loading<*> -> showLoadingDialog(true)
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    // Unchecked cast; Success data is expected to be a CommonBeanResult wrapping
                    // the config.
                    val resp = resource.data as CommonBeanResult<QueryShareConfigBean>
                    if (resp.isSuccess) {
                        shareConfig = resp.data
                        bindAccountInfo(resp.data)
                    } else {
                        ViewUtils.showToast(this, resp.respMsg)
                        finish()
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(resource.message)
                    finish()
                }
            }
        })

        // Toggle results: on success the config is queried again, so the card and share dialog are
        // rebuilt from the server's new state; on a rejected toggle the last known config is
        // rebound.
        mViewModel.toggleLiveData?.observe(this, Observer { resource ->
            when (resource) {
                is Resource.Loading<*> -> showLoadingDialog(true)
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    if ((resource.data as CommonBooleanResult).isSuccess) {
                        mViewModel?.queryShareConfig()
                    } else {
                        shareConfig?.run { bindAccountInfo(this) } ?: finish()
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(resource.message)
                    finish()
                }
            }
        })
        // Binds directly when a config is already held, avoiding a query; otherwise the config
        // observer above binds whatever the query returns.
        shareConfig?.run { bindAccountInfo(this) } ?: mViewModel?.queryShareConfig()
    }

    override fun setupView() {
        super.setupView()
        // Null when the caller passed no extra, in which case processLogic falls back to a query.
        shareConfig = intent.getParcelableExtra<QueryShareConfigBean>("extra_data")
        val topColor = resources.getColor(ColorRes.transparent_80)
        initStatusBar(topColor)
        CoreUtils.decorateView(findViewById<LinearLayout>(CashInIds.accountInfo))

        CommonUtils.setFont(findViewById<TextView>(CashInIds.accountNum), "fonts/JalreVoNum-Bold.ttf")
    }

    /**
     * Every call shows a new share dialog, so each rebind after a toggle or a declined
     * confirmation presents the dialog again.
     */
    fun bindAccountInfo(shareConfig: QueryShareConfigBean) {
        showCardLoading(true)
        findViewById<TextView>(CashInIds.accountNum).text = PhoneBaseNumberUtils.formatMobileNumber(shareConfig.accountNo, false)
        findViewById<TextView>(CashInIds.accountName).text = shareConfig.name
        findViewById<TextView>(CashInIds.text1).text = shareConfig.shareText
        // The placeholder is shown until the avatar loads, with a border transformation sized at
        // 2dp.
        ImageLoader.load(
            findViewById<ImageView>(CashInIds.userHead),
            shareConfig.headPortrait,
            RequestOptions.placeholderOf(CashInDrawables.ci_share_default_head).transform(BorderTransformation(SizeUtils.dp2px(2f), -1))
        )

        // Payload handed to the share dialog as a JSON string. If put throws, the error is only
        // logged and the partly filled object is still sent.
        val share = JSONObject().apply {
            try {
                put("a", shareConfig.accountNo)
                put("name", shareConfig.name)
                put("headPortrait", shareConfig.headPortrait)
                put("shareText", shareConfig.shareText)
                put("t", shareConfig.type)
                put("institutionName", "JalreVo")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The 50 is passed unchanged to CommonShareReq together with the payload.
        val dialog = AddMoneyShareDialog(this, CommonShareReq(
            50, share.toString()),
            shareConfig)
        dialog.setOnShareListener(object : AddMoneyShareDialog.OnShareListener {
            // The first enable for a member sets a per-member preference flag and waits for the
            // confirmation dialog before calling the view model. Later enables call
            // toggleVirtualAccount right away. Disabling always asks for confirmation first.
            override fun onVirtualAccountStateChange(enabled: Boolean) {
                if (enabled) {
                    // Prefixing with memberId gives each signed-in user a separate first-time
                    // flag.
                    val key = "${BaseApplication.get().user?.memberId}ci_sp_show_virtual_account_dialog"
                    if (!PreferenceStore.getBoolean(key, false)) {
                        PreferenceStore.putBoolean(key, true)
                        showConfirmEnableVirtualAccountDialog()
                    } else {
                        // Hides the card while the toggle request runs; the rebind that follows
                        // its result makes it visible again.
                        showCardLoading(false)
                        mViewModel.toggleVirtualAccount(enabled)
                    }
                } else {
                    showConfirmCloseVirtualAccount()
                }
            }

            override fun onDownload() {
                // Renders the laid-out card into an ARGB_8888 bitmap at its current size.
                // Bitmap.createBitmap rejects a zero width or height, so the card must already be
                // measured.
                this@AddMoneyShareAccountActivity.findViewById<ConstraintLayout>(CashInIds.accountCard).run {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    draw(canvas)
                    canvas.save()
                    val context: Context = this@AddMoneyShareAccountActivity
                    // The timestamp keeps each saved image name distinct.
                    val fileName = "pp_transfer_info_" + System.currentTimeMillis()
                    val resolver = context.contentResolver
                    val output = ImageOutput()
                    var savedUri: Uri? = null
                    // The toast below appears only when both the media-store entry and its output
                    // stream were obtained; otherwise the save ends silently.
                    val uri = ImageStore.insertImage(resolver, fileName, null, output)
                    if (uri != null) {
                        val stream = ImageStore.openOutputStream(uri, resolver)
                        if (stream != null) {
                            stream.use {
                                // Quality 75. The helper picks the compress format from the file
                                // name.
                                bitmap.compress(ImageStore.getCompressFormat(fileName), 75, it) //输出到输出流
                                // Called inside use, so the entry is finalized before the stream
                                // is closed.
                                ImageStore.finishInsert(uri, context, resolver, output.file)
                            }
                            savedUri = uri
                        }
                    }
                    if (savedUri != null) {
                        ToastUtils.showShort(CashInStrings.ci_downloaded_to_album)
                    }
                }
            }

            override fun finishActivity() {
                finish()
            }
        })
        // The dialog can only go away through its own listener paths, such as finishActivity.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        // Encodes the share url as a 60dp square QR bitmap.
        val size = SizeUtils.dp2px(60f)
        val bitmap = QRCodeUtil.createQrCodeBitmap(shareConfig.url, size, size, null)
        findViewById<ImageView>(CashInIds.qrcode).setImageBitmap(bitmap)
        // Re-measures the card after its texts and images change.
        findViewById<ConstraintLayout>(CashInIds.accountCard).requestLayout()
    }

    /**
     * Rebinds from the held config when there is one, otherwise queries and lets the config
     * observer bind the result.
     */
    fun refreshAccountInfo() {
        if (shareConfig != null) {
            showCardLoading(true)
            bindAccountInfo(shareConfig!!)
        } else {
            mViewModel?.queryShareConfig()
        }
    }

    private fun showConfirmEnableVirtualAccountDialog() {
        // Hides the card while the choice is pending. Choosing "Use Virtual Account" sends the
        // toggle, whose result the toggle observer handles. "No, Thanks" rebinds the last config,
        // or finishes when there is none.
        showCardLoading(false)
        val builder = AlertDialog2.Builder(this)
        builder.shapeStyle = 2
        builder.title = "Share Using a Virtual Account"
        builder.iconRes = DrawableRes2.cv_authentication_green_big
        builder.message = "Using a virtual account to share will keep your account safe and allow you to collect money properly.\n You can also turn it off."
        builder.positiveText = "Use Virtual Account"
        builder.positiveListener = View.OnClickListener {
            mViewModel.toggleVirtualAccount(true)
        }
        builder.negativeText = "No, Thanks"
        builder.negativeListener = View.OnClickListener {
            shareConfig?.run { bindAccountInfo(this) } ?: kotlin.run {
                finish()
            }
        }
        builder.cancelableOnTouchOutside = false
        builder.buttonOrientation = 0
        builder.themeRes = DialogThemeRes.ppTextButtonDialogTheme
        // The dialog is non-cancelable, so the user must press one of its buttons.
        builder.create().apply { isCancelable = false }.show(supportFragmentManager, "dialog")
    }

    private fun showConfirmCloseVirtualAccount() {
        // Mirrors the enable confirmation for closing. The close icon behaves like the negative
        // button and restores the card from the last config.
        showCardLoading(false)
        val builder = AlertDialog2.Builder(this)
        builder.shapeStyle = 1
        builder.title = "Close virtual accounts"
        builder.iconRes = DrawableRes2.cv_authentication_green_big
        builder.message = "Using a virtual account to share will keep your account safe and allow you to collect money properly.\nNo security protection after closing."
        builder.positiveText = "Close"
        builder.positiveListener = View.OnClickListener {
            mViewModel.toggleVirtualAccount(false)
        }
        builder.negativeText = "Keeping Use"
        builder.negativeListener = View.OnClickListener {
            shareConfig?.run { bindAccountInfo(this) } ?: kotlin.run {
                finish()
            }
        }
        builder.closeListener = View.OnClickListener {
            shareConfig?.run { bindAccountInfo(this) } ?: kotlin.run {
                finish()
            }
        }
        builder.cancelableOnTouchOutside = false
        builder.buttonOrientation = 0
        builder.themeRes = DialogThemeRes.ppDefaultDialogTheme
        builder.create().apply { isCancelable = false }.show(supportFragmentManager, "dialog")
    }

    /**
     *
     * 切换账户卡片的显示状态，显示时播放进入动画
     *
     * **/
    fun showCardLoading(show: Boolean) {
        // False is passed while a confirmation or toggle request is pending, and true whenever the
        // card is rebound.
        findViewById<ConstraintLayout>(CashInIds.accountCard)?.run {
            ViewUtils.setVisible(this, show)
        }
        if (show) {
            // On show, any animation already attached is started, then the top-in animation
            // replaces it.
            findViewById<ConstraintLayout>(CashInIds.accountCard)?.apply { animation?.start() }?.apply { startAnimation(AnimationUtils.loadAnimation(this@AddMoneyShareAccountActivity, AnimRes.cv_anim_top_in)) }
        }
    }


}
