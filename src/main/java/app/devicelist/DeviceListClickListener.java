/*
 * Routes clicks from the device list screen to its activity, with one listener instance per action
 * code fixed at construction. Code 0 and any unknown code refresh the device list, and code 2
 * leaves edit mode. Code 1 enters edit mode: it swaps the edit button for the complete button and
 * switches the adapter into its edit state.
 */
package app.devicelist;

import android.view.View;

import com.galviza.jalrevo.device.ui.activity.DeviceListActivity;
import com.galviza.jalrevo.device.ui.adapter.DeviceList2Adapter;

public final class DeviceListClickListener implements View.OnClickListener {

    public final int action;
    public final DeviceListActivity activity;

    public DeviceListClickListener(DeviceListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final DeviceListActivity activity = this.activity;
        switch (action) {
            case 0: {
                DeviceListActivity.Companion.getClass();
                activity.refreshDeviceList();
                break;
            }
            case 1: {
                View view = activity.editButton;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                View view2 = activity.completeButton;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                DeviceList2Adapter adapter = activity.adapter;
                if (adapter != null) {
                    int stateEdit = DeviceList2Adapter.STATE_EDIT;
                    int state = adapter.state;
                    // animatingCount gets the full item count only when the adapter was not
                    // already in edit state. A repeated click therefore redraws with nothing
                    // animating: with 5 items, the first click from normal state sets 5 and a
                    // second click sets 0.
                    if (stateEdit != state) {
                        adapter.animatingCount = adapter.getItemCount();
                    } else {
                        adapter.animatingCount = 0;
                    }
                    adapter.state = stateEdit;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 2: {
                DeviceListActivity.Companion.getClass();
                activity.exitEditMode();
                break;
            }
            default: {
                DeviceListActivity.Companion.getClass();
                activity.refreshDeviceList();
                break;
            }
        }
    }

}
