/*
 * Face-verification guide step of the credit application. It shows the apply title, route
 * progress, a terms line and a Next button, and asks for the camera permission before going on.
 * processLogic runs an audit result query whose result goes into the view model's applySubmit,
 * which initData observes with ResultHandler kind 18. Back, close and Next clicks go through
 * OcALiFaceGuideClickListener codes 0, 1 and 2. When the permission dialog is answered with a
 * grant, onRequestPermissionsResult calls requestCameraPermission(false), so the flow goes on
 * without a second tap on Next.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.credit.callback2.FaceGuideViewFinder
import app.credit.callback2.OcALiFaceGuideClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.ToastUtils
import app.home.ui.ResultHandler
import app.credit.loan.AuditResultQuerier
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

@Route(path = "/credit_score/oc_ali_face_guide_activity", name = "Credit授信人脸验证页面")
class OcALiFaceGuideActivity : OcApplyBaseActivity() {
    /**
     * Each view is found on first .value access by FaceGuideViewFinder with the given index; the
     * later casts expect TextView, ImageView, Button and the route progress view types.
     */
    val titleText = lazy(FaceGuideViewFinder(this, 0))
    val closeIcon = lazy(FaceGuideViewFinder(this, 1))
    val backIcon = lazy(FaceGuideViewFinder(this, 2))
    val nextButton = lazy(FaceGuideViewFinder(this, 3))
    val termsText = lazy(FaceGuideViewFinder(this, 4))
    val secondaryText = lazy(FaceGuideViewFinder(this, 5))
    val routeProgressView = lazy(FaceGuideViewFinder(this, 6))

    /** The audit result line (ResultHandler kind 18 fills it from the face audit items). */
    val auditResultTv: Lazy<TextView> = lazy { findViewById<TextView>(com.galviza.jalrevo.credit.R.id.cs_audit_result_tv) }


    /**
     * The cast throws if the view model is null or of another type; when applySubmit is null,
     * nothing is observed.
     */
    override fun initData() {
        super.initData()
        (viewModel as OcApplyBaseViewModel).applySubmit?.observe(this, Observer(ResultHandler(18, this, this)::invoke))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_ali_face_guide_layout
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Status bar icons are dark only outside dark mode; isForceNoNightMode returns false, so
        // dark mode can apply to this screen.
        BarUtils.setStatusBarLightMode(this, !isDarkMode())

        (titleText.value as TextView).text = getApplyTitle()
        // The progress view is shown only when the apply data has a route list; otherwise it keeps
        // its layout visibility.
        applyData?.routeInfoList?.let {
            (routeProgressView.value as OpenAccountRouterProgressViewV2).visibility = View.VISIBLE
            (routeProgressView.value as OpenAccountRouterProgressViewV2).setRouteData(getProgressIndex(), it)
        }


        setDebouncedClickListener(OcALiFaceGuideClickListener(this, 0), backIcon.value as ImageView)
        setDebouncedClickListener(OcALiFaceGuideClickListener(this, 1), closeIcon.value as ImageView)

        (termsText.value as TextView).text = ScreenHelpers.newSpan("By completing this operation, you agree to our ")
            .setForegroundColor(ContextCompat.getColor(this, ColorIds.cs_cl_take_photo_proto_txt_color))
            .append("Terms and Conditions")
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    ColorIds.cs_cl_take_photo_proto_link_txt_color
                )
            )
            .setUnderline()
            .create()
        setDebouncedClickListener(OcALiFaceGuideClickListener(this, 2), nextButton.value as Button)
    }

    /**
     * If the permission is already granted, this uploads camera info and then calls
     * requestPermissions. If it is not, showTips true shows a toast and opens the system dialog
     * with request code 1000, and showTips false does nothing.
     */
    fun requestCameraPermission(showTips: Boolean){
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            if (showTips) {
                ToastUtils.showLong(getString(ResourceIds.cs_grant_camera_permission), *emptyArray<Any>())
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1000
                )
            }
        } else {
            uploadCameraInfo();
            requestPermissions()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1000) {
            // An empty grantResults array leaves allGranted true; the follow-up
            // requestCameraPermission(false) still goes on only if the permission really is
            // granted.
            var allGranted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                // 这里是解决第一次请求权限弹框，点击允许之后可以不再次点击一次"Next"按钮
               requestCameraPermission(false)
            }
        }
    }


    /**
     * With the nullable cast, a null view model skips the query; applyId is null when there is no
     * apply data.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        (viewModel as OcApplyBaseViewModel?)?.let { model ->
            model.runRequest(
                AuditResultQuerier(applyData?.applyId, null),
                model.applySubmit
            )
        }
    }
}
