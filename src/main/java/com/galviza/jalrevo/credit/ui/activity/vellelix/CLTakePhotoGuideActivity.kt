/*
 * Guide screen shown before the selfie step. It displays the application title, shows route
 * progress when the apply data holds a route list, and renders a two-color terms line. The next
 * button leads only to checkCameraPermission. Without the permission, that method toasts and
 * requests it with code 1000, and the permission callback calls it again once everything is
 * granted. With the permission, it reports camera info and navigates to the take-photo route.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.ToastUtils
import app.view.setDebouncedClickListener

@Route(path = "/credit_score/ol_take_photo_guide_activity", name = "Credit拍照引导页")
class CLTakePhotoGuideActivity : OcApplyBaseActivity() {

    private val titleText by lazy { findViewById<TextView>(R.id.titleText) }
    private val backImage by lazy { findViewById<ImageView>(R.id.backImage) }
    private val closeImage by lazy { findViewById<ImageView>(R.id.closeImage) }
    private val nextButton by lazy { findViewById<Button>(R.id.nextButton) }
    private val agreementText by lazy { findViewById<TextView>(R.id.agreementText) }
    private val progressView by lazy { findViewById<OpenAccountRouterProgressViewV2>(R.id.progress_view) }






    override fun getLayoutId(): Int {
        return R.layout.cs_cl_take_photo_guide_layout
    }

    /**
     * A denial just returns and leaves the user on the guide to press next again. The isGranted
     * check keeps an empty result array from starting a new request, so checkCameraPermission runs
     * again only when it will take the navigate branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                checkCameraPermission()
            }

        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        titleText.text = getApplyTitle()
        // The progress view stays at its layout visibility unless applyData carries a non-null
        // route list. An empty list still makes it visible.
        applyData?.routeInfoList?.let {
            progressView.visibility = View.VISIBLE
            progressView.setRouteData(getProgressIndex(), it)
        }
        setDebouncedClickListener({
            finish()
        }, closeImage)
        setDebouncedClickListener({
            onBackPressed()
        }, backImage)
        // Builds one line in which the lead-in sentence and the underlined "Terms and Conditions"
        // text get separate color resources.
        agreementText.text = ScreenHelpers.newSpan("By completing this operation, you agree to our ")
            .setForegroundColor(ContextCompat.getColor(this, R.color.cs_cl_take_photo_proto_txt_color))
            .append("Terms and Conditions")
            .setForegroundColor(ContextCompat.getColor(this, R.color.cs_cl_take_photo_proto_link_txt_color))
            .setUnderline().create()

        setDebouncedClickListener({
            checkCameraPermission()
        }, nextButton)
    }

    /**
     * The single path forward from the guide. Without the permission it toasts and requests it;
     * with it, it reports camera info and opens the take-photo route with no extra arguments.
     */
    fun checkCameraPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ToastUtils.showLong(getString(R.string.cs_grant_camera_permission))
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1000)
        } else {
            uploadCameraInfo()
            navigateToUrl(
                "/credit_score/ol_take_photo_activity",
                null
            )
        }
    }



    override fun processLogic(savedInstanceState: Bundle?) {

    }

}
