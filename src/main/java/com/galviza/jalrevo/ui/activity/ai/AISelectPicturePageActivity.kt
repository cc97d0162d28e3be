/*
 * Lets the user pick a source photo for an AI model. It shows the model's sample images and tips,
 * fills a four-column grid with earlier photos fetched through the view model, and offers camera
 * and album entries. Every photo action first passes checkCreationQuota's confirm dialog and then
 * startGeneration, which hands the next step to the view model. The handleAIPhotoItemPick observer
 * runs a delivered callback only on a successful response. A history photo then opens
 * AIRenderingActivity directly, while camera or album images go through handleSelectedMedia to
 * AICropperActivity. Both screens receive the remaining count, the model code and the biz info in
 * a Bundle.
 */
package com.galviza.jalrevo.ui.activity.ai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.R as CoreStringR
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import com.galviza.jalrevo.main.export.bean.rsp.AIModelBean
import com.galviza.jalrevo.ui.adapter.SelectPhotoAdapter
import com.galviza.jalrevo.ui.dialog.AIGenerateConfirmDialog
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.AISelectPictureViewModel
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.Builder
import helper.DialogFactory
import app.util.StatisticsUtil as EventTracker
import com.galviza.jalrevo.core.util.ImageLoader
import livedata.observeLiveDataResult
import result.ApiResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewutil.ViewUtils

