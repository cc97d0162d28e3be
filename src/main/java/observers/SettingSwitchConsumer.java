package observers;

import com.galviza.jalrevo.account.bean.rsp.SettingSwitchRsp;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.ui.fragment.SettingsFragment;

/**
 * The settings switches of the settings page (asked on every resume): the merchant and login
 * authorization rows show as the server says. Without data the rows keep their state. Either way
 * the loading dialog closes.
 */
public final class SettingSwitchConsumer extends ApiObserver<CommonBeanResult<SettingSwitchRsp>> {
    public final SettingsFragment fragment;

    public SettingSwitchConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonBeanResult<SettingSwitchRsp> result) {
        fragment.showLoading(false);
        SettingSwitchRsp data = result.data;
        if (data == null) {
            return;
        }
        if (fragment.merchantPreference != null) {
            fragment.merchantPreference.setVisible(data.isShowMerchants());
        }
        if (fragment.loginAuthorPreference != null) {
            fragment.loginAuthorPreference.setVisible(data.isShowLoginAuthorization());
        }
    }

    @Override
    public void onError(String errorMsg) {
        fragment.showLoading(false);
    }
}
