/*
 * Handles clicks on the inter-bank cash-in order detail screen, with the mode fixed at
 * construction. Mode 0 shows a dialog containing the order content's description and a single
 * confirm button. Every other mode turns the content URL into an Intent through IntentFactory and
 * starts it with ActivityUtils.
 */
package app.callbacks2;

import app.util.CommonUtils;
import app.util.IntentFactory;
import app.resources9.ResourceIds;
import app.dialog3.Builder;

import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.core.bean.OrderContentDTO;
import com.galviza.jalrevo.ui.activity.detail.InterBankCashInOrderDetailActivity;
import com.galviza.jalrevo.util.ActivityUtils;

public final class InterBankCashInClickListener implements View.OnClickListener {

    /**
     * 0 shows the description dialog; any other value navigates to contentUrl.
     */
    public final int mode;
    public final InterBankCashInOrderDetailActivity activity;
    public final OrderContentDTO orderContent;

    public InterBankCashInClickListener(InterBankCashInOrderDetailActivity activity, OrderContentDTO orderContent, int flag) {
        this.mode = flag;
        this.activity = activity;
        this.orderContent = orderContent;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Builder builder = new Builder(activity);
                builder.message = orderContent.descValue;
                builder.positiveText = CommonUtils.getStringById(ResourceIds.core_confirm);
                // With no listener attached, the confirm button runs no code of its own from this
                // class.
                builder.positiveListener = null;
                builder.show();
                return;
            }

            default: {
                Intent intent = IntentFactory.create(activity, orderContent.contentUrl);
                ActivityUtils.startActivity(intent);
                return;
            }

        }
    }

}
