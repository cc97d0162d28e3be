/*
 * Shows the current user's invitation code with a QR image of their invitation URL, and lets the
 * user save the rendered card to storage or share an invite link. Loading starts in processLogic,
 * which shows the loading dialog and asks the presenter for the code. showInvitationCode stores
 * the code and asks the presenter to render a QR from the invitation URL, and showQrcodeImg or
 * showError hides the dialog again. Saving and sharing both go through the presenter, whose
 * answers come back through showSavePath and handleInviteUrl. The invitationCode field is the
 * state that loading and sharing share.
 */
package com.galviza.jalrevo.ui.activity.qr;

import app.click2.ShareStringIds;

import app.util.CommonUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract;
import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.jalrevo.util.ToastUtils;


import qrpay.ShareClickListener;

import app.home2.QrcodeSharePresenter;

import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

@Route(path = "/main/qrcode_share")
public class QrcodeShareActivity extends BaseMVPActivity<QrcodeSharePresenter> implements QrcodeShareContract.IView {
    /**
     * Storage permission asked for on devices below API 33; onClick picks between this array and
     * readMediaPermissions by SDK level.
     */
    public static final String[] writePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] readMediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Request code used for both permission requests; onRequestPermissionsResult saves the image
     * only when the result carries this code.
     */
    private static final int REQUEST_CODE_WRITE = 10;
    public TextView invitationCodeTv;
    public ImageView qrcodeImageView;
    public TextView inviterNameTv;
    public TextView titleTv;
    /**
     * Stays null until showInvitationCode runs, so a share tap before the code arrives builds the
     * URL from null.
     */
    public String invitationCode;
    public View qrcodeShareView;

    @Override
    public final int getLayoutId() {

        return LayoutIds.main_qrcode_share_activity;
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        showLoadingDialog(true);
        presenter.queryInvitationCode();
    }

    @Override
    public final void setupView() {
        Window window = getWindow();
        // Translucent bars are cleared and the layout is drawn behind the status bar with a
        // transparent colour, so the content runs edge to edge under it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        invitationCodeTv = findViewById(ViewIds.invitation_code);
        qrcodeImageView = findViewById(ViewIds.qrcode_share_iv);
        inviterNameTv = findViewById(ViewIds.inviter_name);
        titleTv = findViewById(ViewIds.title_tv);
        qrcodeShareView = findViewById(ViewIds.qrcode_share_view);
        findViewById(ViewIds.back_bt).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(ViewIds.save_bt).setOnClickListener(new ShareClickListener(this, 1));
        findViewById(ViewIds.share_bt).setOnClickListener(new ShareClickListener(this, 2));

        titleTv.setText(StringResources.main_qrcode_share_title);

        inviterNameTv.setText(CommonUtils.joinWithSpaces(BaseApplication.getInstance()
                .getUser().getFirstName(), null, BaseApplication.getInstance()
                .getUser().getLastName()));

    }

    @Override
    public final void initData() {

    }

    /**
     * Dispatches by view id: back closes the screen, share builds the invitation URL and asks the
     * presenter for a share link wrapped in CommonShareReq(5, url), and any other id is handled as
     * save.
     */
    public final void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.back_bt) {
            finish();
        } else if (id == ViewIds.share_bt) {
            String invitationUrl = app.device.CommonUtils.Companion.buildInvitationUrl(invitationCode, CommonUtils.getUserPhonePrefix());
            presenter.getInviteUrl(new CommonShareReq(5, invitationUrl));
        } else {
            // On API 33 and above READ_MEDIA_IMAGES is checked instead of WRITE_EXTERNAL_STORAGE;
            // in both cases the image is saved at once when the permission is held, otherwise only
            // after onRequestPermissionsResult sees it granted.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!PermissionUtils.isGranted(readMediaPermissions)) {
                    requestPermissions(readMediaPermissions, REQUEST_CODE_WRITE);
                } else {
                    saveQrcodeImage(qrcodeShareView);
                }
            } else {
                if (!PermissionUtils.isGranted(writePermissions)) {
                    requestPermissions(writePermissions, REQUEST_CODE_WRITE);
                } else {
                    saveQrcodeImage(qrcodeShareView);
                }
            }

        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, returns with neither a toast
        // nor a save.
        if (grantResults.length <= 0) {
            return;
        }
        // One denied permission is enough to show the denial toast and stop; this check runs
        // before the request code is looked at.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(StringResources.main_qrcode_share_picture_saved_deny_text);
                return;
            }
        }
        if (requestCode == REQUEST_CODE_WRITE) {
            saveQrcodeImage(qrcodeShareView);
        }
    }

    /**
     * Draws the view into a new RGB_565 bitmap of its current size on a white background and hands
     * it to the presenter, which reports the saved path through showSavePath. The view must
     * already be laid out, since Bitmap.createBitmap throws for a zero width or height, and its
     * layout params must be LinearLayout.LayoutParams for the cast at the end.
     */
    public final void saveQrcodeImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Re-lays the view at the origin with its own size so it draws at 0,0 on the canvas;
        // afterwards the gravity is set to centre horizontally and reapplied so the parent
        // positions it again.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        presenter.savePicture(bitmap);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);

    }

    @Override
    public final void showInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
        invitationCodeTv.setText(invitationCode);
        // The QR encodes the same URL that onClick builds for sharing, from the code and the
        // user's phone prefix.
        presenter.generateQrcodeImg(app.device.CommonUtils.Companion.buildInvitationUrl(invitationCode, CommonUtils.getUserPhonePrefix()));
    }

    @Override
    public final void showQrcodeImg(Bitmap img) {
        showLoadingDialog(false);
        qrcodeImageView.setImageBitmap(img);

    }

    @Override
    public final void showError(String error) {
        showLoadingDialog(false);
        ToastUtils.showShort(error);
    }

    @Override
    public final void showSavePath(String path) {
        ToastUtils.showShort(getString(StringResources.main_qrcode_share_picture_saved_text, path));
    }

    @Override
    public final void handleInviteUrl(String inviteUrl) {
        // An empty or null URL from the presenter is ignored, so nothing is shared.
        if (!TextUtils.isEmpty(inviteUrl)) {
            app.device.CommonUtils.Companion.shareText(this, getString(ShareStringIds.share_invitation_info
                    , BaseApplication.getInstance().getUser().getNickName()
                    , inviteUrl));
        }
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new QrcodeSharePresenter();
    }
}
