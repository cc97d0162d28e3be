package contacts.ui.callback;

import android.view.View;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsListActivity;
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import com.galviza.jalrevo.util.ToastUtils;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;

/**
 * Fills the JalreVo contacts page from the cached and then the fresh contact list: favourites
 * first, then every contact, as the contacts tab does. The side bar shows only while the full list
 * has contacts.
 */
public final class JalreVoContactsListObserver extends BaseObserver {

    private final JalreVoContactsListActivity activity;

    public JalreVoContactsListObserver(JalreVoContactsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object result) {
        JalreVoContactListResp resp = (JalreVoContactListResp) result;
        if (resp.isSuccess()) {
            if (resp.getData() != null) {
                ArrayList contacts = new ArrayList<>();
                if (resp.getData().getMemberContactsFavouriteList() != null) {
                    contacts.addAll(resp.getData().getMemberContactsFavouriteList());
                }
                if (resp.getData().getMemberContactsList() != null && !resp.getData().getMemberContactsList().isEmpty()) {
                    contacts.addAll(resp.getData().getMemberContactsList());
                    activity.sideBar.setVisibility(View.VISIBLE);
                } else {
                    activity.sideBar.setVisibility(View.GONE);
                }
                JalreVoContactListAdapter adapter = activity.adapter;
                adapter.dataList = contacts;
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String e) {
        ToastUtils.showLong(e);
    }
}
