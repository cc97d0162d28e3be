/*
 * Handles the recent-recipients response for TransferToMobilePresenter. A successful response is
 * converted entry by entry into QueryMemberDetailResp.Data objects, the same shape the
 * member-detail lookups produce, and the whole list is handed to the view in one call. Failures
 * and unsuccessful responses show a long toast instead of reaching the view.
 */
package app.sendmoney;

import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.contract.TransferToMobileContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class RecipientsObserver extends BaseObserver {
    public final TransferToMobilePresenter presenter;

    public RecipientsObserver(TransferToMobilePresenter transferToMobilePresenter) {
        this.presenter = transferToMobilePresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String str) {
        // Transport or server failures only show the message as a long toast; the view is not
        // notified.
        ToastUtils.showLong(str);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        // Registers the request's disposable with the presenter, as MemberQueryObserver does.
        this.presenter.addSubscription(disposable);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        RecipientListResp recipientListResp = (RecipientListResp) obj;
        if (recipientListResp.isSuccess()) {
            List<RecipientListResp.RecipientBean> data = recipientListResp.getData();
            // A null or empty list ends here, so the view gets no call at all rather than an empty
            // list.
            if (data == null || data.isEmpty()) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (RecipientListResp.RecipientBean recipientBean : data) {
                QueryMemberDetailResp.Data data2 = new QueryMemberDetailResp.Data();
                data2.nickName = recipientBean.getRecipientNickname();
                data2.firstName = recipientBean.getRecipientFirstName();
                data2.lastName = recipientBean.getRecipientLastName();
                // fullName is filled only when both names are non-empty: first "Ana" and last
                // "Cruz" give "Ana Cruz", while an empty last name gives an empty fullName rather
                // than "Ana".
                data2.fullName = (TextUtils.isEmpty(data2.firstName) || TextUtils.isEmpty(data2.lastName)) ? "" : data2.firstName + " " + data2.lastName;
                data2.headPortrait = recipientBean.getRecipientHeadImage();
                data2.userEmail = recipientBean.getUserEmail();
                data2.memberId = recipientBean.getRecipientMemberId();
                data2.phone = recipientBean.getRecipientPhone();
                data2.createTime = recipientBean.getCreateTime();
                data2.authen = recipientBean.isAuther();
                data2.jalreVoTag = recipientBean.getJalreVoTag();
                data2.facebookName = recipientBean.getFacebookName();
                data2.accountTierTips = recipientBean.getAccountTierTips();
                data2.mobileMoneyAccountTier = recipientBean.getMobileMoneyAccountTier();
                data2.agentMemberId = recipientBean.getAgentMemberId();
                data2.accountNo = recipientBean.getAccountNo();
                data2.keywordType = recipientBean.getKeywordType();
                data2.ppAccountNo = recipientBean.getPpAccountNo();
                // Every converted recipient gets businessType 2, a value the recipient fields do
                // not supply.
                data2.businessType = 2;
                arrayList.add(data2);
            }
            // The view is read after the loop and may be null, in which case the converted list is
            // dropped.
            IBaseView iBaseView = (IBaseView) this.presenter.view;
            if (iBaseView != null) {
                ((TransferToMobileContract.IView) iBaseView).showRecipientsResp(arrayList);
                return;
            }
            return;
        }
        // Reached only when isSuccess is false; the server's respMsg is shown instead of the list.
        ToastUtils.showLong(recipientListResp.getRespMsg());
    }
}
