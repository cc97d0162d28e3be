/*
 * Finds one of two views of a RequestPermissionDetailsActivity through Kotlin's Function0: code 0
 * gives the saveLocalContact layout and every other code the checkbox cb.
 */
package app.sendmoney2;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.galviza.jalrevo.send_money.ui.activity.topp.RequestPermissionDetailsActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class RequestPermissionViewFinder implements Function0 {
    // Selects which view this instance looks up.
    public final int classId;
    public final RequestPermissionDetailsActivity activity;

    public RequestPermissionViewFinder(RequestPermissionDetailsActivity requestPermissionDetailsActivity, int classId) {
        this.classId = classId;
        this.activity = requestPermissionDetailsActivity;
    }

    /**
     * The search is repeated on each call, and the result is null if the id is not in the
     * activity's current layout.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RequestPermissionDetailsActivity requestPermissionDetailsActivity = this.activity;
        switch (this.classId) {
            case 0: {
                RequestPermissionDetailsActivity.Companion requestPermissionDetailsLauncher = RequestPermissionDetailsActivity.Companion;
                return (LinearLayout) requestPermissionDetailsActivity.findViewById(ViewIds.saveLocalContact);
            }
            // Any code but 0, for example 1 or -1, selects the checkbox, so the cast requires cb
            // to be a CheckBox.
            default: {
                RequestPermissionDetailsActivity.Companion requestPermissionDetailsLauncher = RequestPermissionDetailsActivity.Companion;
                return (CheckBox) requestPermissionDetailsActivity.findViewById(ViewIds.cb);
            }
        }
    }
}
