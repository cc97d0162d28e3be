package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp;
import com.galviza.jalrevo.send_money.bean.resp.InviteBonusResp;

import java.util.List;

/**
 * The phone contacts list: the contacts (members and not), a local search, the invite bonus and
 * the member lookup before sending money.
 */
public interface LocalContactsListContract {

    interface IView extends IBaseView {
        void showPhoneContactResp(QueryPhoneContactResp queryPhoneContactResp);

        void showLikeQueryPhoneContactList(List<QueryPhoneContactResp.PhoneContact> phoneContacts);

        void showInviteBonus(InviteBonusResp invite);

        void showContactError(String respMsg);

        void showQueryMemberDetail(QueryMemberDetailResp resp);

        void showQueryMemberDetailError(String errorMsg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryPhoneContact();
    }
}
