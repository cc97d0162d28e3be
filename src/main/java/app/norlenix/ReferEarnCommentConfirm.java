/*
 * On a positive answer in the rich text dialog, opens the add comment screen for the stored order
 * number with comment type ReferEarn, then reloads the withdraw list from its first page.
 */
package app.norlenix;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment;

public final class ReferEarnCommentConfirm implements RichTextDialog.ConfirmInterface {
    public final String orderNo;
    public final ReferEarnWithdrawListFragment fragment;

    public ReferEarnCommentConfirm(String orderNo, ReferEarnWithdrawListFragment fragment) {
        this.orderNo = orderNo;
        this.fragment = fragment;
    }

    @Override
    public final void confirm(boolean yes) {
        if (yes) {
            ARouter.getInstance().build("/coreImpl/comment_add").withString("orderNo", this.orderNo).withString("COMMENT_TYPE", "ReferEarn").navigation();
            // Resetting pageNo before the call makes loadWithdrawList start again from page 1.
            this.fragment.pageNo = 1;
            ReferEarnWithdrawListFragment it = this.fragment;
            it.loadWithdrawList();
        }
    }
}
