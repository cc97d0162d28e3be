/*
 * Opens the contacts search screen from the JalreVoContactListAdapter2 header with a
 * shared-element transition if the user is logged in, and otherwise routes to sign-up or login.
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

public final class ContactSearchV2ClickListener implements View.OnClickListener {
    public final JalreVoContactListAdapter2.ContactHeaderViewHolder holder;
    public final View transitionView;

    public ContactSearchV2ClickListener(JalreVoContactListAdapter2.ContactHeaderViewHolder holder, View transitionView) {
        this.holder = holder;
        this.transitionView = transitionView;
    }

    @Override
    public final void onClick(View v) {
        if (BaseApplication.hasLogin()) {
            // The holder's adapter context must be an Activity for this cast, for starting the
            // search screen and for the transition options.
            Activity activity = (Activity) holder.getAdapter().getContext();
            Intent intent = new Intent(activity, JalreVoContactsSearchActivity.class);
            // The tapped search view animates into the search screen under the shared name
            // "searchTransition", matched by name on the target side.
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, "searchTransition").toBundle();
            activity.startActivity(intent, bundle);
        } else {
            AppCommonUtils.openSignUpOrLogin(null, null);
        }
    }
}
