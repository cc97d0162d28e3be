/*
 * Shows a merchant's receiving card built from intent extras: photo, name, a grouped merchant id
 * and a QR code image. initData reads the extras and fills the views. It also builds the QR bitmap
 * from the link on the io scheduler and sets it on the main thread. setupView styles the card and
 * binds the save button.
 */
package com.galviza.jalrevo.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.ToastUtils
import com.bumptech.glide.request.RequestOptions
import gg.ActivityUtils
import com.galviza.jalrevo.core.util.ImageLoader
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import mainres.AppStrings
import app.resources11.IdRes
import app.resources2.LayoutRes
import io.reactivex.Observable as RxObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import se.ApiCallback
import xk.ActivityClickHandler2
import app.home2.QrcodeImageGenerator as QrCodeBitmapSource

class MerchantReceivingToolActivity : BaseActivity() {

    /**
     * Bound in setupView to tvSave only.
     */
    private val saveClickListener: View.OnClickListener = ActivityClickHandler2(this, 6)

    override fun getLayoutId(): Int {
        return LayoutRes.main_activity_merchant_receiving_tool
    }

    override fun processLogic(savedInstanceState: Bundle?) {}
    override fun initData() {
        // Any extra may be missing. An empty or null head skips the photo load, and a null SN
        // skips the id text. A null name leaves the name view empty.
        val qrCodeLink = intent.getStringExtra("KEY_QR_CODE_LINK")
        val qrCodeSn = intent.getStringExtra("KEY_QR_CODE_SN")
        val qrCodeHead = intent.getStringExtra("KEY_QR_CODE_HEAD")
        val qrCodeName = intent.getStringExtra("KEY_QR_CODE_NAME")
        // A corner radius of 12 is applied to the photo through the RoundedCorners transform.
        val requestOptions = RequestOptions()
            .transform(RoundedCorners(12))
        if (!TextUtils.isEmpty(qrCodeHead)) ImageLoader.load(
            findViewById(IdRes.ivMerchantHead), qrCodeHead, requestOptions
        )
        findViewById<TextView>(IdRes.tvMerchantName).text = qrCodeName
        qrCodeSn?.run {
            // Shows the last eight characters as two groups of four. For example, SN ABCD12345678
            // (length 12) gives 1234 5678. The SN must be at least eight characters long for these
            // ranges.
            val code = subSequence(length - 8, length - 4).toString() + " " +
                    subSequence(length - 4, length).toString()
            findViewById<TextView>(IdRes.tvReceivingId).text = getString(
                AppStrings.main_merchant_id_s, code
            )
        }
        RxObservable.create(QrCodeBitmapSource(qrCodeLink, 1))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<Bitmap?>() {
                // Generation errors appear as a long toast, and the QR view keeps its current
                // content.
                override fun onError(message: String) {
                    ToastUtils.showLong(message)
                }

                override fun onSuccess(result: Bitmap?) {
                    // A null bitmap leaves the QR view unchanged.
                    if (result == null) return
                    findViewById<ImageView>(IdRes.ivQRCode)
                        .setImageDrawable(BitmapDrawable(resources, result))
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is passed to the base class's addSubscription along with
                    // the activity's other subscriptions.
                    addSubscription(d)
                }
            })
    }

    override fun setupView() {
        BarUtils.setStatusBarLightMode(
            this, true
        )
        ViewUtils.bindClick(saveClickListener, findViewById(IdRes.tvSave))
        // Gives the card container a rounded background with radius 12 in a fixed colour.
        ActivityUtils.setRoundedBackground(
            findViewById(IdRes.llReceiving), Color.parseColor("#e5e5e5"), 12
        )
    }

    /**
     * Replaces the base status bar colour with the dark background colour. setupView separately
     * turns on light status bar mode.
     */
    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes.base_colorBackgroundDark, this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
