/*
 * Shows one AI-generated image record: a two-line title with the model name and creation date, the
 * image loaded as a full-size bitmap, and entries for regenerate, set avatar, download, share and
 * a banner ad. The record comes either as an injected detail object or from a request started with
 * the sub id, whose result the imageDetailData observer binds through bindDetail and loadImage.
 * Two more observers react to the remaining-creation-count and delete-record results, leading to
 * the upload screen, the home screen or closing this screen. loadStatus, bitmap and imageUri are
 * shared with the click listeners, withImageUri and the static showStatusToast helper.
 */
package com.galviza.jalrevo.ui.activity.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.camera2.internal.AppEventPoster
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope

import ads.DrawableUtils as CommonAdUtil

import aidetail.ImageDetailRequest

import avatar.SetAvatarClickListener

import background.BackgroundClickListener

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.appsflyer.internal.SavePictureTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.growingio.android.debugger.PictureRecordClickListener
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.PayThreadUtils
import app.resources.ids.StringResIds
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import com.galviza.jalrevo.ui.dialog.AIGenerateConfirmDialog
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.viewmodule.AIGeneratePictureResultViewModel

import app.resources9.ResourceIds as CoreStringRes

import app.update.LocationManager2 as DeviceInfoHelper

import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.Builder

import download.DialogCloseListener

import imageload.AiImageDownloadInfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import loading3.LoadingDialog2 as LoadingToastDialog

import mainres.AppStrings
import app.resources11.IdRes
import mainres.LayoutRes2

import org.greenrobot.eventbus.EventBus

import regenerate.RegenerateClickListener

import request.RequestExecutor

import result.ApiResult

import share.DialogOkayListener

import toast.ToastUtils

import app.theme.ColorRes2 as AppColors
import app.theme.UiLayoutIds as AppStyles

import com.galviza.jalrevo.util.WebUtil as CryptoUtils
import com.galviza.jalrevo.core.util.DateUtils as YearProvider

import viewutil.ViewUtils

@Route(path = "/main/ai_generate_picture_result")
class AIGeneratePictureResultActivity : BaseMvvmActivity<AIGeneratePictureResultViewModel>() {

    /**
     * Used only when no detail object was injected; a null or empty value means no detail request
     * is started.
     */
    @JvmField
    @Autowired(name = "extra_sub_id")
    var subId: String? = null

    /**
     * A non-null value turns on the regenerate entry in processLogic and is passed on to the
     * upload screen when the user confirms a new creation.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    /**
     * Replaced by the fetched detail when the request succeeds; its id and modelCode feed the
     * image signature, the upload bean and the ad jump params.
     */
    @JvmField
    @Autowired(name = "extra_data_1")
    var imageDetail: AIGenerateImageDetailBean? = null

    /**
     * withImageUri checks this before bitmap, so a stored Uri takes priority over the in-memory
     * bitmap.
     */
    var imageUri: Uri? = null
    /**
     * Set only when loadImage succeeds, so it stays null while loading or after a failed load.
     */
    var bitmap: Bitmap? = null

    // 0: loading, 1: loaded, 2: failed
    var loadStatus = 0

    /**
     * Checked in onActivityResult; only a result with this code and RESULT_OK is treated as a
     * successful avatar change.
     */
    val requestCode = 1001

