/*
 * Handles a dialog answer for one order on the refer-earn home page. On true it opens the
 * comment-add route with the order number, then asks the activity's presenter to reload the home
 * data; on false nothing happens.
 */
package app.jara.refer;

import android.os.Bundle;

import app.drawee.AppUtils2;
import referearn.ReferEarnHomePagePresenter;

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class CommentAddConfirmListener implements RichTextDialog.ConfirmInterface {
    public final ReferEarnHomePageActivity activity;
    /**
     * Fixed when the listener is built, so the dialog reports the order it was created for.
     */
    public final String orderNo;

    public CommentAddConfirmListener(ReferEarnHomePageActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public final void confirm(boolean confirmed) {
        if (confirmed) {
            // Open the comment page for this order, then refresh the home data
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("COMMENT_TYPE", "ReferEarn");
            AppUtils2.jumpToPathWithBundle(bundle, "/coreImpl/comment_add");
            activity.mPresenter.queryReferEarnHome();
        }
    }
}