@Route(path = "/main/ai_select_picture")
class AISelectPicturePageActivity : BaseMvvmActivity<AISelectPictureViewModel>(),
    SelectPhotoAdapter.AISelectItemListener {

    /**
     * Filled from "extra_data" by injection; when it is null, initData skips the whole header, so
     * the images, name and tips stay as the layout set them.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var selectedModel: AIModelBean? = null

    /**
     * Remaining creation count. checkCreationQuota treats null and 0 alike as exhausted, and the
     * value is forwarded with null sent as 0.
     */
    @JvmField
    @Autowired(name = "extra_data_2")
    var creationTimes: Int? = 0

    /**
     * Read from "key_ai_biz_info" but forwarded to the next screens under "ai_biz_info"; it is
     * passed through unchanged.
     */
    @JvmField
    @Autowired(name = "key_ai_biz_info")
    var aiBizInfo : String? = null

    /**
     * Accumulates every list that loadAIPhotoList delivers; this code only appends to it, and the
     * whole list is handed to the adapter each time.
     */
    private val photoList = ArrayList<AISelectPhotoBean>()

    /**
     * The activity is passed as the adapter's listener, receiving the photo, camera and album
     * callbacks below.
     */
    private val photoAdapter: SelectPhotoAdapter by lazy {
        SelectPhotoAdapter(this)
    }

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private val confirmDialog by lazy {
        DialogFactory.create(
            this@AISelectPicturePageActivity,
            true,
            getString(CoreStringR.string.core_complete)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_ai_select_picture
    }

    /**
     * Fills the model header, then subscribes to the photo-list and generation results; both
     * observers are bound to this activity's lifecycle.
     */
    override fun initData() {
        selectedModel?.apply {
            // Each sample image loads only when its URL is non-empty, so an empty URL leaves that
            // ImageView untouched.
            if (!TextUtils.isEmpty(rawFileUrl)) {
                ImageLoader.loadImage(
                    findViewById<ImageView>(R.id.iv_model_demo_raw_file),
                    rawFileUrl
                )
            }
            if (!TextUtils.isEmpty(fileUrl)) {
                ImageLoader.loadImage(
                    findViewById<ImageView>(R.id.iv_model_demo_rendering_file),
                    fileUrl
                )
            }
            findViewById<TextView>(R.id.tv_model_name)?.apply {
                text = modelName
            }
            // The tips text and the info icon are shown together when singleFaceTips is non-empty,
            // and both are hidden otherwise.
            if (!TextUtils.isEmpty(singleFaceTips)) {
                findViewById<TextView>(R.id.tv_model_tips)?.let { ViewUtils.setVisible(it, true) }
                findViewById<IconicsImageView>(R.id.iv_info)?.let { ViewUtils.setVisible(it, true) }
                findViewById<TextView>(R.id.tv_model_tips)?.text = singleFaceTips
            } else {
                findViewById<IconicsImageView>(R.id.iv_info)?.let { ViewUtils.setVisible(it, false) }
                findViewById<TextView>(R.id.tv_model_tips)?.let { ViewUtils.setVisible(it, false) }
            }
        }
        // Request errors of the photo list are not shown to the user
        val showErrorToast = false
        // Only a successful result with a non-empty list reaches photoList and the adapter; other
        // results return without touching the grid.
        mViewModel.loadAIPhotoList.observe(this) {
            when (it) {
                is ApiResult.Success<*> -> {
                    val data = it.data
                    if (data is CommonResult) {
                        if (!data.isSuccess) {
                            if (showErrorToast) {
                                ToastUtils.showLong(data.respMsg)
                            }
                            return@observe
                        }
                        val result = data as CommonListResult<AISelectPhotoBean>
                        // An unsuccessful result, null data, or a null or empty list ends this
                        // update early, so setList is skipped and the grid keeps its current rows.
                        if (!result.isSuccess || null == result.data || result.data.list.isNullOrEmpty()
                        ) {
                            return@observe
                        }
                        result.data.list?.let {
                            photoList.addAll(it)
                        }
                    }else{
                        val result = data as CommonListResult<AISelectPhotoBean>
                        if (!result.isSuccess || null == result.data || result.data.list.isNullOrEmpty()
                        ) {
                            return@observe
                        }
                        result.data.list?.let {
                            photoList.addAll(it)
                        }
                    }
                    // The full accumulated list is passed each time, so a second delivery shows
                    // the old and new items together.
                    photoAdapter.setList(photoList)
                }
                is ApiResult.Failure -> {
                    if (showErrorToast) {
                        ToastUtils.showLong(it.message)
                    }
                }
                else -> {}
            }
        }

        // Handles each generation-request response. On success it runs the callback paired with
        // the response, which is the next step queued by startGeneration. On failure it shows the
        // response message in a dialog instead.
        observeLiveDataResult(
            this,
            mViewModel.handleAIPhotoItemPick,
            this,
            { function: (() -> Unit)?, rsp: CommonResult ->
                if (rsp.isSuccess) {
                    function?.invoke()
                } else {
                    // For this one response code, confirming the dialog also closes the screen;
                    // any other error code leaves the user here.
                    if (TextUtils.equals("10309102", rsp.respCode)) {
                        showErrorMessageDialog(
                            rsp.respMsg,
                            "",
                            getString(CoreStringR.string.core_confirm),
                            { finish() }
                        )
                    } else {
                        showErrorMessageDialog(
                            rsp.respMsg,
                            "",
                            getString(CoreStringR.string.core_confirm),
                            null
                        )
                    }
                }
            },
            { }
        )
    }

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED. A null uri, meaning the picker was dismissed, does
     * nothing. Otherwise the content uri becomes a LocalMedia whose path is the uri string and
     * whose mime type comes from the ContentResolver.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val media = LocalMedia()
                media.path = uri.toString()
                media.mimeType = contentResolver.getType(uri)
                handleSelectedMedia(arrayListOf(media))
            }
        }


    /**
     * For each item, fills in missing image dimensions and then opens AICropperActivity with the
     * item's path. Several items queue one cropper launch each.
     */
    fun handleSelectedMedia(itemList: ArrayList<LocalMedia>) {
        itemList.forEach { media ->
            // Fill in the missing size of an image from the file itself
            if ((media.width == 0 || media.height == 0) && PictureMimeType.isHasImage(media.mimeType)) {
                val imageSize: MediaExtraInfo = MediaUtils.getImageSize(this, media.path)
                media.width = imageSize.width
                media.height = imageSize.height
            }
            media.fileName
            media.isCompressed
            media.compressPath
            media.path
            media.realPath
            media.isCut
            media.cutPath
            media.isOriginal
            media.originalPath
            media.sandboxPath
            media.watermarkPath
            media.videoThumbnailPath
            media.width
            media.height
            media.cropImageWidth
            media.cropImageHeight
            PictureFileUtils.formatAccurateUnitFileSize(media.size)
            media.duration

            // runOnUiThread lets a picker callback on any thread start the next screen safely on
            // the main thread.
            runOnUiThread {
                val bundle =
                    Bundle().apply {
                        putInt(
                            "extra_data_2",
                            creationTimes ?: 0
                        )  //每次创建的剩余次数
                        // cutPath wins when the picker supplied one. A null cutPath falls back to
                        // the original path, which for album picks is the content uri string.
                        putString("extra_data", media.cutPath ?: media.path)
                        // A missing model sends an empty code rather than null; startGeneration
                        // applies the same rule.
                        putString("key_ai_selected_model_code", selectedModel?.modelCode ?: "")
                        putString("ai_biz_info", aiBizInfo)
                    }
                AICropperActivity.jump(this@AISelectPicturePageActivity, bundle)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Pairs with the register call in setupView, so this activity stops receiving MessageEvents
     * once destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Tapping an earlier photo skips cropping: after the quota dialog and a successful generation
     * request, its picUrl goes straight to AIRenderingActivity. The tap is tracked right away,
     * even if the user later cancels the dialog.
     */
    override fun onPhotoItemClick(position: Int, item: AISelectPhotoBean) {
        checkCreationQuota {
            startGeneration {
                val bundle =
                    Bundle().apply {
                        putInt(
                            "extra_data_2",
                            creationTimes ?: 0
                        )  //每次创建的剩余次数
                        putString("extra_data", item.picUrl)
                        putString("key_ai_selected_model_code", selectedModel?.modelCode ?: "")
                        putString("ai_biz_info", aiBizInfo)
                    }
                AIRenderingActivity.jump(this@AISelectPicturePageActivity, bundle)
            }
        }
        EventTracker.getInstance().trackEvent("aihistroyphotoClick")
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Requests the history photo list; the results arrive through the loadAIPhotoList observer set
     * up in initData.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        mViewModel.fetchAIPhotoList()
    }

    override fun setupView() {
        super.setupView()
        // Fills the three @Autowired fields from the launch intent; code that reads them before
        // this line sees only their declared defaults.
        ARouter.getInstance().inject(this)
        // EventBus accepts this registration because the class has a @Subscribe method.
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this)
        initStatusBar(Color.WHITE, true)
        findViewById<RecyclerView>(R.id.ry_photo).apply {
            adapter = photoAdapter
            // Four-column vertical grid of history photos.
            layoutManager =
                GridLayoutManager(this@AISelectPicturePageActivity, 4, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(4, getDp(4), 0, true)
            )
        }

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }
    }

    /**
     * Delivered on the main thread. A null event is ignored, event type 534 closes the screen, and
     * any other type is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        messageEvent ?: return
        when (messageEvent.eventType) {
            534 -> {
                finish()
            }
        }
    }

    /**
     * After the quota and generation steps, opens the camera through PictureSelector for images
     * only. Captured images go to handleSelectedMedia, and cancelling does nothing.
     */
    override fun onTakePhotoClick() {
        checkCreationQuota {
            startGeneration {
                PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.let { handleSelectedMedia(it) }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
        EventTracker.getInstance().trackEvent("aitakephotoClick")
    }

    /**
     * Same gating as the camera path, but opens the system photo picker limited to images; the
     * chosen uri arrives in pickMediaLauncher.
     */
    override fun onChooseFromAlbumClick() {
        checkCreationQuota {
            startGeneration {
                //相册
                pickMediaLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            }
        }
        EventTracker.getInstance().trackEvent("aialbumphotoClick")
    }

    /**
     * Asks the view model to start a generation for the selected model; [function] runs once it succeeds.
     */
    private fun startGeneration(function: () -> Unit) {
        mViewModel.requestGeneration(selectedModel?.modelCode ?: "", function)
    }

    /**
     * Gate for every photo action. With a positive count, a confirm dialog shows that count and
     * runs [function] on confirm. For example, creationTimes = 3 shows 3, while null is read as 0
     * and lands in the else branch. There, only an informational dialog appears and [function]
     * never runs.
     */
    fun checkCreationQuota(function: () -> Unit) {
        if ((creationTimes
                ?: 0) > 0
        ) {
            AIGenerateConfirmDialog(this)
                .setType(0)
                .setCount(creationTimes ?: 0)
                .setOnConfirmClickListener {
                    function.invoke()
                }
                .show()
        } else {
            // This dialog has only a confirm button with no listener attached, so the user stays
            // on this screen.
            val dialog = Builder(this);
            dialog.setTitle(R.string.main_ai_creation_times_runs_out)
            dialog.message = getString(R.string.main_ai_creation_times_runs_out_msg)
            dialog.setPositiveButton(CoreStringR.string.core_confirm)
            dialog.show();
        }
    }
}
