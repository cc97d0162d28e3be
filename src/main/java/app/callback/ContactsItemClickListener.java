/*
 * Handles a tap on a row of the mobile contacts list. If the contact's phone holds only digits
 * once spaces are removed, the phone and name go back to the calling activity and that activity
 * closes; any other phone only shows a toast.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.ToastUtils;

public final class ContactsItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final MobileContactsListFragment fragment;

    public ContactsItemClickListener(MobileContactsListFragment mobileContactsListFragment) {
        this.fragment = mobileContactsListFragment;
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemViewOnClickListener
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        // The adapter item must be a JalreVoContact, and its phone must not be null, because trim
        // is called on it directly.
        JalreVoContact contact = (JalreVoContact) obj;
        // Spaces are stripped before the check, so "98 7654 3210" passes while "+91 9876543210"
        // fails on the plus sign.
        if (!TextUtils.isDigitsOnly(contact.getPhone().trim().replace(" ", ""))) {
            ToastUtils.showLong("Invalid mobile number");
        } else {
            Intent intent = new Intent();
            // The extra carries the phone as stored, spaces included, not the stripped form.
            intent.putExtra("PHONE_NUMBER", contact.getPhone());
            intent.putExtra("contact_name", contact.getFullName());
            BaseFragment baseFragment = this.fragment;
            // The result is set before finish so the caller receives RESULT_OK with both extras.
            baseFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            baseFragment.requireActivity().finish();
        }
    }
}
