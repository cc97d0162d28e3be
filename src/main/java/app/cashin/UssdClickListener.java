/*
 * Click handler for ModelUssdInfo. Mode 0 passes the clicked view to the model's static dial
 * method; any other mode copies the USSD number.
 */
package app.cashin;

import android.view.View;

import com.galviza.jalrevo.cash_in.ui.view.ModelUssdInfo;



public final class UssdClickListener implements View.OnClickListener {
    public final int mode;

    public final ModelUssdInfo info;


    public UssdClickListener(final ModelUssdInfo info, final int mode) {
        this.mode = mode;
        this.info = info;

    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ModelUssdInfo.dialButton(this.info, view);
                return;
            default:
                ModelUssdInfo.copyUssdNumber(this.info);
                return;
        }

    }
}
