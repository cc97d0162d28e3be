package contacts.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsListActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources.ids.StringResIds;

/**
 * Row taps of the JalreVo contacts page, as the contacts tab's row listener handles them: a contact
 * without a phone is rejected. With a click_item_action the page opens that route with the
 * contact's phone and name; without one it hands them back to the calling screen and closes.
 */
public final class JalreVoContactsListItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    private final JalreVoContactsListActivity activity;

    public JalreVoContactsListItemClickListener(JalreVoContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder holder) {
        JalreVoContact contact = (JalreVoContact) object;
        if (contact == null) {
            return;
        }
        if (TextUtils.isEmpty(contact.getPhone())) {
            ToastUtils.showLong(StringResIds.ct_invalid_jalrevo_contact);
            return;
        }
        if (!TextUtils.isEmpty(activity.clickItemAction)) {
            ARouter.getInstance().build(activity.clickItemAction)
                    .withString("PHONE_NUMBER", contact.getPhone())
                    .withString("contact_name", contact.getFullName())
                    .navigation(activity);
        } else {
            Intent result = new Intent();
            result.putExtra("PHONE_NUMBER", contact.getPhone());
            result.putExtra("contact_name", contact.getFullName());
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
