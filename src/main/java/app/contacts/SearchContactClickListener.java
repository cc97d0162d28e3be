/*
 * Returns a contact picked from the search list to the screen that started the search. The click
 * handler receives the item's bound object as a contact and checks its phone number. When the
 * check passes, it sets an OK result carrying the number and full name, then finishes.
 */
package app.contacts;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.contacts.ui.activity.AllContactsSearchActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources.ids.StringResIds;

public final class SearchContactClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final AllContactsSearchActivity activity;

    public SearchContactClickListener(AllContactsSearchActivity allContactsSearchActivity) {
        this.activity = allContactsSearchActivity;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        Intent intent;
        AllContactsSearchActivity allContactsSearchActivity = this.activity;
        JalreVoContact jalreVoContact = (JalreVoContact) obj;
        // Outer whitespace is trimmed and inner spaces removed before the digit check, so a number
        // written with spaces passes, while one with a plus sign or a dash fails.
        // TextUtils.isDigitsOnly returns true for an empty string, so a blank phone also passes.
        if (!TextUtils.isDigitsOnly(jalreVoContact.getPhone().trim().replace(" ", ""))) {
            ToastUtils.showLong(StringResIds.ct_invalid_mobile_number);
            return;
        }
        intent = new Intent();
        // The extra holds the phone as stored, spaces included; only the check above used the
        // stripped form.
        intent.putExtra("PHONE_NUMBER", jalreVoContact.getPhone());
        intent.putExtra("contact_name", jalreVoContact.getFullName());
        // The result is set before finish, so the calling screen receives RESULT_OK with the
        // "PHONE_NUMBER" and "contact_name" extras.
        allContactsSearchActivity.setResult(Activity.RESULT_OK, intent);
        allContactsSearchActivity.finish();
    }
}
