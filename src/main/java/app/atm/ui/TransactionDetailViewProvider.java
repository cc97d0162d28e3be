/*
 * Lazily supplies a view, an intent extra or a new helper for the transaction detail page, chosen
 * by the index fixed at construction. Indices 0 and 5 to 10 find views, 1 reads transType, and 2
 * reads the from_page flag. Indices 3 and 4 build a renderer and a data holder around the page,
 * and every other index reads orderNo. Missing strings become empty strings and a missing flag
 * becomes false.
 */
package app.atm.ui;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage;

import java.io.Serializable;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class TransactionDetailViewProvider implements Function0 {
	public final int index;
	public final TransactionDetailPage page;

	public TransactionDetailViewProvider(TransactionDetailPage transactionDetailPage, int i) {
		this.index = i;
		this.page = transactionDetailPage;
	}

	@Override
	public final Object invoke() {
		TransactionDetailPage transactionDetailPage = this.page;
		// Any index not listed, such as 12 or -1, returns the orderNo extra, so a wrong index
		// yields a string instead of an error.
		switch(this.index) {
			case 0:
				int i = TransactionDetailPage.INITIAL_STATE;
				View viewById = transactionDetailPage.findViewById(ViewResIds.p2p_service);
				return viewById;
			case 1:
				int i2 = TransactionDetailPage.INITIAL_STATE;
				String stringExtra = transactionDetailPage.getIntent().getStringExtra("transType");
				return stringExtra != null ? stringExtra : "";
			case 2:
				int i3 = TransactionDetailPage.INITIAL_STATE;
				// The boolean is boxed so it can be returned as Object.
				Serializable valueOf = Boolean.valueOf(transactionDetailPage.getIntent().getBooleanExtra("from_page", false));
				return valueOf;
			case 3:
				int i4 = TransactionDetailPage.INITIAL_STATE;
				return new TransactionDetailRenderer(transactionDetailPage);
			case 4:
				int i5 = TransactionDetailPage.INITIAL_STATE;
				return new TransactionDetailData(transactionDetailPage);
			case 5:
				int i6 = TransactionDetailPage.INITIAL_STATE;
				View viewById2 = transactionDetailPage.findViewById(ViewResIds.p2p_data_container);
				return viewById2;
			case 6:
				int i7 = TransactionDetailPage.INITIAL_STATE;
				View viewById3 = transactionDetailPage.findViewById(ViewResIds.p2p_status_tx);
				return viewById3;
			case 7:
				int i8 = TransactionDetailPage.INITIAL_STATE;
				View viewById4 = transactionDetailPage.findViewById(ViewResIds.p2p_status_logo);
				return viewById4;
			case 8:
				int i9 = TransactionDetailPage.INITIAL_STATE;
				View viewById5 = transactionDetailPage.findViewById(ViewResIds.p2p_amount);
				return viewById5;
			case 9:
				int i10 = TransactionDetailPage.INITIAL_STATE;
				View viewById6 = transactionDetailPage.findViewById(ViewResIds.p2p_transaction_name);
				return viewById6;
			case 10:
				int i11 = TransactionDetailPage.INITIAL_STATE;
				// Index 10 finds p2p_title within this page's own hierarchy.
				View viewById7 = transactionDetailPage.findViewById(ViewResIds.p2p_title);
				return viewById7;
			default:
				int i12 = TransactionDetailPage.INITIAL_STATE;
				String stringExtra2 = transactionDetailPage.getIntent().getStringExtra("orderNo");
				return stringExtra2 != null ? stringExtra2 : "";
		}
	}
}
