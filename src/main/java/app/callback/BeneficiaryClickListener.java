/*
 * Handles taps on rows of the beneficiary list for the fragment it is built with. A tap closes the
 * hosting activity with the picked recipient's phone and nickname as an OK result. A delete drops
 * the recipient from the fragment's local list and asks the fragment's presenter to delete it by
 * id.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.BeneficiariesListFragment;

import app.credit.repay.ContactListPresenter;

import java.util.List;

/**
 * Returns a picked beneficiary to the calling screen, or deletes one.
 */
public final class BeneficiaryClickListener implements ContactListAdapter.ItemViewOnClickListener {
    /**
     * Owner fragment; it supplies the activity to finish, the recipient list and the presenter.
     */
    public final BeneficiariesListFragment fragment;

    public BeneficiaryClickListener(BeneficiariesListFragment beneficiariesListFragment) {
        this.fragment = beneficiariesListFragment;
    }

    /**
     * The pick goes back as an activity result. The extra keys must match what the receiving
     * screen reads.
     */
    @Override // com.galviza.jalrevo.credit.ui.adapter.ContactListAdapter.ItemViewOnClickListener
    public final void OnItemViewOnClick(int index, RecipientListResp.RecipientBean bean, RecyclerView.ViewHolder viewHolder) {
        Intent intent = new Intent();
        intent.putExtra("PHONE_NUMBER", bean.getRecipientPhone());
        intent.putExtra("contact_name", bean.getRecipientNickname());
        BaseFragment base = this.fragment;
        // setResult has to run before finish, because the result is handed back when the activity
        // finishes.
        base.getActivity().setResult(Activity.RESULT_OK, intent);
        base.getActivity().finish();
    }

    @Override // com.galviza.jalrevo.credit.ui.adapter.ContactListAdapter.ItemViewOnClickListener
    public final void onDelete(int i, RecipientListResp.RecipientBean recipientBean) {
        BeneficiariesListFragment beneficiariesListFragment = this.fragment;
        List arrayList = beneficiariesListFragment.recipientList;
        // The local list may not be loaded yet; the delete request below is still sent when it is
        // null. List.remove matches by equals and takes out only the first match.
        if (arrayList != null) {
            arrayList.remove(recipientBean);
        }
        ((ContactListPresenter) beneficiariesListFragment.presenter).deleteRecipient(recipientBean.getRecipientId());
    }
}
