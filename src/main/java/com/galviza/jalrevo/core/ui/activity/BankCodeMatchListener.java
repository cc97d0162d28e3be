/*
 * On click, matches the bank code from a card check against the activity's loaded bank list and,
 * on a hit, makes that bank the selected one and shows it in the bank item. Whatever the lookup
 * yields, it then asks the activity to check the card binding limit.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp;

import java.util.Iterator;
import java.util.List;

public final class BankCodeMatchListener implements View.OnClickListener {
    public final BindNewBankAccountActivity activity;
    public final CheckBankCardInfoRsp claimInfo;

    public BankCodeMatchListener(BindNewBankAccountActivity bindNewBankAccountActivity, CheckBankCardInfoRsp checkBankCardInfoRsp) {
        this.activity = bindNewBankAccountActivity;
        this.claimInfo = checkBankCardInfoRsp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.claimInfo.data.bankCode;
        BindNewBankAccountActivity bindNewBankAccountActivity = this.activity;
        BankInfo bankInfo = null;
        List<BankInfo> list = bindNewBankAccountActivity.bankList;
        // Look up the bank whose code matches the checked card
        if (list != null && !TextUtils.isEmpty(str)) {
            Iterator<BankInfo> it = bindNewBankAccountActivity.bankList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BankInfo next = it.next();
                // The comparison is exact and case-sensitive, and the loop stops at the first
                // match, so a duplicate code later in the list is never reached.
                if (next.bankCode.equals(str)) {
                    bankInfo = next;
                    break;
                }
            }
        }
        // With no list, an empty code or no match, the current selection and the bank item are
        // left unchanged.
        if (bankInfo != null) {
            bindNewBankAccountActivity.selectedBank = bankInfo;
            bindNewBankAccountActivity.bankInfoItem.setBankCardInfo(bankInfo);
        }
        bindNewBankAccountActivity.checkCardBindLimit();
    }
}
