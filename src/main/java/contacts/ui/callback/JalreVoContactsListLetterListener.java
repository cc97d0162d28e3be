package contacts.ui.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsListActivity;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;

/**
 * Scrolls the JalreVo contacts page to the section of the tapped side-bar letter (the star is the
 * favourites), as the contacts tab's letter listener does.
 */
public final class JalreVoContactsListLetterListener implements SideBarView.OnLetterChangeListener {

    private final JalreVoContactsListActivity activity;

    public JalreVoContactsListLetterListener(JalreVoContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        // A negative position means no section for this letter, so the list stays where it is.
        int sectionPosition = activity.adapter.findSectionPosition(letter);
        if (sectionPosition >= 0) {
            RecyclerView.LayoutManager layoutManager = activity.recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(sectionPosition, 0);
            } else if (layoutManager != null) {
                layoutManager.scrollToPosition(sectionPosition);
            }
        }
    }

    @Override
    public void onLetterGone() {
        // The page shows no letter overlay, so there is nothing to hide when the touch ends.
    }
}
