package com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.util.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Send via USSD, the page the to-bank home offers when the network is down: the member types the account and the
 * amount, picks the bank from the stored bank list and taps Dial USSD; the dialler opens on the code built from the
 * dial code the to-bank home stored and what was typed.
 */
@RunWith(HostTestRunner.class)
public class TransferViaUssdActivityTest {

    @Test
    public void typedAccountAndAmountBecomeTheDialledCode() {
        Application app = RuntimeEnvironment.getApplication();
        // What the to-bank home's config and the bill home's bank list leave behind for an offline transfer.
        SPUtils.get().put("ussd_dial_code", "*737");
        SPUtils.get().put("no_net_ussd_bank_list", "[{\"bankCode\":\"058\",\"bankName\":\"Guaranty Trust Bank\"}]");
        TransferViaUssdActivity page = Robolectric.buildActivity(TransferViaUssdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.getAccountEditText().setText("0123456789");
        page.getAmountEditText().setAmount("5000");
        assertEquals("*737*5000*0123456789*Bank Code#", page.getUssdCode());

        page.getBankCodeView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SelectBankForTransferViaUssdDialog picker = (SelectBankForTransferViaUssdDialog)
                page.getSupportFragmentManager().findFragmentByTag("SelectBankForTransferViaUssdDialog");
        int bank = picker.getAdapter().getData().size() - 1;
        picker.getAdapter().getOnItemClickListener().onItemClick(picker.getAdapter(), picker.getBankRecyclerView(), bank);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("058", page.getSelectedBank().bankCode);

        page.findViewById(app.getResources().getIdentifier("tv_next", "id", app.getPackageName())).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString(), Uri.decode(dial.getData().toString()).startsWith("tel:*737*5000*0123456789*"));
    }

    @Test
    public void pickedBankCodeEndsTheShownUssdCode() {
        SPUtils.get().put("ussd_dial_code", "*737");
        TransferViaUssdActivity page = Robolectric.buildActivity(TransferViaUssdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        BankInfo bank = new BankInfo();
        bank.bankCode = "058";
        Bundle result = new Bundle();
        result.putParcelable(SelectBankForTransferViaUssdDialog.RESULT_BANK, bank);
        page.getSupportFragmentManager().setFragmentResult(SelectBankForTransferViaUssdDialog.REQUEST_SELECT_BANK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("*737*Amount*10 digit Acc No.*058#", page.getUssdCode());
    }
}
