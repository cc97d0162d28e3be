/*
 * Lazy view lookup for the network trace screen: each instance returns one view of the activity,
 * picked by an action code, through findViewById each time it is invoked.
 */
package app.debug;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.jalrevo.ui.activity.test.NetworkTraceActivity;

import kotlin.jvm.functions.Function0;

import app.resources12.ViewIds;

public final class NetworkTraceViewGetter
implements Function0 {
    /**
     * 0 trace list, 1 refresh layout, 2 speed label, 3 trace switch; any other value gives the
     * title.
     */
    public final int action;
    public final NetworkTraceActivity activity;

    public NetworkTraceViewGetter(NetworkTraceActivity networkTraceActivity, int n10) {
        this.action = n10;
        this.activity = networkTraceActivity;
    }

    @Override
    public final Object invoke() {
        NetworkTraceActivity networkTraceActivity = this.activity;
        // Each call searches the activity's views again; nothing is cached here.
        switch (this.action) {
            case 0: {
                return (RecyclerView)networkTraceActivity.findViewById(ViewIds.traceList);
            }
            case 1: {
                return (SwipeRefreshLayout)networkTraceActivity.findViewById(ViewIds.refreshLayout);
            }
            case 2: {
                return (TextView)networkTraceActivity.findViewById(ViewIds.tvSpeed);
            }
            case 3: {
                return (AppCompatCheckBox)networkTraceActivity.findViewById(ViewIds.switchTrace);
            }
        }
        // Fallback for any action outside 0 to 3.
        return (TextView)networkTraceActivity.findViewById(ViewIds.tvTitle);
    }
}
