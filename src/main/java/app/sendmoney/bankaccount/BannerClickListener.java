/*
 * Opens a banner's jump URL on the bank transfer home through IntentFactory and ActivityUtils,
 * then posts a click statistic. The two branches differ only in the element_name value they send:
 * "1" for id 0 and "2" for any other id. That value is what tells the two clicks apart in the
 * statistics.
 */
package app.sendmoney.bankaccount;

import app.event.EventPoster;
import app.util.IntentFactory;
import app.util.StatisticsUtil;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.send_money.bean.resp.BannerEntranceBean;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.util.ActivityUtils;

public final /* synthetic */ class BannerClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BannerEntranceBean f$0;
    public final /* synthetic */ TransferToBankHomeFragment f$1;

    public /* synthetic */ BannerClickListener(BannerEntranceBean bannerEntranceBean, TransferToBankHomeFragment transferToBankHomeFragment, int i6) {
        this.$r8$classId = i6;
        this.f$0 = bannerEntranceBean;
        this.f$1 = transferToBankHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                String jumpUrl = this.f$0.getJumpUrl();
                if (jumpUrl != null) {
                    // A null or empty jumpUrl ends the click with no navigation and no statistic.
                    // Only a non-empty URL reaches the intent.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        jumpUrl = null;
                    }
                    if (jumpUrl != null) {
                        TransferToBankHomeFragment transferToBankHomeFragment = this.f$1;
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached to a context when the banner is tapped.
                        ActivityUtils.startActivity(IntentFactory.createIntent(transferToBankHomeFragment.requireContext(), jumpUrl));
                        // The event is posted only after startActivity returns, so if navigation
                        // throws, no click is recorded.
                        EventPoster.postEvent("Transfer_ToBank_MonitorBanner_Click", "element_name", "1", StatisticsUtil.getInstance());
                        return;
                    }
                    return;
                }
                return;
            default:
                String jumpUrl2 = this.f$0.getJumpUrl();
                if (jumpUrl2 != null) {
                    if (TextUtils.isEmpty(jumpUrl2)) {
                        jumpUrl2 = null;
                    }
                    if (jumpUrl2 != null) {
                        TransferToBankHomeFragment transferToBankHomeFragment2 = this.f$1;
                        ActivityUtils.startActivity(IntentFactory.createIntent(transferToBankHomeFragment2.requireContext(), jumpUrl2));
                        // Same event name as case 0; only element_name "2" tells this click apart.
                        EventPoster.postEvent("Transfer_ToBank_MonitorBanner_Click", "element_name", "2", StatisticsUtil.getInstance());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
