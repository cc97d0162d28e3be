/*
 * Lazy view lookup for the log test screen: returns one of four views of the activity, picked by
 * an action code, through findViewById each time it is invoked.
 */
package app.debug;

import android.widget.Button;
import android.widget.TextView;

import com.galviza.jalrevo.ui.activity.test.PPLogTestActivity;

import kotlin.jvm.functions.Function0;

import app.resources12.ViewIds;

public final class PPLogTestViewGetter
implements Function0 {
    /**
     * 0 read log label, 1 and 2 two buttons; any other value gives the clear view.
     */
    public final int action;
    public final PPLogTestActivity activity;

    public PPLogTestViewGetter(PPLogTestActivity pPLogTestActivity, int n10) {
        this.action = n10;
        this.activity = pPLogTestActivity;
    }

    @Override
    public final Object invoke() {
        PPLogTestActivity pPLogTestActivity = this.activity;
        switch (this.action) {
            case 0: {
                int n10 = PPLogTestActivity.defaultCode;
                return (TextView)pPLogTestActivity.findViewById(ViewIds.tvReadLog);
            }
            case 1: {
                int n11 = PPLogTestActivity.defaultCode;
                return (Button)pPLogTestActivity.findViewById(ViewIds.btn4);
            }
            case 2: {
                int n12 = PPLogTestActivity.defaultCode;
                return (Button)pPLogTestActivity.findViewById(ViewIds.btn2);
            }
        }
        // Reached for every action other than 0, 1 and 2.
        int n13 = PPLogTestActivity.defaultCode;
        return (TextView)pPLogTestActivity.findViewById(ViewIds.clear);
    }
}
