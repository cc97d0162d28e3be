/*
 * Runs a face scan and returns its outcome to the caller. The "extra_flag" value picks one of two
 * modes. With "2", the page is hidden, shown full screen, and the scan starts at once. With any
 * other value, an instruction page is shown and the scan starts from its button. FaceScanManager
 * runs the scan with this activity as the IScanFaceResultCallBack, and it reports back through
 * onProcessing, onSuccess or onFailed. A success posts MessageEvent 517 with eventObj 1 and
 * finishes with RESULT_OK. A failure either stays on the screen and shows a message (direct flow),
 * or posts event 0 and finishes with RESULT_CANCELED. In both cases the result extra is JSON built
 * by buildFaceCaptureResult.
 */
package com.galviza.jalrevo.ui.activity.garrivia

import activityresult.FaceScanLogic
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import androidx.window.embedding.MapAndCaseHelpers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainActivityGarriViaScanFaceV2Binding
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.GarriViaViewModel
import app.event.EventPoster
import org.greenrobot.eventbus.EventBus
import app.garrivia.ui.GarriViaScanClickListener
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.FaceScanManager
import app.util.HandlerWrapper
import app.view.gone
import app.view.showDialogWithDefaults

@Route(path = "/main/palm_safe_scan_face")
class GarriViaScanFaceActivity : BaseMvvmActivity<GarriViaViewModel>(), ScanFaceLogicUtil.IScanFaceResultCallBack {

    /**
     * Passed unchanged to FaceScanManager.startFaceScan as the scan type.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var scanType = 3

    @JvmField
    @Autowired(name = "business_data")
    var businessData: String? = null

    /**
     * Compared with "2" in setupView and onFailed; the default "1" selects the instruction-page
     * mode.
     */
    @JvmField
    @Autowired(name = "extra_flag")
    var extraFlag: String? = "1"

    /**
     * When true, a failure does not return a result to the caller; it shows a toast or a dialog
     * instead.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var isDirectFlow = false

    /**
     * Created once with this activity and passed to every startFaceScan call.
     */
    private val faceHelper: FaceScanLogic = FaceScanLogic(this)
    private var binding: MainActivityGarriViaScanFaceV2Binding? = null

    override fun initData() {
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return MainActivityGarriViaScanFaceV2Binding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setupView() {
        // Injection runs before the extraFlag check, so the branch sees the value from the intent
        // and not the default "1".
        ARouter.getInstance().inject(this)
        if ("2" == extraFlag) {
            requestLayoutFullScreen()
            // In mode "2" the instruction layout is hidden, so only the scan UI is visible.
            binding?.rootLayout?.gone()
            initStatusBar(true)
            startFaceCheck()
        } else {
            binding?.apply {
                btnScan.setOnClickListener(GarriViaScanClickListener(this@GarriViaScanFaceActivity, 0))
                titleBar.backImageView?.setOnClickListener(GarriViaScanClickListener(this@GarriViaScanFaceActivity, 1))

                viewInstruction1.ivIcon.setImageResource(DrawableIds.cv_face_guide_1)
                viewInstruction1.tv1.text = getString(ResourceIds.core_face_instruction_11)
                viewInstruction1.tv2.text = getString(ResourceIds.core_face_instruction_12)

                viewInstruction2.ivIcon.setImageResource(DrawableIds.cv_face_guide_2)
                viewInstruction2.tv1.text = getString(ResourceIds.core_face_instruction_21)
                viewInstruction2.tv2.text = getString(ResourceIds.core_face_instruction_22)

                viewInstruction3.ivIcon.setImageResource(DrawableIds.cv_face_guide_3)
                viewInstruction3.tv1.text = getString(ResourceIds.core_face_instruction_31)
                viewInstruction3.tv2.text = getString(ResourceIds.core_face_instruction_32)
            }
        }
    }

    override fun isForceNoNightMode(): Boolean {
        // Night mode is forced off unless the intent carries "extra_use_night_mode" as true;
        // without an intent, the base class decides.
        return if (intent != null) {
            intent.getBooleanExtra("extra_use_night_mode", false).not()
        } else {
            super.isForceNoNightMode()
        }
    }

    fun startFaceCheck() {
        FaceScanManager.instance.startFaceScan(
            this,
            scanType,
            this,
            faceHelper,
            EventPoster.eventNo(),
            businessData
        )
    }

    override fun onProcessing() {
        // The button shows a loading state until onSuccess or onFailed resets it.
        binding?.btnScan?.setLoading(true)
    }

    override fun onSuccess(data: ALiFaceCheckResultData) {
        binding?.btnScan?.setLoading(false)
        val event = MessageEvent(517, 1).apply {
            // The event content is the token, or the s3Url when the token is null or empty. For
            // example, token "" and s3Url "u" give eventContent "u".
            if (!TextUtils.isEmpty(data.token)) {
                eventContent = data.token
            } else {
                eventContent = data.s3Url
            }
        }
        EventBus.getDefault().post(event)
        // The token and the URL are both put in the extras, whichever one was chosen for the
        // event.
        val intent = Intent().apply {
            putExtra("extra_flag", 1)
            putExtra("extra_data", data.token)
            putExtra("linkUrl", data.s3Url)
            putExtra("result", buildFaceCaptureResult(event))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onFailed(code: String?, msg: String?, dialogText: String?) {
        binding?.btnScan?.setLoading(false)
        // Direct flow: no result is set, and the activity stays open unless the page is in mode
        // "2".
        if (isDirectFlow) {
            // In mode "2" the page is hidden, so the message is shown as a toast and the activity
            // finishes.
            if ("2" == extraFlag) {
                ToastUtils.showLong(msg)
                finish()
            } else if (!TextUtils.isEmpty(dialogText)
                && showDialogWithDefaults(context = this, content = dialogText) != null) {
                return
            }else {
                ToastUtils.showLong(msg)
            }
        } else {
            // Without direct flow, the failure is sent both as an EventBus event with eventObj 0
            // and as a RESULT_CANCELED result carrying the same JSON.
            val event = MessageEvent(517, 0).apply {
                eventContent = msg
            }
            EventBus.getDefault().post(event)
            val intent = Intent().apply {
                putExtra("extra_flag", 0)
                putExtra("extra_message", msg)
                putExtra("result", buildFaceCaptureResult(event))
            }
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Builds JSON with "fnName" set to "faceCapture" and "result" set to eventObj. A non-empty
         * eventContent is added as "param" when eventObj is 1, and as "errorMessage" otherwise.
         * For example, a success with token "t" gives the keys fnName, result 1 and param "t". A
         * failure with a null msg gives only fnName and result 0.
         */
        fun buildFaceCaptureResult(event: MessageEvent): String {
            val map = MapAndCaseHelpers.mapOfOne<String?, Any?>("fnName", "faceCapture")
            map["result"] = event.eventObj
            if (!TextUtils.isEmpty(event.eventContent)) {
                if (event.eventObj == 1) {
                    map["param"] = event.eventContent
                } else {
                    map["errorMessage"] = event.eventContent
                }
            }
            return HandlerWrapper.toJson2(map)
        }
    }
}
