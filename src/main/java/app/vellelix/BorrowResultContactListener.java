/*
 * Sends the language picked in the preferred-language dialog to the server as a contact update,
 * from the borrow result screen. On confirm it builds a request that carries only the personal
 * info, shows the activity's loading dialog, and hands the response to BorrowResultObserver with
 * selector 3.
 */
package app.vellelix;

import com.galviza.jalrevo.credit.bean.req.OcAddContactReq;
import com.galviza.jalrevo.credit.bean.req.PersonalInfo;
import com.galviza.jalrevo.credit.bean.rsp.SysConfigValue;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity;
import com.galviza.jalrevo.credit.ui.dialog.PreferredLanguageDialog;

import app.cache.CreditRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class BorrowResultContactListener implements PreferredLanguageDialog.OnConfirmLanguageListener {
    public final CLBorrowResultActivity activity;

    public BorrowResultContactListener(CLBorrowResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmLanguage(SysConfigValue sysConfigValue) {
        CLBorrowResultActivity activity = this.activity;
        String str;
        // A null config value and a null key value both fall back to the empty string, so
        // PersonalInfo never receives null.
        if (sysConfigValue == null || (str = sysConfigValue.getKeyValue()) == null) {
            str = "";
        }
        OcAddContactReq ocAddContactReq = new OcAddContactReq(null, null, null, null, null, new PersonalInfo(str));
        activity.showLoadingDialog(true);
        // The call is subscribed on the IO scheduler and observed on the Android main thread, so
        // BorrowResultObserver can touch the activity's views directly.
        CreditRepository.ApiInstanceHolder.getInstance().apiService.addContact(ocAddContactReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BorrowResultObserver(activity, 3));
    }
}
