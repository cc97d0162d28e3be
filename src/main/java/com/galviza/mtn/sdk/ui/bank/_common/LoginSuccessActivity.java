package com.galviza.mtn.sdk.ui.bank._common;

import stack.ActivityStack;

import app.callbacks.ClickDispatcher;

import app.valrebex.dialog.ClickHandler;

import app.res.LayoutResources;
import app.res.ResourceIds;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galviza.mtn.sdk.ui.view.MTNButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import base.BaseActivity2;

/**
 * Screen shown after login. It can be left only through its continue and close buttons, because
 * back is ignored.
 */
public class LoginSuccessActivity extends BaseActivity2 {

    @Override
    public final int getLayoutId() {
        return LayoutResources.mtn_login_success_activity_layout;
    }

    @Override
    public final void onContentAttached() {

    }

    @Override
    public final void applyStyle() {

    }

    public TextView closeButton;
    public MTNButton button;

    @Override
    public final void bindViews() {
        button = findViewById(ResourceIds.mtn_continue_btn);
        closeButton = findViewById(ResourceIds.mtn_close_btn);

        button.setOnFDSClickListener(new ClickDispatcher(this, 10));
        closeButton.setOnClickListener(new ClickHandler(this, 29));
    }

    public void close(View view) {
        // The stack is created on first use, so close works even if nothing has registered with it
        // yet.
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack(1);
        }
        ActivityStack stack = ActivityStack.instance;
        // Finish every tracked activity, newest first
        ArrayList list = new ArrayList<>(stack.activities);
        Collections.reverse(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Every tracked entry must be a BaseActivity2, or this cast throws ClassCastException.
            Activity activity = (BaseActivity2) iterator.next();
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * Left empty on purpose, so the back key does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {

    }

}
