/*
 * Both presenter actions run through AppUtils2.launchSuspendRequest with this presenter, the view,
 * a query object, a PersonalInfoCallback and a SwitchFunction. The callback is built with 0 for
 * the personal info query and 1 for the name-update limit query, and the two calls differ in their
 * final flag.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.ui.mvp.contract.PersonalActivityContract;

import app.common.prefs.AppUtils2;
import app.sendmoney.bankaccount.SwitchFunction;

public final class PersonalActivityPresenter extends BaseMvpPresenter<PersonalActivityContract.View> implements PersonalActivityContract.Presenter {
    @Override // com.galviza.jalrevo.ui.mvp.contract.PersonalActivityContract.Presenter
    public final void loadPersonalInfo() {
        common.AppUtils2.launchSuspendRequest(this, this.view, new CurMemberInfoQuery(), new PersonalInfoCallback(this, 0), new SwitchFunction(6), false, false);
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.PersonalActivityContract.Presenter
    public final void checkUpdateNameLimit() {
        common.AppUtils2.launchSuspendRequest(this, this.view, new NameUpdateLimitQuery(), new PersonalInfoCallback(this, 1), new SwitchFunction(7), false, true);
    }
}
