/*
 * Handles clicks on the state and LGA fields of a P2PPositionSelectorView, with mode 0 for the
 * state field and any other mode for the LGA field. When the needed list is still empty, the click
 * only starts loading and returns, so the user has to tap again once the data is in. Otherwise it
 * opens a PickStateDialogFragment over that list, marks the current choice and sends the pick to
 * an AreaSelectedListener of the same mode.
 */
package app.clicks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.raldarel.RaldaRelApiHolder;
import app.p2pres.P2PStrings;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment;
import com.galviza.jalrevo.raldarel.bean.rsp.AreaBean;
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public final class PositionClickListener implements View.OnClickListener {
    public final P2PPositionSelectorView positionView;
    public final int mode;

    public PositionClickListener(P2PPositionSelectorView p2PPositionSelectorView, int mode) {
        this.mode = mode;
        this.positionView = p2PPositionSelectorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment;
        switch (this.mode) {
            case 0:
                P2PPositionSelectorView p2PPositionSelectorView = this.positionView;
                ArrayList states = p2PPositionSelectorView.states;
                // No dialog is shown on this tap, not even after loadAreas returns.
                if (states.isEmpty()) {
                    p2PPositionSelectorView.loadAreas();
                    return;
                }
                baseDialogFragment = PickStateDialogFragment.Companion.newInstance(
                        new AreaSelectedListener(p2PPositionSelectorView, 0), states,
                        p2PPositionSelectorView.selectedState, "State");
                Context context = p2PPositionSelectorView.context;
                // Showing the dialog needs a FragmentActivity's fragment manager, so with any
                // other context the click does nothing.
                if (context instanceof FragmentActivity) {
                    baseDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "showStateSelectorDialog");
                }
                return;
            default:
                P2PPositionSelectorView p2PPositionSelectorView2 = this.positionView;
                AreaBean areaBean2 = p2PPositionSelectorView2.selectedState;
                Context context2 = p2PPositionSelectorView2.context;
                // An LGA can only be chosen inside a chosen state, so without one the click only
                // shows the p2p_str_please_select_government message.
                if (areaBean2 == null) {
                    ToastUtils.showLong(context2.getString(P2PStrings.p2p_str_please_select_government));
                    return;
                }
                ArrayList arrayList = p2PPositionSelectorView2.lgas;
                if (arrayList.isEmpty()) {
                    // This is the same parent-area query that a state pick starts, and it refills
                    // lgas through AreaQuerySubscriber in mode 1.
                    RaldaRelApiHolder.instance.service.queryAreaByParent(p2PPositionSelectorView2.selectedState.areaCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AreaQuerySubscriber(p2PPositionSelectorView2, 1));
                    return;
                }
                baseDialogFragment = PickStateDialogFragment.Companion.newInstance(
                        new AreaSelectedListener(p2PPositionSelectorView2, 1), arrayList,
                        p2PPositionSelectorView2.selectedArea, "LGA");
                if (context2 instanceof FragmentActivity) {
                    baseDialogFragment.show(((FragmentActivity) context2).getSupportFragmentManager(), "showLGADialog");
                }
                return;
        }
    }
}
