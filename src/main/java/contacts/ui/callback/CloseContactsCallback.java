/*
 * Handles the reply to a family-account query for CloseContactsFragment. A successful reply with
 * data replaces the fragment's contact list and refreshes its adapter, any other reply shows a
 * toast, and the empty layout is then switched on or off from the adapter's own dataList.
 */
package contacts.ui.callback;

import android.view.View;

import com.galviza.jalrevo.contacts.ui.fragment.CloseContactsFragment;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.QueryFamilyAccountRspV2;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * CloseContactsFragment使用的请求回调
 */
public  final class CloseContactsCallback extends BaseObserver {

    private final CloseContactsFragment fragment;

    public CloseContactsCallback(CloseContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addSubscription(d);
    }

    @Override
    public void onSuccess(Object o) {
        QueryFamilyAccountRspV2 resp = (QueryFamilyAccountRspV2) o;
        boolean hasData = false;
        if (resp.isSuccess()) {
            if (resp.data != null) {
                fragment.contacts.clear();
                fragment.contacts.addAll(resp.data.list);
                fragment.adapter.notifyDataSetChanged();
                hasData = true;
            }
        }
        // This is reached both for a failed reply and for a successful one whose data is null, and
        // both cases show the server's message.
        if (!hasData) {
            ToastUtils.showShort(resp.getRespMsg());
        }
        // 列表为空时显示空页面
        List data = fragment.adapter.dataList;
        fragment.emptyLayout.setVisibility(data != null && !data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(String e) {
        ToastUtils.showShort(e);
        // On failure the empty layout is shown even if contacts from an earlier load are still
        // listed.
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }


}
