/*
 * Displays the signed-in user's avatar, name and a QR code image, and saves that card as a
 * picture. processLogic shows a loading dialog and asks PersonalQRCodePresenter for the QR data,
 * and showQrcodeImg or showError closes the dialog. Saving goes through
 * onRequestPermissionsResult. When request code 10 comes back with every permission granted,
 * saveViewAsPicture renders qrCodeView into a bitmap and hands it to the presenter, which reports
 * back through showSavePath. setupView also makes the status bar transparent and draws the layout
 * behind it.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.drawee.AppUtils2;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import contacts.presenter.PersonalQRCodePresenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import androidx.core.content.ContextCompat;

import contacts.CreditUrlUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mikepenz.iconics.IconicsDrawable;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.util.ToastUtils;

import app.theme.ColorRes2;

import app.resources9.ResourceIds;

import icons.jalrevo.IconResources;

import drawable.DrawableUtils;

@Route(path = "/contact/personal_qrcode")
public class PersonalQRCodeActivity extends BaseMVPActivity<PersonalQRCodePresenter>
        implements PersonalQRCodeContract.IView {

    /**
     * Permission sets for saving images: the write permission used on older Android releases, and
     * READ_MEDIA_IMAGES, which exists from Android 13.
     */
    public static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] MEDIA_PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * The whole card layout that saveViewAsPicture draws, not just the QR image.
     */
    public View qrCodeView;
    public ImageView avatarView;
    public TextView nameView;
    public ImageView qrCodeImageView;
    public PpTitleBar titleBar;

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_personal_info_qrcode_activity;
    }

    @Override
    public final void setupView() {
        qrCodeView = findViewById(IdResources.personal_qrcode_view);
        avatarView = findViewById(IdResources.personal_avatar);
        nameView = findViewById(IdResources.personal_name);
        qrCodeImageView = findViewById(IdResources.personal_qrcode_iv);

        // A missing save button only logs the exception, and the window and title bar setup below
        // still runs.
        try {
            findViewById(IdResources.save_bt).setOnClickListener(new CreditUrlUtils(this, 2));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect. LAYOUT_FULLSCREEN extends the content under the now
        // transparent status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        titleBar = findViewById(IdResources.titleBar);
        titleBar.setBackButtonClickListener(new CreditUrlUtils(this, 0));
        int color = ContextCompat.getColor(this, ColorRes2.ppColorTextBase);
        titleBar.setBackIcon(IconResources.pay_ArrowLeft, color);
        // Scan icon for the right slot, tinted with the same text colour as the back arrow.
        IconicsDrawable drawable = DrawableUtils.createIconDrawable(this, IconResources.pay_Scan, color, null, 24.0F, 0.0F);
        titleBar.getRightImageView1().setImageDrawable(drawable);
        titleBar.setRightImageView1ClickListener(new CreditUrlUtils(this, 1));
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The dialog stays up until the presenter calls showQrcodeImg or showError, and both of
        // them close it.
        showLoadingDialog(true);
        mPresenter.getPersonalQRCodeInfo();
    }

    @Override
    public final void initData() {
        AppUtils2.loadAvatar(this, BaseApplication.getInstance().getUser().getAvatar(), avatarView);

        // Without a first name the label falls back to a generic string instead of the name
        // format.
        String firstName = BaseApplication.getInstance().getUser().getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            nameView.setText(getString(ResourceIds.core_personal_qr_code));
        } else {
            nameView.setText(getString(StringResIds.ct_personal_qr_code_name_format, firstName));
        }
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new PersonalQRCodePresenter();
    }

    /**
     * Left empty because the image itself arrives separately through showQrcodeImg.
     */
    @Override
    public final void showPersonalQRCodeInfo(CommonResult result) {

    }

    @Override
    public final void showQrcodeImg(Bitmap bitmap) {
        showLoadingDialog(false);
        qrCodeImageView.setImageBitmap(bitmap);
    }

    @Override
    public final void showError(String msg) {
        showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }

    @Override
    public final void showSavePath(String msg) {
        // The presenter's message is not shown; the user sees a fixed saved notice instead.
        ToastUtils.showLong(StringResIds.ct_picture_saved);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the permission request is cancelled, saves nothing.
        if (grantResults.length <= 0) {
            return;
        }
        // A single denied permission stops the save, so the switch is reached only when all of
        // them were granted.
        for (int tmp : grantResults) {
            if (tmp != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        switch (requestCode) {
            case 10:
                saveViewAsPicture(qrCodeView);
                break;
            default:
                break;
        }
    }

    public final void saveViewAsPicture(View view) {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        int width = view.getWidth();
        int height = view.getHeight();

        // RGB_565 has no alpha channel, so the canvas is first filled white and any transparent
        // parts of the view come out white in the saved image.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.layout(0, 0, width, height);
            view.draw(canvas);
        }
        // The bitmap goes to the presenter before the drawing cache is turned off. Afterwards the
        // view is re-centred horizontally, which needs its parent to give it LinearLayout params.
        mPresenter.savePicture(bitmap);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
    }

}