    /**
     * Built lazily, so the dialog exists only once something first asks for it, with zero offsets
     * and the loading text.
     */
    val loadingDialog: LoadingToastDialog by lazy {
        LoadingToastDialog(this, AppStyles.lib_ui_toast_loading).apply {
            xOffset = 0
            yOffset = 0
            message = getString(StringResIds.cv_loading)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.main_activity_ai_generate_picture_result
    }

    /**
     * Binds an injected detail at once; otherwise it requests it by subId. If both are missing,
     * nothing is requested and the title and image stay empty.
     */
    override fun initData() {
        imageDetail?.let {
            bindDetail(it)
        } ?: run {
            if (!subId.isNullOrEmpty()) {
                val model = viewModel
                val id = subId!!
                RequestExecutor.launchRequest(model, ImageDetailRequest(id, null), model.imageDetailData)
            }
        }

        // Loading shows the dialog, and each finished result hides it before handling success or
        // failure.
        viewModel.imageDetailData.observe(this) {
            if (it is ApiResult.Loading) {
                showLoadingDialog(true, true)
            } else if (it is ApiResult.Success<*>) {
                showLoadingDialog(false, true)
                val bean = it.data as CommonBeanResult<*>
                val detail = bean.data as AIGenerateImageDetailBean?
                if (bean.isSuccess && detail != null) {
                    imageDetail = detail
                    bindDetail(detail)
                    // When processStatus equals 2, tv_regenerate is turned into a
                    // delete-this-record entry, overwriting the text and listener that
                    // processLogic gave it.
                    detail.processStatus?.run {
                        if (this == 2) {
                            findViewById<TextView>(IdRes.tv_regenerate)?.run {
                                ViewUtils.setVisible(this, true)
                            }
                            findViewById<TextView>(IdRes.tv_regenerate)?.run {
                                text = getString(AppStrings.main_ai_delete_this_record)
                            }
                            findViewById<TextView>(IdRes.tv_regenerate)?.run {
                                setOnClickListener(PictureRecordClickListener(this@AIGeneratePictureResultActivity, detail, 8))
                            }
                        }
                    }
                } else {
                    ToastUtils.showError(bean.respMsg)
                }
            } else if (it is ApiResult.Failure) {
                showLoadingDialog(false, true)
                ToastUtils.showError(it.message)
            }
        }

        // Failures only toast; any success that is not a successful call with a positive count
        // falls to the runs-out dialog.
        viewModel.remainingTimesData.observe(this) { result ->
            if (result is ApiResult.Success<*>) {
                val bean = result.data as CommonBeanResult<*>
                // Elvis binds tighter than >, so this reads (times ?: 0) > 0: times 3 opens the
                // confirm dialog with count 3, while times 0 or null data opens the runs-out
                // dialog.
                if (bean.isSuccess && (bean.data as? AIRemainingTimeBean)?.times ?: 0 > 0) {
                    AIGenerateConfirmDialog(this).setType(1)
                        .setCount((bean.data as? AIRemainingTimeBean)?.times ?: 0)
                        .setOnConfirmClickListener {
                            // The upload bean carries extraData plus a photo bean built from 0 and
                            // the current record id, which is null if no detail was ever bound.
                            val data = AIUploadStatusDataBean(
                                extraData, AISelectPhotoBean(
                                    0, imageDetail?.id
                                )
                            )
                            ARouter.getInstance().build("/main/ai_upload_picture")
                                .withParcelable("extra_data_1", data).navigation()
                            finish()
                        }.setOnCancelClickListener {
                            // NEW_TASK with CLEAR_TOP brings the home screen forward and clears
                            // screens above it, and this one is finished too.
                            ARouter.getInstance().build("/main/ai_home")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation()
                            finish()
                        }.show()
                } else {
                    Builder(this).apply {
                        setTitle(AppStrings.main_ai_creation_times_runs_out)
                        message = getString(AppStrings.main_ai_creation_times_runs_out_msg)
                        setPositiveButton(CoreStringRes.core_confirm)
                    }.show()
                }
            } else if (result is ApiResult.Failure) {
                ToastUtils.showError(result.message)
            }
        }

        // Results of deleting the record follow the same Loading, Success and Failure pattern as
        // the detail request.
        viewModel.deleteRecordData.observe(this) {
            if (it is ApiResult.Loading) {
                showLoadingDialog(true, true)
            } else if (it is ApiResult.Success<*>) {
                showLoadingDialog(false, true)
                val result = it.data as CommonResult
                if (result.isSuccess) {
                    // Posts event 535 on the default EventBus before the toast, so subscribers
                    // hear of the deletion at once rather than after the delay.
                    AppEventPoster.postEvent(535, EventBus.getDefault())
                    ToastUtils.showSuccess(getString(AppStrings.main_ai_delete_success))
                    // finish runs 2000 ms later inside lifecycleScope, so it is dropped if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        delay(2000)
                        finish()
                    }
                } else {
                    ToastUtils.showError(result.respMsg)
                }
            } else if (it is ApiResult.Failure) {
                showLoadingDialog(false, true)
                ToastUtils.showError(it.message)
            }
        }
    }

    /**
     * Gives the callback a Uri for the current image: a stored imageUri synchronously, otherwise
     * hands the bitmap and callback to SavePictureTask on the PayThreadUtils executor, and with
     * neither it passes null.
     */
    fun withImageUri(function: (Uri?) -> Unit) {
        if (imageUri != null) {
            function(imageUri)
        } else if (bitmap != null) {
            PayThreadUtils.getExecutor().execute(SavePictureTask(this, bitmap, function, 3))
        } else {
            function(null)
        }
    }

