/*
 * Row-click listener for contact lists; it casts the clicked item to JalreVoContact and does
 * nothing more.
 */
package app.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class ContactItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    @Override
    public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder viewHolder) {
        // The cast throws ClassCastException if the adapter holds something other than a contact.
        JalreVoContact jalreVoContact = (JalreVoContact) object;
    }
}
