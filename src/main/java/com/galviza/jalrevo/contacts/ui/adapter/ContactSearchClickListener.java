/*
 * Opens the contacts search screen from the JalreVoContactListAdapter header with a shared-element
 * transition when a user is logged in. Otherwise it opens sign-up or login instead of the search
 * screen.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import app.util.AppCommonUtils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsSearchActivity;
import com.galviza.jalrevo.core.base.BaseApplication;

public final class ContactSearchClickListener implements View.OnClickListener {
    public final JalreVoContactListAdapter.ContactHeaderViewHolder holder;
    public final View transitionView;

    public ContactSearchClickListener(JalreVoContactListAdapter.ContactHeaderViewHolder holder, View transitionView) {
        this.holder = holder;
        this.transitionView = transitionView;
    }

    @Override
    public final void onClick(View v) {
        if (BaseApplication.hasLogin()) {
            // The adapter's context is cast to an Activity, which is needed both to start the
            // screen and to build the scene transition.
            Activity activity = (Activity) holder.getAdapter().getContext();
            Intent intent = new Intent(activity, JalreVoContactsSearchActivity.class);
            // transitionView is shared under the name "searchTransition", which the search
            // screen's view must also carry for the animation to link the two.
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, "searchTransition").toBundle();
            activity.startActivity(intent, bundle);
        } else {
            AppCommonUtils.openSignUpOrLogin(null, null);
        }
    }
}
