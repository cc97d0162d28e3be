/*
 * Click handler for TradeRecordDetailActivity that opens a url from a trade record detail through
 * IntentFactory. Position 0 uses the detail button's jump url, and any other position uses the
 * levy-fee jump url.
 */
package app.send.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp;
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import app.util.IntentFactory;

public final class TradeDetailClickListener implements View.OnClickListener {
    public final int position;
    public final TradeRecordDetailActivity activity;
    public final TradeRecordDetailResp.RecordDetail detail;

    public TradeDetailClickListener(TradeRecordDetailActivity activity, TradeRecordDetailResp.RecordDetail detail, int position) {
        this.position = position;
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        TradeRecordDetailResp.RecordDetail detail = this.detail;
        switch (position) {
            case 0:
                {
                    TradeRecordDetailActivity.Companion companion = TradeRecordDetailActivity.Companion;
                    Intent intent = IntentFactory.createIntent(context, detail.getDetailBtnJumpUrl());
                    // A url that createIntent cannot map yields null, and the click does nothing.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    TradeRecordDetailActivity.Companion companion = TradeRecordDetailActivity.Companion;
                    // This branch launches through ActivityUtils.startActivity instead of
                    // context.startActivity.
                    ActivityUtils.startActivity(IntentFactory.createIntent(context, detail.getCsLevyFeeJumpUrl()));
                    return;
                }
        }
    }
}
