/*
 * Runs an AI photo generation screen. It uploads a picture, or reuses a token or picture id it
 * already has, then asks the view model to confirm a generation job and polls the job's detail
 * until it ends. Three LiveData observers set up in initData form the chain: the upload result
 * feeds confirm, the confirm result starts polling, and each detail result opens the result
 * screen, polls again or goes to the status fragment. uploadStatus, uploadToken, processingTips
 * and retryCount carry state between the steps. Every exit to the status fragment first writes
 * status, description and token into uploadStatus and sends it as "extra_data".
 */
package com.galviza.jalrevo.ui.fragment.ai

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.AppEventPoster
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.viewmodel.ModelProgressListView
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean
import com.galviza.jalrevo.main.export.bean.rsp.AIConfirmAIGenerateBean
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIUploadDataBean
import com.galviza.jalrevo.viewmodule.AIUploadPictureViewModel
import kotlinx.coroutines.launch
import toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import mainres.AppStrings
import app.resources11.IdRes
import mainres.LayoutRes2
import result.ApiResult

class AIUploadPicturePageFragment :
    BaseMvvmFragment<AIUploadPictureViewModel>() {

    /**
     * Read from the arguments in initView. The navigation helpers change it in place before
     * parcelling it, so whatever the next screen gets is this same object.
     */
    private var uploadStatus: AIUploadStatusDataBean? = null
    /**
     * Starts as the token in the arguments and is overwritten by a successful upload; while it is
     * non-empty, loadData skips the upload.
     */
    private var uploadToken: String? = null
    private var navController: NavController? = null
    /**
     * Kept from the latest confirm response so pollResult can show it when it stops polling.
     */
    private var processingTips: String? = null


    override fun getLayoutId(): Int {
        return LayoutRes2.main_fragment_ai_upload_image
    }

    override fun initData() {
        //上传
        viewModel?.uploadResult?.observe(this) {
            when (it) {
                is ApiResult.Loading -> {

                }

                is ApiResult.Success<*> -> {
                    val bean = it.value
                    // A response that is not successful, or one with no token, counts as an upload
                    // failure and leaves this screen.
                    if (!bean.isSuccess || (bean.data as AIUploadDataBean).token == null) {
                        navigateToFailure(this)
                        return@observe
                    }
                    // Holds the model code despite its name; without a code the confirm step is
                    // skipped and the screen stays where it is.
                    val token = uploadStatus?.aiModelCode
                    token?.let { code ->
                        uploadToken = (bean.data as AIUploadDataBean).token
                        viewModel?.confirmAIGenerate(null, uploadToken!!, code, uploadStatus?.bizInfo, 1)
                    }
                }

                is ApiResult.Failure -> {
                    navigateToFailure(this)
                }
            }
        }

        viewModel?.confirmResult?.observe(this, Observer { n ->
            when (n) {
                is ApiResult.Loading -> {

                }

                is ApiResult.Success<*> -> {
                    val bean = n.value
                    if (bean.isSuccess && bean.data != null) {
                        val id =
                            (n.value.data as AIConfirmAIGenerateBean).id
                        val tips =
                            (n.value.data as AIConfirmAIGenerateBean).processingTips
                        processingTips = (n.value.data as AIConfirmAIGenerateBean).processingTips

                        // Posts event code 535 on the default EventBus after every successful
                        // confirm, before checking whether an id came back.
                        AppEventPoster.postEvent(535, EventBus.getDefault())

                        // With no job id nothing is polled, so the progress view stays on its
                        // current step.
                        id?.let {
                            val mpl = getCachedView(IdRes.mpl_progress) as? ModelProgressListView
                            mpl?.startStep(1)
                            pollResult(it)
                        }

                    } else {
                        // This response code sends processStatus 4 to the status screen; any other
                        // failure passes null, which navigateWithStatus turns into 3.
                        if ("10309106" == bean.respCode) {
                            navigateWithStatus(bean.respMsg, 4)
                        }else{
                            navigateWithStatus(bean.respMsg, null)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    val errorMessage = n.message
                    navigateWithStatus(errorMessage, null)
                }
            }
        })

        viewModel?.detailResult?.observe(this) {
            when (it) {
                is ApiResult.Loading -> {

                }

                is ApiResult.Success<*> -> {
                    // The job id comes back from the LiveData's requestData, so a repeat poll
                    // queries the same job without storing the id in a field.
                    val id = viewModel?.detailResult?.requestData as String?
                    if (it.value.isSuccess && it.value.data != null) {
                        val desc = getCachedView(IdRes.tv_upload_status_desc) as? TextView
                        desc?.text = (it.value.data as AIGenerateImageDetailBean).statusDesc

                        // processStatus 2 opens the result screen with the model code and the
                        // detail bean, then closes this activity. 1 polls again. Any other value
                        // goes to the status screen with the detail's own status and description.
                        if ((it.value.data as AIGenerateImageDetailBean).processStatus == 2) {
                         ARouter.getInstance()
                             .build("/main/ai_generate_picture_result")
                             ?.withString(
                                 "extra_data",
                                 uploadStatus?.aiModelCode
                             )
                             ?.withParcelable(
                                 "extra_data_1",
                                 it.value.data as Parcelable
                             )
                             ?.navigation()
                            activity?.finish()

                        } else if ((it.value.data as AIGenerateImageDetailBean).processStatus == 1) {
                           id?.let { id_ ->
                               pollResult(id_)
                           }

                        } else {
                            navigateWithStatus((it.value.data as AIGenerateImageDetailBean).statusDesc,
                                (it.value.data as AIGenerateImageDetailBean).processStatus)
                        }
                    } else {
                        // Only shows a toast; no further poll or navigation happens here.
                        val errorMessage = it.value.respMsg
                        errorMessage?.let {
                            ToastUtils.showError(errorMessage)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    ToastUtils.showError(it.message)
                }
            }
        }
    }

    /**
     * The count is never reset, so the limit covers every pollResult call in this fragment's life.
     */
    private val maxRetries = 5
    private var retryCount = 0
    /**
     * Picks one of three starts. A non-empty token sets progress 1 and confirms by token with mode
     * 1. Otherwise a picture with media sets progress 0 and uploads it. A picture with only an id
     * sets progress 1 and confirms by id with mode 2.
     */
    override fun loadData() {
       if ( (!TextUtils.isEmpty(uploadToken))){
           val mpl = getCachedView(IdRes.mpl_progress) as? ModelProgressListView
           mpl?.setProgress(1)

          uploadStatus?.aiModelCode?.let {
              viewModel?.confirmAIGenerate(null,uploadToken!!,it,uploadStatus?.bizInfo,1)
           }
       }else {
           uploadStatus?.pictureBean?.let { it ->
               if (  it.media != null){
                   val mpl = getCachedView(IdRes.mpl_progress) as? ModelProgressListView
                   mpl?.setProgress(0)
                   // Launched in the view model's scope, so the upload belongs to the view model
                   // and not to the fragment's lifecycle.
                   viewModel?.viewModelScope?.launch {
                       viewModel?.uploadPicture(it)
                   }
               } else if (it.id != null){
                   val mpl = getCachedView(IdRes.mpl_progress) as? ModelProgressListView
                   mpl?.setProgress(1)

                   uploadStatus?.aiModelCode?.let { code ->
                       viewModel?.confirmAIGenerate(it.id,null,code,uploadStatus?.bizInfo,2)
                   }
               }
           }
       }
    }

    override fun initView(): Int {
        super.initView()
        arguments?.let { bundle ->
            uploadStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "extra_data",
                    AIUploadStatusDataBean::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("extra_data")
            }
            // A token in the arguments sends loadData straight to the confirm step.
            uploadToken = uploadStatus?.token
        }

        val close = getCachedView(IdRes.iiv_close) as? IconicsImageView
        close?.setOnClickListener {
            activity?.finish()
        }
        val mpl = getCachedView(IdRes.mpl_progress) as? ModelProgressListView
        mpl?.setData(progressTexts)
        return 0
    }


    /**
     * Created when the fragment is constructed, so it is ready for initView even though it is
     * declared below it.
     */
    private val progressTexts = arrayListOf(
        "Uploading photo",
        "Parsing the image",
        "Envision the details",
        "Adding some magic",
        "Your AI photo is almost ready"
    )

    /**
     * Keeps views found by id so repeated lookups skip findViewById. It is emptied in
     * onDestroyView so views from an old view hierarchy are not returned.
     */
    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun getCachedView(id: Int): View? {
        // A miss falls back to findViewById, and only a found view is cached, so a null result is
        // looked up again next time.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * A null processStatus becomes 3 and a null status becomes an empty string. If
         * uploadStatus is null, the bundle carries null.
         */
        private fun AIUploadPicturePageFragment.navigateWithStatus(status: String?, processStatus: Int?) {
            val bundle = Bundle().apply {
                uploadStatus?.status = processStatus ?: 3
                uploadStatus?.statusDesc = status ?: ""
                uploadStatus?.token = uploadToken
                putParcelable("extra_data", uploadStatus)
            }
            navController?.navigate(IdRes.fragment_upload_status, bundle)
        }


        /**
         * Sets status 5 and the localized upload failure message, then goes to the same status
         * fragment as navigateWithStatus.
         */
        private fun AIUploadPicturePageFragment.navigateToFailure(fragment: AIUploadPicturePageFragment) {
            Bundle().apply {
                fragment.uploadStatus?.status = 5
                fragment.uploadStatus?.statusDesc =
                    fragment.getString(AppStrings.main_ai_photo_upload_fail_msg_tips)
                fragment.uploadStatus?.token = fragment.uploadToken
                putParcelable("extra_data", fragment.uploadStatus)
            }.also { bundle ->
                fragment.navController?.navigate(IdRes.fragment_upload_status, bundle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every navigate call is null-safe, so navigation asked for before this line runs does
        // nothing.
        navController = Navigation.findNavController(view)
    }

    /**
     * Allows five detail queries. The confirm starts query 1, and each processStatus 1 result
     * calls back here for queries 2 to 5. The sixth call finds retryCount 5 and goes to the status
     * screen with status 1 and the saved tips.
     */
    private fun AIUploadPicturePageFragment.pollResult(id: String) {
        if (retryCount >= maxRetries) {
            Bundle().apply {
                uploadStatus?.status = 1
                uploadStatus?.statusDesc = processingTips ?: ""
                uploadStatus?.token = uploadToken
                putParcelable("extra_data", uploadStatus)
            }.also { bundle ->
                navController?.navigate(IdRes.fragment_upload_status, bundle)
            }
            return
        }
        retryCount++
        lifecycleScope.launch {
          // The reply reaches the detailResult observer, which calls pollResult again while
          // processStatus stays 1.
          viewModel?.queryGenerateDetail(id)
        }
    }


}
