/*
 * Provides the last-protocol screen's views through Kotlin no-argument functions, each instance
 * bound to one view by its index. Every invoke() searches the activity again.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcLastProtocolActivity;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcLastProtocolViewFinder implements Function0 {
    /**
     * Values 0 through 3 name views. Any other value gives the title bar.
     */
    public final int index;
    public final OcLastProtocolActivity activity;

    public OcLastProtocolViewFinder(OcLastProtocolActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (Button) this.activity.findViewById(ViewIds.confirm_bt);
            case 1:
                // A ConstraintLayout Group controls the visibility of the views it references; it
                // does not contain them.
                return (Group) this.activity.findViewById(ViewIds.protocol_group);
            case 2:
                return (TextView) this.activity.findViewById(ViewIds.proto_tv);
            case 3:
                return (CheckBox) this.activity.findViewById(ViewIds.proto_cb);
            default:
                return (PpTitleBar) this.activity.findViewById(ViewIds.titleBar);
        }
    }
}
