package app.util;

import android.os.Build;
import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.ImageUtils;

import activityresult.ActivityLauncher;
import app.callbacks4.TaskDispatcher;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Renders the weakly held views to a receipt image, then saves or shares it. Both modes run
 * identical steps.
 */
public final class ViewImageSaveTask implements Runnable {

    public final int mode;
    public final WeakReference callback;
    public final WeakReference listener;
    public final WeakReference[] views;
    public final String fileName;
    public final int quality;

    public ViewImageSaveTask(String str, int i, WeakReference[] weakReferenceArr,
                             WeakReference weakReference, WeakReference weakReference2, int i2) {
        this.mode = i2;
        this.fileName = str;
        this.quality = i;
        this.views = weakReferenceArr;
        this.callback = weakReference;
        this.listener = weakReference2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.fileName;
                // A null or empty name falls back to the current time in milliseconds.
                File receiptFile = CommonUtils.getReceiptFile(TextUtils.isEmpty(str) ? String.valueOf(System.currentTimeMillis()) : str);
                WeakReference[] weakReferenceArr = this.views;
                File saveViewsAsImage = ImageUtils.saveViewsAsImage(receiptFile, quality, 0, weakReferenceArr);
                WeakReference weakReference = this.listener;
                if (saveViewsAsImage != null) {
                    // On API 28 and below, a document intent lets the user pick where to save.
                    // TaskDispatcher gets the file and listener, and the listener is not notified
                    // here. If the launcher was collected, nothing further happens.
                    if (Build.VERSION.SDK_INT <= 28) {
                        ActivityLauncher launcher = (ActivityLauncher) this.callback.get();
                        if (launcher != null) {
                            launcher.launch(CommonUtils.createDocumentIntent(saveViewsAsImage.getName(), "image/*"), new TaskDispatcher(10, saveViewsAsImage, weakReference));
                        }
                        return;
                    }
                    // Above API 28, the file is shared directly and the listener is then notified.
                    CommonUtils.shareFile(BaseApplication.getContext(), saveViewsAsImage.getPath());
                }
                // Also reached when saving returned null, so the listener can receive null.
                CommonUtils.notifyFileCallback(weakReference, saveViewsAsImage);
                return;
            default:
                String str2 = this.fileName;
                File receiptFile2 = CommonUtils.getReceiptFile(TextUtils.isEmpty(str2) ? String.valueOf(System.currentTimeMillis()) : str2);
                WeakReference[] weakReferenceArr2 = this.views;
                File saveViewsAsImage2 = ImageUtils.saveViewsAsImage(receiptFile2, quality, 0, weakReferenceArr2);
                WeakReference weakReference2 = this.listener;
                if (saveViewsAsImage2 != null) {
                    if (Build.VERSION.SDK_INT <= 28) {
                        ActivityLauncher launcher2 = (ActivityLauncher) this.callback.get();
                        if (launcher2 != null) {
                            launcher2.launch(CommonUtils.createDocumentIntent(saveViewsAsImage2.getName(), "image/*"), new TaskDispatcher(10, saveViewsAsImage2, weakReference2));
                        }
                        return;
                    }
                    CommonUtils.shareFile(BaseApplication.getContext(), saveViewsAsImage2.getPath());
                }
                CommonUtils.notifyFileCallback(weakReference2, saveViewsAsImage2);
                return;
        }
    }
}
