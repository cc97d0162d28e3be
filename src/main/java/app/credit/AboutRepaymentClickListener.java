/*
 * Click handler for the two links of a repayment info card: type 0 follows the card's
 * add-bank-card jump data, and any other type follows its phone lock jump data. Each jump passes
 * path, type and params to IntentFactory.jump.
 */
package app.credit;

import android.view.View;

import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.AboutRepaymentCardData;
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.JumpDetailData;
import com.galviza.jalrevo.credit.view.AboutRepaymentInfoView;

import app.util.IntentFactory;

public final class AboutRepaymentClickListener implements View.OnClickListener {
    public final int type;
    public final AboutRepaymentCardData data;

    public AboutRepaymentClickListener(AboutRepaymentCardData aboutRepaymentCardData, int i) {
        this.type = i;
        this.data = aboutRepaymentCardData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The card data is captured at construction, so a click uses the data bound then.
        AboutRepaymentCardData aboutRepaymentCardData = this.data;
        switch (this.type) {
            case 0:
                // The getter is read once per field, and if it returns null, path, type and params
                // all become null, so the call is IntentFactory.jump(null, null, null).
                JumpDetailData addBankCard = aboutRepaymentCardData.getAddBankCard();
                String str = addBankCard != null ? addBankCard.jumpPath : null;
                JumpDetailData addBankCard2 = aboutRepaymentCardData.getAddBankCard();
                String str2 = addBankCard2 != null ? addBankCard2.jumpType : null;
                JumpDetailData addBankCard3 = aboutRepaymentCardData.getAddBankCard();
                IntentFactory.jump(str, str2, addBankCard3 != null ? addBankCard3.jumpParams : null);
                return;
            default:
                // Same null handling as the bank card branch, applied to getAboutPhoneLock.
                JumpDetailData aboutPhoneLock = aboutRepaymentCardData.getAboutPhoneLock();
                String str3 = aboutPhoneLock != null ? aboutPhoneLock.jumpPath : null;
                JumpDetailData aboutPhoneLock2 = aboutRepaymentCardData.getAboutPhoneLock();
                String str4 = aboutPhoneLock2 != null ? aboutPhoneLock2.jumpType : null;
                JumpDetailData aboutPhoneLock3 = aboutRepaymentCardData.getAboutPhoneLock();
                IntentFactory.jump(str3, str4, aboutPhoneLock3 != null ? aboutPhoneLock3.jumpParams : null);
                return;
        }
    }
}
