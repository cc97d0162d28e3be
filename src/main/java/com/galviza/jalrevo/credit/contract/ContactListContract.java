package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import java.util.List;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface ContactListContract {
    interface IView extends IBaseView {
        /**
         * The keyword used for the query is passed in alongside the response, so the view can match a
         * reply to its input.
         */
        void showQueryMemberByKeyword(QueryMemberByKeywordResp resp, String keyword);
        void showQueryMemberDetail(QueryMemberDetailResp resp, String jalrevoAccount);
        void showQueryMemberDetailError(String msg);
        void showRecipientListResp(RecipientListResp resp);
        void showRecipientListRespError(String msg);
        void showLikeQueryRecipients(List<RecipientListResp.RecipientBean> list);
        /**
         * Reports the deletion outcome as a flag plus a message, not through a separate error
         * callback.
         */
        void showDeleteRecipientResult(boolean success, String msg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        /**
         * pageNumber and pageSize select one page of recipients.
         */
        void queryRecipientList(int pageNumber, int pageSize);
        void queryMemberDetailByPhone(String phoneNumber);
        void queryMemberDetailByKeyword(String jalrevoAccount);
        /**
         * Searches within a recipient list supplied by the caller.
         */
        void queryRecipientLike(String keyword, List<RecipientListResp.RecipientBean> list);
        void deleteRecipient(String accountNo);
    }
}
