/*
 * Opens a gallery picker for the feedback screen when the add-image tile is tapped, and starts it
 * with the images the user has already picked. It first reads the adapter's item count and shows a
 * toast instead if that count is over 9. It then hides the keyboard and sets up the picker: images
 * only, camera tile shown, at most 9 selections, no GIFs and a file-size cap of 15360. The picked
 * images come back to the activity's result handling under imageRequestCode.
 */
package app.credit.callback2

import app.resources7.ResourceIds
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.GlideEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFeedbackSelectedImgAdapter
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.ToastUtils
import app.bridge3.AppServiceProvider

class AddImageCallback(
    val activity: OcFeedbackActivity,
) : OcFeedbackSelectedImgAdapter.FeedBackAddImgCallBack {
    override fun addImg() {
        val activity = activity as OcFeedbackActivity
        val size = activity.mSelectedImgAdapter.getItemCount()
        // The check is strict, so a count of exactly 9 still opens the picker and only 10 or more
        // shows the toast.
        if (size > 9) {
            ToastUtils.showShort(activity.getString(ResourceIds.cs_oc_feedback_max_pic))
            return
        }
        KeyboardUtils.hideSoftInput(activity.getInputView())
        // setSelectedData passes the adapter's current list so those images already show as
        // selected when the picker opens.
        PictureSelector.create(activity as OcFeedbackActivity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(activity.pictureStyle.value as PictureSelectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(AppServiceProvider(0.toByte(), 3))
            .setEditMediaInterceptListener(null)
            .isPageSyncAlbumCount(true)
            .setQueryFilterListener(ValreBexActionHandler(19))
            .setSelectionMode(2)
            .setLanguage(2)
            .setDefaultLanguage(2)
            .isDisplayTimeAxis(false)
            .setPreviewInterceptListener(ValreBexActionHandler(20))
            .isOnlyObtainSandboxDir(false)
            .isPageStrategy(true)
            .isOriginalControl(false)
            .isDisplayCamera(true)
            .isOpenClickSound(false)
            .isFastSlidingSelect(false)
            .isPreviewFullScreenMode(false)
            .isPreviewImage(false)
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(9)
            .setRecyclerAnimationMode(-1)
            .isGif(false)
            .setSelectMaxFileSize(15360L)
            .setSelectedData(activity.mSelectedImgAdapter.mData)
            .forResult(activity.imageRequestCode)
    }
}
