package com.galviza.mtn.sdk.ui.bank._common;

import app.callback.CheckedChangeHandler;
import app.callback.ItemClickAdapter;

import app.callbacks.ClickDispatcher;

import app.res.LayoutResources;
import app.res.ResourceIds;

import app.ui.click.ActivityHolder;
import app.ui.click.ToggleOrFinishClickListener;

import app.bridge.factory.LivenessCallback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galviza.mtn.sdk.ui.view.MTNButton;

import base.BaseActivity2;

/**
 * Terms screen with a consent checkbox, links and accept or cancel buttons.
 */
public class TermsAndPrivacyActivity extends BaseActivity2 {

    public View wrapperView;
    public CheckBox checkBox;
    public TextView okTermsText;
    public MTNButton handleButton;
    public TextView cancelButton;

    @Override
    public final int getLayoutId() {
        return LayoutResources.mtn_terms_privacy_activity_layout;
    }

    @Override
    public final void onContentAttached() {
    }

    /**
     * This uses the views from bindViews, so bindViews must have run first, or these setters throw
     * NullPointerException.
     */
    @Override
    public final void applyStyle() {
        ActivityHolder activityHolder = new ActivityHolder(this);
        // The handlers are kept in fields as well as wired into listeners below.
        termsClickHandler = new LivenessCallback(this, 7);
        privacyClickHandler = new ItemClickAdapter(this, 6);

        // The wrapper row and the cancel button share one listener class; modes 0 and 1 select
        // their behaviour.
        wrapperView.setOnClickListener(new ToggleOrFinishClickListener(activityHolder, 0));
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(activityHolder, 4));
        okTermsText.setOnClickListener(new app.ui.click.ClickDispatcher(termsClickHandler, 0));
        handleButton.setOnFDSClickListener(new ClickDispatcher(privacyClickHandler, 11));
        cancelButton.setOnClickListener(new ToggleOrFinishClickListener(activityHolder, 1));
    }

    @Override
    public final void bindViews() {
        wrapperView = findViewById(ResourceIds.mtn_chk_wrapper);
        checkBox = findViewById(ResourceIds.mtn_chk);
        okTermsText = findViewById(ResourceIds.mtn_ok_data_t_c);
        handleButton = findViewById(ResourceIds.mtn_handle_btn);
        cancelButton = findViewById(ResourceIds.mtn_cancel_btn);
    }

    public LivenessCallback termsClickHandler;
    public ItemClickAdapter privacyClickHandler;

}
