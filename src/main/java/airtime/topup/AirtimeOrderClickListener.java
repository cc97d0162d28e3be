/*
 * Click handler that submits one prepared AirtimeOrderAddReq through
 * TopUpAirtimeByNgFragment.placeOrder, with actionId choosing how. Id 0 sends the request
 * unchanged with false as the second argument. Every other id first truncates the amount to whole
 * hundreds and then forwards the request's own verifyNetwork flag. A null request makes either
 * click do nothing.
 */
package airtime.topup;

import android.view.View;

import com.galviza.jalrevo.airtime.bean.req.AirtimeOrderAddReq;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;

public final class AirtimeOrderClickListener implements View.OnClickListener {
    public final int actionId;
    public final TopUpAirtimeByNgFragment fragment;
    public final AirtimeOrderAddReq request;

    public AirtimeOrderClickListener(AirtimeOrderAddReq airtimeOrderAddReq, TopUpAirtimeByNgFragment topUpAirtimeByNgFragment, int i2) {
        this.actionId = i2;
        this.request = airtimeOrderAddReq;
        this.fragment = topUpAirtimeByNgFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so 1, 2 or any other id takes the rounding path.
        switch (this.actionId) {
            case 0:
                TopUpAirtimeByNgFragment topUpAirtimeByNgFragment = this.fragment;
                AirtimeOrderAddReq airtimeOrderAddReq = this.request;
                int i2 = TopUpAirtimeByNgFragment.unsetIndex;
                if (airtimeOrderAddReq != null) {
                    topUpAirtimeByNgFragment.placeOrder(airtimeOrderAddReq, false);
                    return;
                }
                return;
            default:
                TopUpAirtimeByNgFragment topUpAirtimeByNgFragment2 = this.fragment;
                AirtimeOrderAddReq airtimeOrderAddReq2 = this.request;
                int i3 = TopUpAirtimeByNgFragment.unsetIndex;
                if (airtimeOrderAddReq2 != null) {
                    // Round the amount down to a whole multiple of 100
                    long j2 = airtimeOrderAddReq2.amount;
                    // Long division truncates, so 12,345 becomes 12,300 and 99 becomes 0. The
                    // request object is changed in place, so a second click on the same listener
                    // sends 12,300 again.
                    airtimeOrderAddReq2.amount = (j2 / 100) * 100;
                    topUpAirtimeByNgFragment2.placeOrder(airtimeOrderAddReq2, airtimeOrderAddReq2.verifyNetwork);
                    return;
                }
                return;
        }
    }
}
