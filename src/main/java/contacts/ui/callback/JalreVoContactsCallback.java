/*
 * Handles the member contact-list reply for JalreVoContactsListFragment. On success with data it
 * builds one list with favourites first and regular contacts after, gives that list to the
 * adapter, and shows or hides the search view and side bar depending on whether regular contacts
 * exist. A failed reply shows its message, and the loading dialog is dismissed in every case.
 */
package contacts.ui.callback;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter;
import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import app.resources.ids.StringResIds;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class JalreVoContactsCallback extends BaseObserver {

    private final JalreVoContactsListFragment fragment;

    public JalreVoContactsCallback(JalreVoContactsListFragment jalreVoContactsListFragment) {
        fragment = jalreVoContactsListFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addSubscription(d);
    }

    @Override
    public void onSuccess(Object result) {
        JalreVoContactListResp resp = (JalreVoContactListResp) result;
        fragment.showLoadingDialog(false);
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                // Example: 2 favourites and 5 regular contacts give a 7-item list, with the
                // favourites at positions 0 and 1.
                ArrayList favourite = new ArrayList<>();
                if (resp.getData().getMemberContactsFavouriteList() != null &&
                        !resp.getData().getMemberContactsFavouriteList().isEmpty()) {
                    favourite.addAll(resp.getData().getMemberContactsFavouriteList());
                }

                if (resp.getData().getMemberContactsList() != null && !resp.getData().getMemberContactsList().isEmpty()) {
                    // fragment.contacts keeps only the regular contacts, without the favourites
                    // that the adapter also shows.
                    fragment.contacts = resp.getData().getMemberContactsList();
                    favourite.addAll(resp.getData().getMemberContactsList());
                    fragment.searchView.setVisibility(View.VISIBLE);
                    fragment.sideBar.setVisibility(View.VISIBLE);
                } else {
                    //无联系人时显示空页面
                    ModelEmptyView emptyView = new ModelEmptyView(
                            fragment.getContext());
                    emptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_jalrevo_contacts);
                    emptyView.messageTv.setText(StringResIds.ct_no_information);
                    fragment.contactRecyclerView.setEmptyView(emptyView);
                    // Without regular contacts the search view and letter side bar are hidden,
                    // even if favourites are still listed.
                    fragment.searchView.setVisibility(View.GONE);
                    fragment.sideBar.setVisibility(View.GONE);
                }
                JalreVoContactListAdapter adapter = fragment.adapter;
                // The adapter's list is replaced by the new one rather than filled in place. A
                // successful reply with null data leaves the list and the UI untouched and shows
                // no message.
                adapter.dataList = favourite;
                adapter.notifyDataSetChanged();
            }
        }else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String e) {
        fragment.showLoadingDialog(false);
        ToastUtils.showLong(e);
    }


}
