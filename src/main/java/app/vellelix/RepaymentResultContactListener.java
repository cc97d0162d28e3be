/*
 * Sends the language picked in the preferred-language dialog to the server as a contact update,
 * from the repayment result screen. On confirm it builds a request that carries only the personal
 * info, shows the loading dialog, and hands the response to RepaymentResultObserver with selector
 * 2 on the main thread.
 */
package app.vellelix;

import com.galviza.jalrevo.credit.bean.req.OcAddContactReq;
import com.galviza.jalrevo.credit.bean.req.PersonalInfo;
import com.galviza.jalrevo.credit.bean.rsp.SysConfigValue;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity;
import com.galviza.jalrevo.credit.ui.dialog.PreferredLanguageDialog;

import app.cache.CreditRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RepaymentResultContactListener implements PreferredLanguageDialog.OnConfirmLanguageListener {
    public final CLRepaymentResultActivity activity;

    public RepaymentResultContactListener(CLRepaymentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmLanguage(SysConfigValue sysConfigValue) {
        int i = CLRepaymentResultActivity.DEFAULT_STATUS;
        CLRepaymentResultActivity activity = this.activity;
        String str;
        // A null config value and a null key value both become the empty string before
        // PersonalInfo is built.
        if (sysConfigValue == null || (str = sysConfigValue.getKeyValue()) == null) {
            str = "";
        }
        OcAddContactReq ocAddContactReq = new OcAddContactReq(null, null, null, null, null, new PersonalInfo(str));
        activity.showLoadingDialog(true);
        // The request runs on the IO scheduler, and the observer is called on the Android main
        // thread so it can update the activity.
        CreditRepository.ApiInstanceHolder.getInstance().apiService.addContact(ocAddContactReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RepaymentResultObserver(activity, 2));
    }
}
