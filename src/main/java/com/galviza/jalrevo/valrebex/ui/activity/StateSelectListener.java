/*
 * Receives the state picked in PickStateDialogFragment. It stores the state as the activity's
 * selectedState and shows its name in the activity's state name view. The area arrives untyped and
 * is cast to GetBeforeOrderResp.StateInfo, so the dialog must deliver that type.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.TextView;

import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment;
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp;

public final class StateSelectListener implements PickStateDialogFragment.OnAreaSelectedListener {
    public final SelectStateActivity activity;

    public StateSelectListener(SelectStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(Object area) {
        GetBeforeOrderResp.StateInfo stateInfo = (GetBeforeOrderResp.StateInfo) area;
        SelectStateActivity activity = this.activity;
        // The field is written first, so a later SelectStateResultRunnable returns this state.
        activity.selectedState = stateInfo;
        TextView stateNameView = activity.getStateNameView();
        GetBeforeOrderResp.StateInfo selectedState = activity.selectedState;
        // If the selection is null, the name view is set to null and shows no text.
        stateNameView.setText(selectedState != null ? selectedState.getStateName() : null);
    }
}
