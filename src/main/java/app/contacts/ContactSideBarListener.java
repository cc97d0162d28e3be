/*
 * Scrolls the local contacts list to the first contact whose name maps to the letter picked on the
 * side bar. The list is scanned in adapter order and stops at the first match. If nothing matches
 * the list stays where it is.
 */
package app.contacts;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.drawee.AppUtils2;
import com.galviza.jalrevo.contacts.ui.activity.LocalJalreVoContactsListActivity;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class ContactSideBarListener implements SideBarView.OnLetterChangeListener {
    public final LocalJalreVoContactsListActivity activity;

    public ContactSideBarListener(LocalJalreVoContactsListActivity localJalreVoContactsListActivity) {
        activity = localJalreVoContactsListActivity;
    }

    @Override
    public void onLetterChanged(String letter) {
        BaseRecyclerViewAdapter adapter = activity.adapter;
        // Any negative index means "do not scroll"; -1 marks an empty or null list, -2 a non-empty
        // list with no match so far.
        int FIRST_OCCURRENCE = -1;
        int LAST_OCCURRENCE = -2;
        int index = FIRST_OCCURRENCE;

        if (adapter.dataList != null && !adapter.dataList.isEmpty()) {
            index = LAST_OCCURRENCE;

            // An empty letter targets the top row, unless some contact's name also maps to the
            // empty letter, in which case that contact's index wins in the loop.
            if ("".equals(letter)) {
                index = 0;
            }

            // Example: if rows 0 and 1 map to "A" and row 2 to "B", picking "B" breaks at i = 2,
            // while picking "Z" leaves -2 and nothing scrolls.
            for (int i = 0; i < adapter.dataList.size(); i++) {

                String firstLetter = AppUtils2.getFirstLetterIndex(((JalreVoContact) adapter.dataList.get(i)).getFullName());
                if (firstLetter.equals(letter)) {
                    index = i;
                    break;
                }
            }
        }

        int position = index;

        if (position >= 0) {
            // With a LinearLayoutManager the offset of 0 pins the row to the top edge; other
            // managers only guarantee the row becomes visible.
            if (activity.recyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) activity.recyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                activity.recyclerView.getRecyclerView().getLayoutManager().scrollToPosition(position);
            }
            return;
        }
    }

    @Override
    public void onLetterGone() {
    }
}
