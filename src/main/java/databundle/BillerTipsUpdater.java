/*
 * Callback that refreshes the biller tips on the data-bundle home page for the wallet currently
 * selected in the fragment. It reads the fragment's binding each time it runs and does nothing
 * when the binding or its billerTipsInfo view is missing, returning Unit either way.
 */
package databundle;

import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.teller.databinding.QtFragmentBuyBundleHomePageNgContentBinding;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillerTipsUpdater implements Function0 {
    public final DataBundleHomePageNgFragment fragment;

    @Override
    public final Object invoke() {
        QtFragmentBuyBundleHomePageNgContentBinding qtFragmentBuyBundleHomePageNgContentBinding = this.fragment.binding;
        if (qtFragmentBuyBundleHomePageNgContentBinding != null) {
            ModelBillerTipsInfo modelBillerTipsInfo = qtFragmentBuyBundleHomePageNgContentBinding.billerTipsInfo;
            if (modelBillerTipsInfo != null) {
                // getSelectedWallet is called twice, once per field; with no wallet selected both
                // the operator code and name passed to showBillerTips are null, and with a wallet
                // selected they come from that wallet's operatorCode and operatorName.
                MobileWalletResp.MobileWallet selectedWallet = this.fragment.getSelectedWallet();
                String operatorCode = selectedWallet != null ? selectedWallet.operatorCode : null;
                MobileWalletResp.MobileWallet selectedWallet2 = this.fragment.getSelectedWallet();
                modelBillerTipsInfo.showBillerTips(operatorCode, selectedWallet2 != null ? selectedWallet2.operatorName : null);
            }
        }
        return Unit.INSTANCE;
    }

    public BillerTipsUpdater(DataBundleHomePageNgFragment dataBundleHomePageNgFragment) {
        this.fragment = dataBundleHomePageNgFragment;
    }
}
