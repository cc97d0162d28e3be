/*
 * Handles clicks tied to one linked bank card inside a BankCardFragment, with the action chosen by
 * the type fixed at construction. Type 0 closes the Balloon popup and asks the fragment's view
 * model to make this card the default payment card. Every other type closes the popup if there is
 * one and hands the card to the fragment's handleCardClick.
 */
package app.home.ui;

import android.view.View;

import app.home.fetch.SetDefaultPaymentBankCardKt;

import com.skydoves.balloon.Balloon;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.core.bean.req.SetDefaultPaymentBankCardReq;
import com.galviza.jalrevo.ui.fragment.BankCardFragment;
import com.galviza.jalrevo.viewmodule.BankCardAndAccountViewModel;

public final class CardDefaultClickListener implements View.OnClickListener {
    public final int type;
    public final LinkBankCardResp.LinkBankCard card;
    public final BankCardFragment fragment;
    public final Balloon balloon;

    public CardDefaultClickListener(Balloon balloon, BankCardFragment fragment, LinkBankCardResp.LinkBankCard card, int type) {
        this.type = type;
        this.balloon = balloon;
        this.fragment = fragment;
        this.card = card;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinkBankCardResp.LinkBankCard card = this.card;
        BankCardFragment fragment = this.fragment;
        Balloon balloon = this.balloon;
        int defaultValue;
        switch (this.type) {
            case 0:
                defaultValue = BankCardFragment.DEFAULT_VALUE;
                // Type 0 calls dismiss without a null check, so it must be built with a non-null
                // Balloon. The other types accept a null Balloon.
                balloon.dismiss();
                BankCardAndAccountViewModel bankCardAndAccountViewModel = fragment.viewModel;
                // If the fragment has no view model yet, the click only closes the popup.
                if (bankCardAndAccountViewModel != null) {
                    // The request is built from this card's account id. The call below sends its
                    // result to the view model's setDefaultCardData.
                    SetDefaultPaymentBankCardReq req = new SetDefaultPaymentBankCardReq(card.getAccountId(), 0);
                    // The request runs as the suspend block of the view model's launcher.
                    kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> request =
                            continuation -> SetDefaultPaymentBankCardKt.setDefaultPaymentBankCard(req, continuation);
                    com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(bankCardAndAccountViewModel, request, bankCardAndAccountViewModel.setDefaultCardData, 0L);
                    return;
                }
                return;
            default:
                defaultValue = BankCardFragment.DEFAULT_VALUE;
                if (balloon != null) {
                    balloon.dismiss();
                }
                fragment.handleCardClick(card);
                return;
        }
    }
}
