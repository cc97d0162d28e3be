/*
 * Adds no members of its own, so every behaviour comes from SelectPaymentPresenter.
 */
package app.credit.repay;

import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.credit.contract.CLBorrowPreviewContract;

public final class CLBorrowPreviewPresenter extends SelectPaymentPresenter implements CLBorrowPreviewContract.ICLBorrowPreviewPresenter {
}
