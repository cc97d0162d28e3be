/*
 * Shows a receipt image file in a dialog over a window tinted with the transparent_60 color, and
 * closes the screen when the file is missing. The activity reads the File from the intent extra
 * extra_data, hands it to a ReceiptFragment and shows that fragment as a dialog. The fragment
 * keeps the file across recreation in its own saved state under the same key. Closing or sharing
 * from the dialog goes through ReceiptShareClickListener, which finishes this activity.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.blankj.utilcode.util.FileUtils;
import com.galviza.jalrevo.util.ScreenUtils;

import app.home.DialogKeyListener;
import app.resourceids.LayoutIds;
import app.resourceids.ViewIds;

import java.io.File;

@Route(path = "/coreImpl/receipt_share_page")
public class CoreReceiptShareActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.core_activity_receipt_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
        // Whenever FileUtils reports the file absent, the activity ends before any dialog is
        // shown.
        File receiptFile = (File) getIntent().getSerializableExtra("extra_data");
        if (!FileUtils.isFileExists(receiptFile)) {
            finish();
            return;
        }

        // The file is set on the field directly rather than passed as fragment arguments, so after
        // recreation the fragment relies on its onSaveInstanceState to get the file back.
        ReceiptFragment fragment = new ReceiptFragment(0);
        fragment.receiptFile = receiptFile;
        showDialogFragment(fragment);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 every requested orientation is replaced with
        // SCREEN_ORIENTATION_UNSPECIFIED, and all other levels pass the request through unchanged.
        if (Build.VERSION.SDK_INT == 26) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void setupView() {
        initStatusBar(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.transparent_60)));
    }

    public static class ReceiptFragment extends DialogFragment {

        public TextView shareView;

        public File receiptFile;

        /**
         * The framework re-creates fragments through this public no-argument constructor, so on
         * restore receiptFile starts null and must come from the saved Bundle.
         */
        public ReceiptFragment() {
        }

        public ReceiptFragment(int i) {
        }

        @Override

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(LayoutIds.core_fragment_receipt_share, container, false);
            // onCreateView runs before onViewStateRestored, so the saved file has to be read here
            // as well. Without this read, a recreated dialog would see null and finish the
            // activity.
            if (receiptFile == null && savedInstanceState != null) {
                receiptFile = (File) savedInstanceState.getSerializable("extra_data");
            }
            // With no file at all, the host activity is finished and the bare inflated view is
            // returned, skipping listener and image setup.
            if (receiptFile == null) {
                getActivity().finish();
                return view;
            }
            // The title feature is requested here, before the dialog receives this view as its
            // content, because requestFeature must be called before content is set.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
            ImageView imageViewClose = (ImageView) view.findViewById(ViewIds.imageViewClose);
            imageViewClose.setOnClickListener(new ReceiptShareClickListener(this, 0));
            shareView = view.findViewById(ViewIds.textViewShare);
            shareView.setOnClickListener(new ReceiptShareClickListener(this, 1));

            ImageView imageViewPic = view.findViewById(ViewIds.imageViewPic);
            if (receiptFile != null) {
                imageViewPic.setImageURI(Uri.fromFile(receiptFile));
            }
            return view;
        }

        //save some data
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            if (outState != null) {
                outState.putSerializable("extra_data", receiptFile);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Width becomes 91.6% of the screen width, truncated to an int. For example, a 1080 px
            // wide screen gives (int) 989.28, which is 989 px.
            attrs.width = (int) (ScreenUtils.getScreenWidth() * 0.916f);
            window.setAttributes(attrs);
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            if (savedInstanceState != null) {
                receiptFile = (File) savedInstanceState.getSerializable("extra_data");
            }
        }
    }
}
