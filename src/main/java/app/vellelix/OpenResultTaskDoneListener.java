/*
 * Reacts when the activity's OpenResultTaskView reports that its tasks are finished. The
 * activity's errorView is shown only when allDone is true and accountData carries a non-empty
 * error content; otherwise it is hidden.
 */
package app.vellelix;

import android.text.TextUtils;
import android.widget.TextView;

import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity;
import com.galviza.jalrevo.credit.view.OpenResultTaskView;

import app.view.ViewExtensionsKt;

public final class OpenResultTaskDoneListener implements OpenResultTaskView.taskAllDoneInterface {
    public final CLOpenResultActivity activity;

    public OpenResultTaskDoneListener(CLOpenResultActivity cLOpenResultActivity) {
        this.activity = cLOpenResultActivity;
    }

    @Override
    public final void taskAllDone(boolean allDone) {
        TextView textView = this.activity.errorView.getValue();
        // If errorView's value is null, nothing changes.
        if (textView != null) {
            CLOpenAccountData cLOpenAccountData = this.activity.accountData;
            String errorContent = null;
            if (cLOpenAccountData != null) {
                errorContent = cLOpenAccountData.getErrorContent();
            }
            // TextUtils.isEmpty treats a null errorContent as empty, and that includes the case of
            // missing accountData.
            ViewExtensionsKt.setVisibleOrGone(textView, !TextUtils.isEmpty(errorContent) && allDone);
        }
    }
}
