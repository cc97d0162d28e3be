/*
 * One listener class serves several controls of the QR scan screen, picked by kind. Kind 0 routes
 * by the clicked view's id to another page and finishes this activity, and kind 1 toggles the
 * torch and swaps the title bar icon. Kinds 2 and 3 finish the activity. Any other kind requests
 * the camera permission, passing QrcodePermissionCallback instances of kinds 0, 1 and 2 as the
 * granted, rationale and denied callbacks.
 */
package app.sendmoney.ui;

import android.view.View;
import android.widget.ImageView;

import app.drawee.AppUtils2;
import app.resources8.ViewIds;

import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;

public final class QrcodeScanClickListener implements View.OnClickListener {
    public final int kind;
    public final QrcodeScanFragment fragment;

    public QrcodeScanClickListener(QrcodeScanFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int i = this.kind;
        QrcodeScanFragment qrcodeScanFragment = this.fragment;
        switch (i) {
            case 0:
                // Ids other than the three checked below do nothing and leave the activity open.
                int id = v.getId();
                if (id == ViewIds.merchant_id_item) {
                    AppUtils2.jumpToPath("/credit_score/bind_merchant");
                    // getActivity is null-checked, so a detached fragment still navigates but
                    // finishes nothing.
                    if (qrcodeScanFragment.getActivity() != null) {
                        qrcodeScanFragment.getActivity().finish();
                    }
                } else if (id == ViewIds.qrcard_number_item) {
                    AppUtils2.INSTANCE.jumpToPathWithIntExtra(5, "/request/input_mobile", "extra_type");
                    if (qrcodeScanFragment.getActivity() != null) {
                        qrcodeScanFragment.getActivity().finish();
                    }
                } else if (id == ViewIds.qrcard_code_item) {
                    AppUtils2.jumpToPath("/app/main_qrcode_activity");
                    if (qrcodeScanFragment.getActivity() != null) {
                        qrcodeScanFragment.getActivity().finish();
                    }
                }
                return;
            case 1:
                // flashOn holds the state before this click: when it is true the close-light icon
                // is shown after toggling, and when false the open-light icon.
                if (qrcodeScanFragment.flashOn) {
                    qrcodeScanFragment.scanView.toggleTorch();
                    ImageView imageView = qrcodeScanFragment.titleBar.getRightImageView2();
                    int i2 = DrawableIds.cv_close_light_icon;
                    imageView.setImageResource(i2);
                } else {
                    qrcodeScanFragment.scanView.toggleTorch();
                    ImageView imageView = qrcodeScanFragment.titleBar.getRightImageView2();
                    int i2 = DrawableIds.cv_open_light_icon;
                    imageView.setImageResource(i2);
                }
                // Flipped last so it records the torch state for the next click.
                qrcodeScanFragment.flashOn = !qrcodeScanFragment.flashOn;
                return;
            case 2:
                // Unlike kind 0, kinds 2 and 3 do not null-check getActivity.
                qrcodeScanFragment.getActivity().finish();
                return;
            case 3:
                qrcodeScanFragment.getActivity().finish();
                return;
            default:
                QrcodePermissionCallback grantedCallback = new QrcodePermissionCallback(qrcodeScanFragment, 0);
                QrcodePermissionCallback rationaleCallback = new QrcodePermissionCallback(qrcodeScanFragment, 1);
                QrcodePermissionCallback deniedCallback = new QrcodePermissionCallback(qrcodeScanFragment, 2);
                // The three callbacks share this fragment, so their retryCount and cameraReady
                // state is the fragment's own.
                qrcodeScanFragment.getPermissionRequester().requestPermission("android.permission.CAMERA", grantedCallback, rationaleCallback, deniedCallback);
                return;
        }
    }
}
