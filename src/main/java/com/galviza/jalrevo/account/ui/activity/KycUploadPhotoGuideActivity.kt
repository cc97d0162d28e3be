/*
 * Shows a screen of guide images whose URLs are passed in through the intent. start turns each
 * element into a string and puts the list into the intent. initViewBinding builds the binding by
 * hand and throws, naming the view, if a required child is missing. initData adds one full-width
 * ImageView per URL to rootView in list order, and the confirm button closes the screen.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.databinding.AcActivityKycUploadPhotoGuideBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import icons.jalrevo.IconResources

class KycUploadPhotoGuideActivity : BaseActivity() {
    companion object {
        const val EXTRA_DATA = "extra_data"

        /**
         * Each element is stored through toString(); a null list puts a null extra, so initData
         * adds no images.
         */
        fun start(context: Context, images: ArrayList<*>?) {
            context.startActivity(
                Intent(context, KycUploadPhotoGuideActivity::class.java)
                    .putStringArrayListExtra(EXTRA_DATA, images?.mapTo(ArrayList()) { it.toString() })
            )
        }
    }

    var binding: AcActivityKycUploadPhotoGuideBinding? = null

    override fun getLayoutId() = 0

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.ac_activity_kyc_upload_photo_guide, null, false)
        // id follows each lookup so that, if one fails, the exception names the view that was
        // missing.
        var id = R.id.btnConfirm
        // 任一必需的子视图缺失时跳出，并报告其 ID
        run {
            val btnConfirm = ViewBindings.findChildViewById<PpButton>(view, id) ?: return@run
            id = R.id.rootView
            val rootView = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id) ?: return@run
            // This return leaves initViewBinding itself, because run is inline; the throw below is
            // reached only after a failed lookup.
            return AcActivityKycUploadPhotoGuideBinding(view as ConstraintLayout, btnConfirm, rootView, titleBar)
                .also { binding = it }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundLight.colorInt(this))
    }

    override fun setupView() {
        binding?.run {
            // The back button shows a close icon.
            titleBar.setBackButton(IconResources.pay_Close)
            btnConfirm.setOnClickListener {
                finish()
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        intent?.let { intent ->
            intent.getStringArrayListExtra(EXTRA_DATA)?.let {
                // An empty list becomes null here, so no images are added, the same as when the
                // extra is missing.
                if (it.isEmpty()) null else it
            }?.forEach { imageUrl ->
                val imageView = ImageView(this).apply {
                    // adjustViewBounds with a wrap-content height lets each image's height follow
                    // its width at full row width.
                    this.adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_XY
                }
                // Views are appended in URL order, so the images stack top to bottom in the order
                // given.
                binding?.rootView?.addView(imageView, LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT))
                CommonUtils.loadRemoteImage(imageView, imageUrl)
            }
        }
    }
}
