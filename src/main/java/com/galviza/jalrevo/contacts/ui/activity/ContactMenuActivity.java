/*
 * Menu screen for one contact, received as the serializable "contact" extra. It shows the
 * contact's alias and shows the delete button only for friends. Tapping the remark row opens
 * SetContactRemarkActivity with the contact, while delete first asks for confirmation in a dialog.
 * While the activity exists it listens on EventBus for JalreVoContact objects and copies a
 * matching contact's alias onto the screen.
 */
package com.galviza.jalrevo.contacts.ui.activity;

import app.drawee.AppUtils2;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import app.dialog3.Builder;

import app.resources9.ResourceIds;

import app.click2.ViewClickHandler;

import app.contacts.ContactMenuClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactMenuActivity extends BaseActivity {

    public TextView remarkNameText;
    public JalreVoContact contact;
    public PpButton deleteButton;

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_contacts_menu_activity;
    }

    @Override
    public final void initData() {
        // A missing extra leaves contact null and the views unchanged.
        contact = (JalreVoContact) getIntent().getSerializableExtra("contact");
        if (null != contact) {
            remarkNameText.setText(contact.getAlias());
            // GONE rather than INVISIBLE, so the layout closes up the space when the contact is
            // not a friend.
            deleteButton.setVisibility(contact.isFriend() ? View.VISIBLE : View.GONE);
        }
    }

    // Invoked by ContactMenuClickListener for the delete button and the remark row
    public final void handleClick(View view) {
        int id = view.getId();
        if (id == IdResources.set_remake_name) {
            // The held contact is passed on under the same "contact" extra key that this screen
            // reads.
            JalreVoContact contact = this.contact;
            startActivity(new Intent(this, SetContactRemarkActivity.class).putExtra("contact", contact));
        } else if (id == IdResources.delete_btn) {
            // Ask for confirmation before deleting
            String message = getString(StringResIds.ct_delete_dialog_msg);
            Builder builder = new Builder(this);
            // Cancel has no listener; only the confirm button carries an action, a
            // ViewClickHandler created with 18.
            builder.setTitle(ResourceIds.core_title_attention);
            builder.cancelable = true;
            builder.message = message;
            builder.setNegativeButton(ResourceIds.core_cancel, null);
            builder.setPositiveButton(ResourceIds.core_confirm, new ViewClickHandler(this, 18));
            builder.create().show();
        }
    }

    /**
     * Index given to the delete button's listener; the remark row gets 1.
     */
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final void setupView() {
        AppUtils2.INSTANCE.setLightStatusBar(this);
        deleteButton = findViewById(IdResources.delete_btn);
        remarkNameText = findViewById(IdResources.remake_name_tv);
        try {
            deleteButton.setOnClickListener(new ContactMenuClickListener(this,DEFAULT_FLAG));
            findViewById(IdResources.set_remake_name).setOnClickListener(new ContactMenuClickListener(this,1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroy, so onUpdate only runs while the
        // screen is alive.
        EventBus.getDefault().register(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles any JalreVoContact posted on the bus, on the main thread. Only the alias is copied
     * into the held contact; its other fields are untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(JalreVoContact updateJalreVoContact) {
        // Matches by member ID with TextUtils.equals, which also treats two null IDs as equal.
        // contact must have been set by initData before any event arrives, since it is read here
        // directly.
        if (null != updateJalreVoContact
                && TextUtils.equals(updateJalreVoContact.getContactsMemberId(), contact.getContactsMemberId())) {
            contact.setAlias(updateJalreVoContact.getAlias());
            remarkNameText.setText(contact.getAlias());
            return;
        }

    }
}
