package com.galviza.jalrevo.credit.ui.activity.okcard

import airtime.ListenerDispatcher
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.credit.callback2.AddImageCallback
import app.credit.callback2.FeedbackClickListener
import app.credit.callback2.FeedbackTextWatcher
import app.credit.callback2.FeedbackViewProvider
import app.credit.callback2.ImageUploadListener
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.credit.bean.req.OcFeedbackReq
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackSelectedImgAdapter
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Okcard feedback: text, up to nine screenshots and a contact number. Screenshots are uploaded
 * one after another and their keys go with the feedback, comma separated.
 */
@Route(path = "/credit_score/oc_feedback_activity")
class OcFeedbackActivity : BaseActivity() {

    companion object {
        /**
         * Submit is enabled only with some feedback text.
         */
        @JvmStatic
        fun refreshSubmitState(activity: OcFeedbackActivity) {
            activity.submitButton.value?.isEnabled =
                !TextUtils.isEmpty(activity.feedbackEditText.text.toString().trim())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val titleBar: Lazy<PpTitleBar?> = lazy(FeedbackViewProvider(this, 0) as () -> PpTitleBar?)

    @Suppress("UNCHECKED_CAST")
    val pictureStyle: Lazy<PictureSelectorStyle> = lazy(FeedbackViewProvider(this, 1) as () -> PictureSelectorStyle)

    @Suppress("UNCHECKED_CAST")
    private val submitButton: Lazy<Button?> = lazy(FeedbackViewProvider(this, 2) as () -> Button?)

    @Suppress("UNCHECKED_CAST")
    private val selectedImgRecyclerView: Lazy<RecyclerView?> = lazy(FeedbackViewProvider(this, 3) as () -> RecyclerView?)

    val imageCountTv: TextView by lazy { FeedbackViewProvider(this, 4).invoke() as TextView }

    @Suppress("UNCHECKED_CAST")
    val letterCountView: Lazy<TextView?> = lazy(FeedbackViewProvider(this, 5) as () -> TextView?)

    val feedbackEditText: EditText by lazy { FeedbackViewProvider(this, 6).invoke() as EditText }

    private val phoneEditText: EditText? by lazy { FeedbackViewProvider(this, 7).invoke() as EditText? }

    val mSelectedImgData = ArrayList<LocalMedia>()

    val mSelectedImgAdapter: OcFeedbackSelectedImgAdapter by lazy {
        OcFeedbackSelectedImgAdapter(this, mSelectedImgData, AddImageCallback(this))
    }

    /**
     * Keys of the uploaded screenshots, comma separated.
     */
    val uploadedUrls = StringBuilder()

    val feedbackBuilder: StringBuilder
        get() = uploadedUrls

    val imageRequestCode: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ListenerDispatcher(this, 0).onActivityResult(it)
        }

    private var feedbackType: String? = null

    fun getInputView(): View = feedbackEditText

    override fun getLayoutId(): Int = LayoutIds.cs_oc_feedback_layout

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        feedbackType = intent.getStringExtra("feedback_default_tag")
        titleBar.value?.setRightTextViewClickListener(FeedbackClickListener(this, 0))
        selectedImgRecyclerView.value?.layoutManager = GridLayoutManager(this, 3)
        selectedImgRecyclerView.value?.adapter = mSelectedImgAdapter
        imageCountTv.text = getString(ResourceIds.cs_max_screen, mSelectedImgData.size)
        feedbackEditText.addTextChangedListener(FeedbackTextWatcher(this, 1))
        submitButton.value?.setOnClickListener(FeedbackClickListener(this, 1))
        refreshSubmitState(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    /**
     * Uploads screenshot [index]; its listener goes on with the next one and submits after the
     * last.
     */
    fun uploadImage(index: Int) {
        val media = mSelectedImgData[index]
        val path = if (TextUtils.isEmpty(media.compressPath)) media.realPath else media.compressPath
        FileUploadManager.getInstance().uploadFile(File(path), true, ImageUploadListener(this, index))
    }

    fun submitFeedback() {
        val req = OcFeedbackReq(
            feedbackEditText.text.toString().trim(),
            uploadedUrls.toString().takeIf { it.isNotEmpty() },
            feedbackType,
            null,
            null,
            phoneEditText?.text?.toString()?.trim()
        )
        showLoadingDialog(true)
        addSubscription(
            CreditRepository.instance.creditService.addFeedback(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    showLoadingDialog(false)
                    if (result.isSuccess) {
                        ToastUtils.showShort(getString(ResourceIds.cs_oc_feedback_success))
                        finish()
                    } else {
                        ToastUtils.showShort(result.respMsg)
                    }
                }, { error ->
                    showLoadingDialog(false)
                    ToastUtils.showShort(error.message)
                })
        )
    }
}
