/*
 * Handles clicks on the invitee list's expand control in two stages. While the adapter's showAll
 * is false, a click sets it and redraws the list. Once it is true, each click asks the activity's
 * presenter for the next page of referral records and disables the expand view. The public fields
 * are filled in by whoever creates the listener, and any that are null are skipped.
 */
package app.referearn2;

import android.view.View;

import app.resources11.IdRes;

import com.galviza.jalrevo.jara_packet.databinding.JpLayoutCsHomepageInviteListBinding;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnInviteesRVAdapter;

import referearn.ReferEarnHomePagePresenter;

public final class ReferEarnInviteesClickListener implements View.OnClickListener {
    public long lastClickTime;

    public ReferEarnHomePageActivity activity;

    public ReferEarnInviteesRVAdapter adapter;

    public View view;

    public JpLayoutCsHomepageInviteListBinding binding;

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so the click is ignored.
        Integer id = view != null? view.getId():null;
        int jp_iv_expand = IdRes.jp_iv_expand;

        if (id != null && id == jp_iv_expand) {
            ReferEarnInviteesRVAdapter adapter = this.adapter;
            if (adapter != null && adapter.showAll) {
                ReferEarnHomePageActivity activity = this.activity;

                if (activity != null) {
                    // Pre-increment stores the new page on the activity before the query, e.g.
                    // pageNo 1 becomes 2, page 2 is requested, and the next click asks for 3.
                    int pageNo = ++activity.pageNo;
                    activity.presenter.queryReferEarnRecords(
                            activity.referEarnId,
                            pageNo,
                            activity.pageSize);
                }

                JpLayoutCsHomepageInviteListBinding it = this.binding;
                if (it != null) {
                    // Disabled even when activity is null and no query was sent.
                    it.expandView.setEnabled(false);
                }
            } else if (adapter != null) {
                adapter.showAll = true;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
