package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;

import java.util.List;

/**
 * Finding the JalreVo user to send to or ask from: by phone, by keyword, or among the recent
 * recipients.
 */
public interface TransferToMobileContract {

    interface IView extends IBaseView {
        void showQueryMemberDetail(QueryMemberDetailResp response, String phone);

        void showQueryMemberByKeyword(QueryMemberByKeywordResp response, String searchKey);

        void showQueryMemberDetailError(String errorMsg);

        void showRecipientsResp(List<QueryMemberDetailResp.Data> members);

        void getTransferConfig(CommonBeanResult<?> resp);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryMemberDetailByPhone(String phone);

        void queryMemberDetailByKeyword(String keyword, int keywordType);

        void queryRecipients(int recipientType, int num);
    }
}
