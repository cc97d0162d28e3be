/*
 * Receives the results of the area queries for a P2PPositionSelectorView, and mode chooses which
 * list gets refreshed. Mode 0 treats the result as a QueryAreaByCountryResp and refills states,
 * while any other mode treats it as a QueryAreaByParentResp and refills lgas. Failures and
 * unsuccessful responses appear as long toasts. In both modes the subscription is handed to the
 * hosting BaseActivity through addSubscription.
 */
package app.clicks;

import android.content.Context;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAreaByCountryResp;
import com.galviza.jalrevo.raldarel.bean.rsp.QueryAreaByParentResp;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class AreaQuerySubscriber extends BaseObserver {
    public final P2PPositionSelectorView positionView;
    /**
     * Use 0 for the country-level state query and any other value for the parent-area query; it
     * must match the response type, or the cast in onSuccess throws ClassCastException.
     */
    public final int mode;

    public AreaQuerySubscriber(P2PPositionSelectorView p2PPositionSelectorView, int mode) {
        this.mode = mode;
        this.positionView = p2PPositionSelectorView;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String str) {
        switch (this.mode) {
            case 0:
                ToastUtils.showLong(str);
                return;
            default:
                ToastUtils.showLong(str);
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                Context context = this.positionView.context;
                // When the context is not a BaseActivity, the disposable is stored nowhere, in
                // either mode.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).addSubscription(disposable);
                    return;
                }
                return;
            default:
                Context context2 = this.positionView.context;
                if (context2 instanceof BaseActivity) {
                    ((BaseActivity) context2).addSubscription(disposable);
                    return;
                }
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                QueryAreaByCountryResp queryAreaByCountryResp = (QueryAreaByCountryResp) obj;
                if (queryAreaByCountryResp.isSuccess()) {
                    P2PPositionSelectorView p2PPositionSelectorView = this.positionView;
                    // Clearing before addAll replaces the list rather than appending to it, so a
                    // repeated query leaves no duplicates; this only updates the list and opens no
                    // dialog.
                    p2PPositionSelectorView.states.clear();
                    p2PPositionSelectorView.states.addAll(queryAreaByCountryResp.data);
                    return;
                }
                // An unsuccessful response leaves the old list in place.
                ToastUtils.showLong(queryAreaByCountryResp.getRespMsg());
                return;
            default:
                QueryAreaByParentResp queryAreaByParentResp = (QueryAreaByParentResp) obj;
                if (queryAreaByParentResp.isSuccess()) {
                    P2PPositionSelectorView p2PPositionSelectorView2 = this.positionView;
                    p2PPositionSelectorView2.lgas.clear();
                    p2PPositionSelectorView2.lgas.addAll(queryAreaByParentResp.data);
                    return;
                }
                ToastUtils.showLong(queryAreaByParentResp.getRespMsg());
                return;
        }
    }
}
