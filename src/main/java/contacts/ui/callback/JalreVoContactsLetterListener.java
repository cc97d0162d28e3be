/*
 * Scrolls the member contact list to the section for the letter picked on the side bar, using the
 * adapter's findSectionPosition to find the row.
 */
package contacts.ui.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;

public final class JalreVoContactsLetterListener implements SideBarView.OnLetterChangeListener {

    private final JalreVoContactsListFragment fragment;

    public JalreVoContactsLetterListener(JalreVoContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String letter) {
        int sectionPosition = fragment.adapter.findSectionPosition(letter);
        // A negative position means no section exists for that letter, so the list stays where it
        // is.
        if (sectionPosition >= 0) {
            if (fragment.contactRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.contactRecyclerView.getRecyclerView().getLayoutManager();
                // Offset 0 puts the section row at the top; other layout managers only make sure
                // the row becomes visible.
                layoutManager.scrollToPositionWithOffset(sectionPosition, 0);
            } else {
                fragment.contactRecyclerView.getRecyclerView().getLayoutManager().scrollToPosition(sectionPosition);
            }
        }
    }


    @Override
    public void onLetterGone() {

    }
}
