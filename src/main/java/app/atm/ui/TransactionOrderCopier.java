/*
 * Copies an order number from the transaction detail page's presenter to the clipboard and shows a
 * copied toast. The index fixed at construction chooses the source: 0 uses the deposit order data,
 * and any other index uses the balance payment order data. When the chosen data or its order
 * number is null, nothing is copied and no toast appears.
 */
package app.atm.ui;

import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentDetailResp;
import com.galviza.jalrevo.raldarel.bean.rsp.QueryBalancePaymentDetailResp;
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.p2p.resources.P2pStringIds;

public final class TransactionOrderCopier implements Runnable {
	public final int index;
	public final TransactionDetailPage page;

	public TransactionOrderCopier(TransactionDetailPage transactionDetailPage, int i) {
		this.index = i;
		this.page = transactionDetailPage;
	}

	@Override
	public final void run() {
		TransactionDetailPage transactionDetailPage = this.page;
		switch(this.index) {
			case 0: {
				int i = TransactionDetailPage.INITIAL_STATE;
				QueryAppointmentDetailResp.DataBean appointmentDetail = transactionDetailPage.getPresenter().getDepositOrderData();
				if(appointmentDetail != null) {
					String orderNo = appointmentDetail.orderNo;
					if(orderNo != null) {
						// The toast follows copyText inside the null check, so it appears only
						// when an order number was actually copied.
						ClipboardUtils.copyText(orderNo);
						ToastUtils.showLong(P2pStringIds.p2p_str_copied);
					}
				}
				return;
			}
			default: {
				int i2 = TransactionDetailPage.INITIAL_STATE;
				QueryBalancePaymentDetailResp.DataBean balancePaymentDetail = transactionDetailPage.getPresenter().getBalancePaymentOrderData();
				if(balancePaymentDetail != null) {
					String orderNo2 = balancePaymentDetail.orderNo;
					if(orderNo2 != null) {
						ClipboardUtils.copyText(orderNo2);
						ToastUtils.showLong(P2pStringIds.p2p_str_copied);
					}
				}
				return;
			}
		}
	}
}