    /**
     * The regenerate entry appears only when extraData is present and gets two colour segments,
     * assist and primary, separated by two spaces.
     */
    override fun processLogic(bundle: Bundle?) {
        if (extraData != null) {
            findViewById<TextView>(IdRes.tv_regenerate)?.run {
                ViewUtils.setVisible(this, true)
            }
            findViewById<TextView>(IdRes.tv_regenerate)?.text = SpanUtils()
                .append(getString(AppStrings.main_ai_unsatisfied))
                .setForegroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        this, AppColors.ppColorTextAssist
                    )
                ).append("  ").append(getString(AppStrings.main_ai_regenerate))
                .setForegroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        this, AppColors.ppColorPrimary
                    )
                ).create()
            findViewById<TextView>(IdRes.tv_regenerate)?.setOnClickListener(RegenerateClickListener(this, 10))
        } else {
            findViewById<TextView>(IdRes.tv_regenerate)?.run {
                ViewUtils.setVisible(this, false)
            }
        }

        // 设置头像
        findViewById<PpButton>(IdRes.btn_set_avatar).setOnClickListener(SetAvatarClickListener(this, 8))

        // 下载
        findViewById<LinearLayout>(IdRes.ll_download)?.run {
            setOnClickListener(DialogCloseListener(this@AIGeneratePictureResultActivity, 7))
        }

        // 分享
        findViewById<LinearLayout>(IdRes.ll_share)?.run {
            setOnClickListener(DialogOkayListener(this@AIGeneratePictureResultActivity, 14))
        }
        // The banner starts with no visibility change here; load success shows it and load failure
        // hides it.
        findViewById<SingleAdView>(IdRes.sav_ai_generate_result_banner)?.run {
            setAdListener(object : CommonAdListener() {
                override fun onClick(entity: AdEntity?) {
                    try {
                        if (entity != null) {
                            // modelCode is merged into the ad's jump params before the click is
                            // handled, so the target gets the model of the current record.
                            entity.jumpParams = CryptoUtils.appendParams(
                                entity.jumpParams, mapOf(
                                    Pair("modelCode", imageDetail?.modelCode)
                                )
                            )
                        }
                        CommonAdUtil.handleAdClick(entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onLoadFailed() {
                    super.onLoadFailed()
                    findViewById<SingleAdView>(IdRes.sav_ai_generate_result_banner)?.run {
                        ViewUtils.hide(this)
                    }
                }

                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    findViewById<SingleAdView>(IdRes.sav_ai_generate_result_banner)?.run {
                        ViewUtils.show(this)
                    }
                }
            })
        }
    }

    override fun setupView() {
        super.setupView()
        // Fills the @Autowired fields from the route extras.
        ARouter.getInstance().inject(this)
        initStatusBar(Color.WHITE)
        findViewById<ConstraintLayout>(IdRes.cl_ai_generate_picture_result)?.run {
            setOnClickListener(BackgroundClickListener(this@AIGeneratePictureResultActivity, 17))
        }
    }

    fun loadImage(url: String) {
        // SIZE_ORIGINAL asks Glide for the full-size bitmap without downscaling to the ImageView.
        Glide.with(this).asBitmap().load(url).signature(
            AiImageDownloadInfo(DeviceInfoHelper.getInstance().getDeviceId(), imageDetail?.id)
        ).into(object : CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Marks the load done and keeps the bitmap for withImageUri before showing it.
                loadStatus = 1
                ViewUtils.setVisible(findViewById<CircularProgressIndicator>(IdRes.cpi_loading), false)
                bitmap = resource
                findViewById<ImageView>(IdRes.iv_ai_generate_picture_result).setImageBitmap(resource)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure the spinner is hidden and the reload group shown; bitmap keeps
                // whatever it held before.
                loadStatus = 2
                ViewUtils.setVisible(findViewById<CircularProgressIndicator>(IdRes.cpi_loading), false)
                ViewUtils.setVisible(findViewById<Group>(IdRes.gp_reload), true)
            }

            // Nothing is released here, so the bitmap field keeps its reference after the target
            // is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * The date comes from the imageDetail field, not the parameter, and a missing date or model
     * name becomes an empty string. For example, a model name and a date give an 18 dp medium
     * line, a line break and a 12 dp line.
     */
    fun bindDetail(it: AIGenerateImageDetailBean) {
        val createDate = imageDetail?.gmtCreated?.run {
            YearProvider.formatDate(this)
        } ?: ""
        val createDateTitle = SpanUtils().append(it.modelName ?: "")
            .setFontFamily("sans-serif-medium")
            .setFontSize(18.getDp(), false)
            .setForegroundColor(
                resources.getColor(
                    AppColors.ppColorTextPrimary
                )
            ).append("\n")
            .append(createDate)
            .setFontSize(12.getDp(), false)
            .setForegroundColor(
                resources.getColor(
                    AppColors.ppColorTextAssist
                )
            ).create()
        findViewById<PpTitleBar>(IdRes.title_bar)?.run {
            setTitle(createDateTitle)
        }
        // With no fileUrl no image load starts, so loadStatus stays 0 and the spinner stays up.
        it.fileUrl?.let { url ->
            loadImage(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The avatar button is disabled after success, so the same record cannot be set twice from
        // this screen, and event 537 is posted on the default EventBus.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            findViewById<PpButton>(IdRes.btn_set_avatar)?.run {
                isEnabled = false
            }
            ToastUtils.showSuccess(getString(AppStrings.main_set_avatar_success))
            AppEventPoster.postEvent(537, EventBus.getDefault())
        }
    }

    companion object {
        @JvmStatic
        fun showStatusToast(activity: AIGeneratePictureResultActivity) {
            activity.run {
                if (loadStatus == 0) {
                    ToastUtils.showError(getString(AppStrings.main_ai_picture_load_pending))
                } else {
                    ToastUtils.showError(getString(AppStrings.main_ai_picture_load_error))
                }
            }
        }
    }
}
