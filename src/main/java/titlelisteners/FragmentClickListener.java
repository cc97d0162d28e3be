package titlelisteners;

import android.view.View;

import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivityBackup;

import app.resources12.ViewIds;
import app.util.CommonUtils;

/**
 * Taps of the refund detail page's title area. Kind 2, the share button: the button is hidden
 * while the receipt (the title area and the page's scroll view) is drawn to a file named after the
 * order; the page's onComplete shows it again and opens the share page.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public static final int KIND_SHARE = 2;

    public final RefundStatementDetailActivityBackup activity;
    public final int kind;

    public FragmentClickListener(RefundStatementDetailActivityBackup activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == KIND_SHARE) {
            activity.titleInfo.downloadIcon.setVisibility(View.INVISIBLE);
            CommonUtils.downloadFile(activity.orderNo, activity, activity.titleInfo, activity.findViewById(ViewIds.scrollView));
        }
    }
}
