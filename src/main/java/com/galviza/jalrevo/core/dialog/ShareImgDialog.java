/*
 * Shows a bottom-sheet dialog that lists apps able to receive a share in a four-column grid.
 * Tapping an app sends the stored URI and text straight to that app's activity and closes the
 * dialog. The caller supplies the content through setShareUrl and setShareText. show and dismiss
 * do nothing while the Activity behind the dialog's context is no longer alive. initViews builds
 * the layout, sizes the window to the full screen width, and creates the disposable container that
 * dismiss later releases.
 */
package com.galviza.jalrevo.core.dialog;

import app.resources9.LayoutIds;
import app.resources9.StyleIds;
import app.resources9.ViewIds;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.ShareAppAdapter;
import com.galviza.jalrevo.core.bean.ShareAppInfo;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;

public class ShareImgDialog extends BaseDialog {

    private RecyclerView mAppsRcv;
    private ShareAppAdapter mShareAppAdapter;
    private ImageView mIvClose;
    private TextView mTvTitle;
    private LinearLayout mMoreContainer;
    private LinearLayout mQrCodeContainer;
    private LinearLayout mCopyLinkContainer;
    private LinearLayout mContactsArea;
    private LinearLayout mBottomArea;
    /**
     * Sharing is inert until this is set; shareToTarget returns without action while it is null.
     */
    private Uri mShareUrl = null; // uri
    private String mShareText = ""; // share Text
    private CompositeDisposable mCompositeDisposable;

    public ShareImgDialog(Context context) {
        super(context);
    }

    public ShareImgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareImgDialog(Context context, int dialogStyle, int dialogTheme) {
        super(context, dialogStyle, dialogTheme);
    }

    /**
     * The intent targets one exact component taken from the tapped app's ResolveInfo, so no
     * chooser appears. The URI travels as EXTRA_STREAM and the text as EXTRA_TEXT. The dialog
     * closes only when an intent was actually started.
     */
    private void shareToTarget(View view, ShareAppInfo shareAppInfo, RecyclerView.ViewHolder viewHolder) {
        if (mShareUrl != null) {
            Intent intent = new Intent(Intent.ACTION_SEND, null);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("*/*");
            intent.setComponent(new ComponentName(shareAppInfo.resolveInfo.activityInfo.applicationInfo.packageName, shareAppInfo.resolveInfo.activityInfo.name));
            intent.putExtra(Intent.EXTRA_STREAM, mShareUrl);
            intent.putExtra(Intent.EXTRA_TEXT, mShareText);
            ActivityUtils.startActivity(intent);
            dismiss();
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns false
     * only when an Activity is found that is no longer alive, and true for any other context.
     * Activity is checked first because an Activity is itself a ContextWrapper.
     */
    private boolean isActivityValid(Context context){
        boolean isValid = true;
        if (context instanceof Activity) {
            if (!AppCommonUtils.isActivityAlive((Activity) context)) {
                return false;
            }
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            return isActivityValid(baseContext);
        }
        return isValid;
    }

    @Override
    public void dismiss() {
        // When the Activity is gone, the dismiss is skipped entirely, so the disposables are not
        // released on that path.
        if (!isActivityValid(getContext())){
            return;
        }
        super.dismiss();
        if (mCompositeDisposable != null) {
            // Nulled after disposal so a second dismiss does not dispose again.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public void show() {
        // Skipping show for a dead Activity avoids attaching a window to a finished Activity.
        if (!isActivityValid(getContext())){
            return;
        }
        super.show();
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.core_dialog_share_2);
        mCompositeDisposable = new CompositeDisposable();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Width is set to the full screen width and height wraps the content, so the sheet spans
        // the bottom edge.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ClickListener clickListener = new ClickListener();

        mTvTitle = findViewById(ViewIds.tvTitle);
        mBottomArea = findViewById(ViewIds.cds_bottom_area);
        mMoreContainer = findViewById(ViewIds.cds_more_container);
        mMoreContainer.setOnClickListener(clickListener);
        mQrCodeContainer = findViewById(ViewIds.cds_qr_code_container);
        mCopyLinkContainer = findViewById(ViewIds.cds_copy_link_container);
        mContactsArea = findViewById(ViewIds.contacts_area);
        mIvClose = findViewById(ViewIds.ivClose);
        mIvClose.setOnClickListener(clickListener);
        mQrCodeContainer.setOnClickListener(clickListener);
        mCopyLinkContainer.setOnClickListener(clickListener);

        mAppsRcv = findViewById(ViewIds.cds_app_rcv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mAppsRcv.setLayoutManager(gridLayoutManager);

        mShareAppAdapter = new ShareAppAdapter(mContext);
        // The share targets are queried once, here; apps installed afterwards appear only when the
        // views are built again.
        mShareAppAdapter.dataList = CommonUtils.queryShareTargets(mContext);
        mAppsRcv.setAdapter(mShareAppAdapter);
        mShareAppAdapter.itemClickListener = this::shareToTarget;
        // The title is copied from mShareText at this point, so a later call to setShareText does
        // not change the displayed title.
        mTvTitle.setText(mShareText);

        // The contacts and bottom areas are always hidden in this dialog.
        mContactsArea.setVisibility(View.GONE);
        mBottomArea.setVisibility(View.GONE);
    }

    public void setShareUrl(Uri shareUrl){
        this.mShareUrl = shareUrl;
    }

    /**
     * Read by the title when initViews runs and by each share intent when it is sent.
     */
    public void setShareText(String shareText){
        this.mShareText = shareText;
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
}
