/*
 * Handles clicks on the photo capture screen, where the index picks the action. 0–2 go back or
 * close, 3 is the shutter, 4, 6 and 7 retake, 5 uploads the photo, and 8 and above show tips. Many
 * actions also log a click through StatisticsUtil with an element name and the product from
 * applyData, or null when applyData is null. The shutter and upload actions share activity state:
 * isTakingPhoto, camera, photoFile and uploadDialog. The upload outcome is delivered to
 * VelleLixUploadListener.
 */
package app.vellelix;

import android.hardware.Camera;
import android.view.View;

import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.credit.bean.req.OcApplyData;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLUploadImgDialog;
import com.galviza.jalrevo.valrebex.ui.activity.TakePhotoPictureCallback;
import com.galviza.jalrevo.util.ToastUtils;

import java.io.File;

import app.util.StatisticsUtil;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final int index;
    public final CLTakePhotoActivity activity;

    public TakePhotoClickListener(CLTakePhotoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CLTakePhotoActivity activity = this.activity;
        switch (index) {
            case 0:
                int i = CLTakePhotoActivity.DEFAULT_VALUE;
                // Index 0 goes back without logging a click, unlike index 1.
                activity.handleBack();
                return;
            case 1:
                int i2 = CLTakePhotoActivity.DEFAULT_VALUE;
                // Back is handled first, and the click is logged afterwards under
                // "router_back_img".
                activity.onBackPressed();
                StatisticsUtil analytics = StatisticsUtil.getInstance();
                OcApplyData ocApplyData = activity.applyData;
                analytics.trackClickElement("CLTakePhotoActivity_element_click", "router_back_img", ocApplyData != null ? ocApplyData.getProduct() : null);
                return;
            case 2:
                int i3 = CLTakePhotoActivity.DEFAULT_VALUE;
                // Closing is handled first, and then the click is logged under "router_close_img".
                activity.handleClose();
                StatisticsUtil analytics2 = StatisticsUtil.getInstance();
                OcApplyData ocApplyData2 = activity.applyData;
                analytics2.trackClickElement("CLTakePhotoActivity_element_click", "router_close_img", ocApplyData2 != null ? ocApplyData2.getProduct() : null);
                return;
            case 3:
                int i4 = CLTakePhotoActivity.DEFAULT_VALUE;
                try {
                    // isTakingPhoto is set before takePicture, so a second shutter press during a
                    // capture is ignored. It is cleared here only when the capture cannot start.
                    if (!activity.isTakingPhoto) {
                        Camera camera = activity.camera;
                        // With no open camera nothing is captured and no loading dialog appears,
                        // but the click below is still logged.
                        if (camera != null) {
                            activity.isTakingPhoto = true;
                            camera.takePicture(null, null, null, new TakePhotoPictureCallback(activity, 1));
                            // The loading dialog appears only after takePicture returns without
                            // throwing.
                            activity.showLoadingDialog(true);
                        }
                    }
                } catch (Exception e) {
                    activity.isTakingPhoto = false;
                    e.printStackTrace();
                    // The toast shows the exception's message.
                    ToastUtils.showLong(e.getMessage(), new Object[0]);
                }
                StatisticsUtil analytics3 = StatisticsUtil.getInstance();
                // The event name comes from the runtime class name. For CLTakePhotoActivity it is
                // "CLTakePhotoActivity_element_click", the same as the other branches, but a
                // subclass would log under its own name.
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getClass().getSimpleName());
                sb.append("_element_click");
                OcApplyData ocApplyData3 = activity.applyData;
                analytics3.trackClickElement(sb.toString(), "take_photo_img", ocApplyData3 != null ? ocApplyData3.getProduct() : null);
                return;
            case 4:
                int i5 = CLTakePhotoActivity.DEFAULT_VALUE;
                // Index 4 is the only retake path that logs a click ("try_again_tv"). Indexes 6
                // and 7 retake silently.
                activity.retakePhoto();
                StatisticsUtil analytics4 = StatisticsUtil.getInstance();
                OcApplyData ocApplyData4 = activity.applyData;
                analytics4.trackClickElement("CLTakePhotoActivity_element_click", "try_again_tv", ocApplyData4 != null ? ocApplyData4.getProduct() : null);
                return;
            case 5:
                // The upload dialog is created once and reused on later clicks. It can't be
                // cancelled by back or an outside touch, so it stays until code dismisses it.
                if (activity.uploadDialog == null) {
                    activity.uploadDialog = new CLUploadImgDialog(activity);
                    CLUploadImgDialog cLUploadImgDialog = activity.uploadDialog;
                    if (cLUploadImgDialog != null) {
                        cLUploadImgDialog.setCanceledOnTouchOutside(false);
                    }
                    CLUploadImgDialog cLUploadImgDialog2 = activity.uploadDialog;
                    if (cLUploadImgDialog2 != null) {
                        cLUploadImgDialog2.setCancelable(false);
                    }
                }
                CLUploadImgDialog cLUploadImgDialog3 = activity.uploadDialog;
                if (cLUploadImgDialog3 != null) {
                    cLUploadImgDialog3.show();
                }
                File file = activity.photoFile;
                if (file != null) {
                    // The upload starts only when photoFile is set, and its result goes to
                    // VelleLixUploadListener, which holds the activity.
                    FileUploadManager.getInstance().uploadFile(file, true, new VelleLixUploadListener(activity));
                }
                StatisticsUtil analytics5 = StatisticsUtil.getInstance();
                OcApplyData ocApplyData5 = activity.applyData;
                analytics5.trackClickElement("CLTakePhotoActivity_element_click", "done_tv", ocApplyData5 != null ? ocApplyData5.getProduct() : null);
                return;
            case 6:
                int i6 = CLTakePhotoActivity.DEFAULT_VALUE;
                activity.retakePhoto();
                return;
            case 7:
                int i7 = CLTakePhotoActivity.DEFAULT_VALUE;
                activity.retakePhoto();
                return;
            case 8:
                int i8 = CLTakePhotoActivity.DEFAULT_VALUE;
                activity.showPhotoTips();
                return;
            // Index 9 and any other value, negatives included, also show the photo tips, like
            // index 8.
            default:
                int i9 = CLTakePhotoActivity.DEFAULT_VALUE;
                activity.showPhotoTips();
                return;
        }
    }
}
