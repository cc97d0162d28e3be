package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;

import java.util.List;

public interface ContactListContract$IPresenter<T> extends IBasePresenter<T> {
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
