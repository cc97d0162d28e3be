package contacts.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.contacts.ui.activity.ContactProfileActivity;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsSearchActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * Row taps of the JalreVo contacts search page: the tapped contact's profile opens, as the other
 * contact lists open it.
 */
public final class JalreVoContactsSearchItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    private final JalreVoContactsSearchActivity activity;

    public JalreVoContactsSearchItemClickListener(JalreVoContactsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder holder) {
        ContactProfileActivity.start(activity, (JalreVoContact) object);
    }
}
