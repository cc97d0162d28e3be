/*
 * Click listener that sends a URL from the compensation bean to the model's openUrl. The branch is
 * chosen by linkType, which is fixed at construction.
 */
package app.transfer.ui;

import android.view.View;

import com.galviza.jalrevo.send_money.bean.TransferDetailCompensation;
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel;

public final class SafeguardDetailClickListener implements View.OnClickListener {
    // 1 opens the detail link, any other value the introduction link
    public final int linkType;
    /**
     * Receives the URL and decides how it is opened.
     */
    public final TransferToFastTransferSafeguardProgressModel model;
    /**
     * Held by reference; the URLs are read at click time, not at construction.
     */
    public final TransferDetailCompensation compensation;

    public SafeguardDetailClickListener(TransferToFastTransferSafeguardProgressModel transferToFastTransferSafeguardProgressModel, TransferDetailCompensation transferDetailCompensation, int linkType) {
        this.linkType = linkType;
        this.model = transferToFastTransferSafeguardProgressModel;
        this.compensation = transferDetailCompensation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.linkType) {
            // Case 0 and the default branch run the same call.
            case 0: {
                // Reading Companion initialises the model class before openUrl runs.
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                this.model.openUrl(this.compensation.getIntroduceJumpUrl());
                break;
            }
            case 1: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                this.model.openUrl(this.compensation.getDetailJumpUrl());
                break;
            }
            default: {
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                this.model.openUrl(this.compensation.getIntroduceJumpUrl());
                break;
            }
        }
    }
}
