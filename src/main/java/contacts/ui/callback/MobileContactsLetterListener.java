/*
 * Scrolls the device contact list to the first contact whose name maps to the side-bar letter. It
 * finds that contact by scanning the adapter's dataList in order with
 * AppUtils2.getFirstLetterIndex.
 */
package contacts.ui.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.drawee.AppUtils2;

import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;
import com.galviza.jalrevo.contacts.ui.view.SideBarView;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public final class MobileContactsLetterListener implements SideBarView.OnLetterChangeListener{
    private final MobileContactsListFragment fragment;

    public MobileContactsLetterListener(MobileContactsListFragment mobileContactsListFragment) {
        fragment = mobileContactsListFragment;
    }

    @Override
    public void onLetterChanged(String letter) {
        List data = fragment.adapter.dataList;
        // -2 stands for no match in a non-empty list and -1 for an empty or null list; neither
        // value causes a scroll.
        int sectionPosition = -2;
        if (data != null && !data.isEmpty()) {
            // 星标对应列表顶部
            if ("\u2605".equals(letter)) {
                sectionPosition = 0;
            }
            // The loop also runs after the star case. A contact whose letter index equals the star
            // would therefore move the target to that contact, and the first match wins.
            for (int i = 0; i < data.size(); i++) {
                if (AppUtils2.getFirstLetterIndex(((JalreVoContact) data.get(i)).getFullName()).equals(letter)) {
                    sectionPosition = i;
                    break;
                }
            }

        }else{
            sectionPosition = -1;
        }
        if (sectionPosition >= 0) {
            if (fragment.contactRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.contactRecyclerView.getRecyclerView().getLayoutManager();
                // Offset 0 lines the matched row up with the top of the list.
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
