/*
 * Click listener for a CashBoxTrialCashEntryLayout that records a statistics click event and then
 * opens an activity built from the entry's jumpUrl. The case number fixed at construction chooses
 * the event name. elementName is attached under the key element_name, and the layout supplies the
 * context for the intent.
 */
package app.browse;

import app.util.IntentFactory;
import app.util.StatisticsUtil;

import android.view.View;

import com.galviza.jalrevo.core.bean.rsp.CashBoxTrialCashEntryResp;
import com.galviza.jalrevo.core.ui.widget.CashBoxTrialCashEntryLayout;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.util.ActivityUtils;

// Tracks the go/claim click and opens the entry's jump URL.
public final class TrialCashClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final String elementName;
    public final CashBoxTrialCashEntryResp entryResp;
    public final CashBoxTrialCashEntryLayout layout;

    public TrialCashClickListener(CashBoxTrialCashEntryLayout cashBoxTrialCashEntryLayout, String str, CashBoxTrialCashEntryResp cashBoxTrialCashEntryResp, int i) {
        this.caseIndex = i;
        this.layout = cashBoxTrialCashEntryLayout;
        this.elementName = str;
        this.entryResp = cashBoxTrialCashEntryResp;
    }

    @Override
    public final void onClick(View view) {
        CashBoxTrialCashEntryResp cashBoxTrialCashEntryResp = this.entryResp;
        CashBoxTrialCashEntryLayout cashBoxTrialCashEntryLayout = this.layout;
        String str = this.elementName;
        // 0 tracks JalreVo_TrialCash_Go_Click and every other value tracks
        // JalreVo_TrialCash_Claim_Click. Both branches then open the same jumpUrl, so they differ
        // only in the event name.
        switch (this.caseIndex) {
            case 0:
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("JalreVo_TrialCash_Go_Click").add("element_name", str));
                // jumpUrl is read from the held response at click time, so the intent uses
                // whatever that field holds when the click happens.
                ActivityUtils.startActivity(IntentFactory.createIntent(cashBoxTrialCashEntryLayout.getContext(), cashBoxTrialCashEntryResp.jumpUrl));
                return;
            default:
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("JalreVo_TrialCash_Claim_Click").add("element_name", str));
                ActivityUtils.startActivity(IntentFactory.createIntent(cashBoxTrialCashEntryLayout.getContext(), cashBoxTrialCashEntryResp.jumpUrl));
                return;
        }
    }
}
