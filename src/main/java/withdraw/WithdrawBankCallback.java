/*
 * Receives the bank-card dialog's callbacks for WithdrawV2Fragment. Adding a card routes to the
 * bind-account screen with extra_type 2, and choosing a card stores it and shows it. Both paths
 * then dismiss the fragment's dialog if it is set.
 */
package withdraw;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.dialog.NgSelectBankCardDialog;

public final class WithdrawBankCallback implements NgSelectBankCardDialog.CallBack {
	public final WithdrawV2Fragment fragment;

	public WithdrawBankCallback(WithdrawV2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAddBankcardClick() {
		// Add bank card
		ARouter.getInstance()
				.build("/coreImpl/bind_new_bank_account")
				.withInt("extra_type", 2)
				.navigation();
		// Navigation starts first, and the null check lets the callback finish even when the
		// fragment holds no dialog reference.
		if (fragment.bankCardDialog != null) {
			fragment.bankCardDialog.dismiss();
		}
	}

	@Override
	public final void onChooseBankClick(BankCardInfo bankCardInfo) {
		// The field is set before showSelectedBankCard runs, so the fragment already holds the
		// choice during that update.
		fragment.selectedBankCard = bankCardInfo;

		fragment.showSelectedBankCard(bankCardInfo);
		if (fragment.bankCardDialog != null) {
			fragment.bankCardDialog.dismiss();
		}
	}
}
