/*
 * Reacts to a tap on a device contact. A number that is not all digits after trimming and removing
 * spaces is rejected, and a tracking event may be posted. The number is then returned to the
 * calling activity or posted on the EventBus.
 */
package contacts.ui.callback;

import app.resources.ids.StringResIds;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class MobileContactsItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener{

    private final MobileContactsListFragment fragment;

    public MobileContactsItemClickListener(MobileContactsListFragment mobileContactsListFragment) {
        fragment = mobileContactsListFragment;
    }



    @Override
    public void OnItemViewOnClick(View itemView, Object o, RecyclerView.ViewHolder holder) {
        JalreVoContact contact = (JalreVoContact) o;
        String phone = contact.getPhone();
        // Example: "138 0013 8000" passes, while a number containing + or - is rejected. The value
        // passed on below is the raw getPhone() string, spaces included.
        if (!TextUtils.isDigitsOnly(phone
                .trim().replace(" ",""))) { //非数字的电话号码
            ToastUtils.showLong(StringResIds.ct_invalid_mobile_number);
            return;
        }
        if (fragment.searchKeyword.equals("to_jalrevo_contact_information_page_element_click")) {
            EventBus.getDefault().post(new MessageEvent(400,
                    new String[]{"Local Contacts", "\u9009\u62e9\u7528\u6237"}));
        }
        // Unlike the member-contact listener, only PHONE_NUMBER and contact_name are set here,
        // with no result extra.
        if (fragment.sortable) {
            Intent intent = new Intent();
            intent.putExtra("PHONE_NUMBER", contact.getPhone());

            intent.putExtra("contact_name", contact.getFullName());
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        } else {
            EventBus.getDefault().post(new MessageEvent(384, CommonUtils.prependUserPhonePrefix(contact.getPhone())));
        }
    }
}
