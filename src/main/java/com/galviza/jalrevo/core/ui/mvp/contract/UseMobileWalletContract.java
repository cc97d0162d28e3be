package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.bean.MobileWalletNameResp;

/**
 * Paying into a mobile wallet: the wallets of the number's telecom operator and the name on the
 * wallet.
 */
public interface UseMobileWalletContract {

    interface IView extends IBaseView {
        void showError(String msg);

        void showTelecomOperatorResp(MobileWalletResp resp);

        void showMobileWalletName(MobileWalletNameResp result);
    }
}
