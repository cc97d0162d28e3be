/*
 * Click listener that opens a banner's jump URL from the transfer home fragment and then logs a
 * click event. Both variants read the URL from the bean and treat a null or empty URL as nothing
 * to do. Otherwise they build an intent from the fragment's context, start it with the fragment's
 * activity and track the same event name. Variant 0 records element_name "1" and any other variant
 * records "2", so the two banner slots stay apart in the statistics.
 */
package jalrevo.send_money.callbacks;

import app.event.EventPoster;
import app.util.IntentFactory;
import app.util.StatisticsUtil;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.send_money.bean.resp.BannerEntranceBean;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;
import com.galviza.jalrevo.util.ActivityUtils;

public final class BannerEntranceClickListener implements View.OnClickListener {

    public final int variant;
    public final BannerEntranceBean bean;
    public final TransferToJalreVoHomeFragment fragment;

    public BannerEntranceClickListener(BannerEntranceBean bannerEntranceBean, TransferToJalreVoHomeFragment transferToJalreVoHomeFragment, int i) {
        this.variant = i;
        this.bean = bannerEntranceBean;
        this.fragment = transferToJalreVoHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.variant) {
            case 0:
                BannerEntranceBean bannerEntranceBean = this.bean;
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment = this.fragment;
                String jumpUrl = bannerEntranceBean.getJumpUrl();
                // Null and empty URLs both end up as null, so a banner without a link turns the
                // click into a no-op with no event logged.
                if (jumpUrl == null) {
                    str = null;
                } else {
                    str = TextUtils.isEmpty(jumpUrl) ? null : jumpUrl;
                }
                if (str != null) {
                    // requireContext throws when the fragment is not attached to a context. In
                    // that case the event below is not tracked either.
                    ActivityUtils.startActivity(transferToJalreVoHomeFragment.getActivity(), IntentFactory.createIntent(transferToJalreVoHomeFragment.requireContext(), str));
                    EventPoster.trackEvent("Transfer_ToJalreVo_SeeWho_Click", "element_name", "1", StatisticsUtil.getInstance());
                    return;
                }
                return;
            default:
                BannerEntranceBean bannerEntranceBean2 = this.bean;
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment2 = this.fragment;
                String jumpUrl2 = bannerEntranceBean2.getJumpUrl();
                if (jumpUrl2 == null) {
                    str = null;
                } else {
                    str = TextUtils.isEmpty(jumpUrl2) ? null : jumpUrl2;
                }
                if (str != null) {
                    ActivityUtils.startActivity(transferToJalreVoHomeFragment2.getActivity(), IntentFactory.createIntent(transferToJalreVoHomeFragment2.requireContext(), str));
                    EventPoster.trackEvent("Transfer_ToJalreVo_SeeWho_Click", "element_name", "2", StatisticsUtil.getInstance());
                    return;
                }
                return;
        }
    }
}
