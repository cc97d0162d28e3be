/*
 * Reacts to a tap on a member contact. A contact without a phone number is rejected with a toast,
 * and a tracking event is posted when the fragment was opened with a specific keyword. The number
 * is then either returned to the calling activity or posted on the EventBus.
 */
package contacts.ui.callback;

import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources.ids.StringResIds;

import org.greenrobot.eventbus.EventBus;

public final class JalreVoContactsItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    private final JalreVoContactsListFragment fragment;

    public JalreVoContactsItemClickListener(JalreVoContactsListFragment jalreVoContactsListFragment) {
        fragment = jalreVoContactsListFragment;
    }



    @Override
    public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder holder) {
        JalreVoContact contact = (JalreVoContact) object;
        // A null item is ignored silently.
        if (null != contact) {

            if (TextUtils.isEmpty(contact.getPhone())) {
                ToastUtils.showLong(StringResIds.ct_invalid_jalrevo_contact);
                return;
            }
            // The event with code 400 is posted in addition to the selection below, not instead of
            // it.
            if (fragment.keyword.equals("to_jalrevo_contact_information_page_element_click")) {
                EventBus.getDefault().post(new MessageEvent(400,
                        new String[]{"Jalrevo Contacts", "\u9009\u62e9\u7528\u6237"}));
            }

            // In sortable mode the phone goes into both the PHONE_NUMBER and result extras, and
            // the activity finishes with RESULT_OK. Otherwise event 384 carries the number after
            // prependUserPhonePrefix and the screen stays open.
            if (fragment.sortable) {
                Intent subPayIntent = new Intent();
                subPayIntent.putExtra("PHONE_NUMBER", contact.getPhone());
                subPayIntent.putExtra("contact_name", contact.getFullName());
                subPayIntent.putExtra("result",contact.getPhone());
                fragment.requireActivity().setResult(Activity.RESULT_OK, subPayIntent);
                fragment.requireActivity().finish();
            } else {
                EventBus.getDefault().post(new MessageEvent(384, CommonUtils.prependUserPhonePrefix(contact.getPhone())));
            }
        }

    }

}
