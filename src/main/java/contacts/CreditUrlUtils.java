package contacts;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.contacts.ui.activity.PersonalQRCodeActivity;

/**
 * Clicks of the personal QR code page: 0 the title bar's back, 1 its scan icon, any other kind the
 * save button. Saving needs the storage permission (media images from Android 13); without it the
 * permission is asked under request code 10, whose grant makes the page save the QR view.
 */
public final class CreditUrlUtils implements View.OnClickListener {
    public final PersonalQRCodeActivity activity;
    public final int kind;

    public CreditUrlUtils(PersonalQRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                ARouter.getInstance().build("/qrcode/scan").navigation(activity);
                return;
            default:
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? PersonalQRCodeActivity.MEDIA_PERMISSIONS
                        : PersonalQRCodeActivity.WRITE_STORAGE_PERMISSIONS;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, permissions, 10);
                        return;
                    }
                }
                activity.saveViewAsPicture(activity.qrCodeView);
        }
    }
}
