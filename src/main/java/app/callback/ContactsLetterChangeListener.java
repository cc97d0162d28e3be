/*
 * Scrolls the contacts list to the first contact whose index letter equals the letter picked on
 * the sidebar. The position is worked out against the fragment's adapter data, and a negative
 * value means the list does not move.
 */
package app.callback;

import androidx.datastore.preferences.protobuf.UiHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.sidebar.SideBarView;

import java.util.List;

public final class ContactsLetterChangeListener implements SideBarView.OnLetterChangeListener {
    public final MobileContactsListFragment fragment;

    public ContactsLetterChangeListener(MobileContactsListFragment mobileContactsListFragment) {
        this.fragment = mobileContactsListFragment;
    }

    @Override // com.galviza.jalrevo.sidebar.SideBarView.OnLetterChangeListener
    public final void onLetterGone() {
    }

    @Override // com.galviza.jalrevo.sidebar.SideBarView.OnLetterChangeListener
    public final void onLetterChanged(String str) {
        MobileContactsListFragment mobileContactsListFragment = this.fragment;
        BaseRecyclerViewAdapter contactsAdapter = mobileContactsListFragment.adapter;
        // Raw list of the adapter; each item is cast to JalreVoContact in the scan below.
        List dataList = contactsAdapter.dataList;
        // -1 means the list is null or empty, and -2 means an ordinary letter matched no contact;
        // both values skip scrolling.
        int position;
        if (dataList != null && !dataList.isEmpty()) {
            // the star entry jumps to the top unless a contact matches it
            if ("\u2605".equals(str)) {
                position = 0;
            } else {
                position = -2;
            }
            // Linear scan that stops at the first match, so when several contacts share a letter
            // the list lands on the earliest of them.
            for (int itemIndex = 0; itemIndex < contactsAdapter.dataList.size(); itemIndex++) {
                // Each contact's full name goes through UiHelpers.getIndexLetter, and the result
                // is compared with the sidebar letter by equals.
                if (UiHelpers.getIndexLetter(((JalreVoContact) contactsAdapter.dataList.get(itemIndex)).getFullName()).equals(str)) {
                    position = itemIndex;
                    break;
                }
            }
        } else {
            position = -1;
        }
        // Only a position of zero or more scrolls.
        if (position >= 0) {
            // A LinearLayoutManager can place the item at the very top with a zero offset; other
            // layout managers only bring it into view with scrollToPosition.
            if (mobileContactsListFragment.contactRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mobileContactsListFragment.contactRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                mobileContactsListFragment.contactRecyclerView.getRecyclerView().getLayoutManager().scrollToPosition(position);
            }
        }
    }
}
