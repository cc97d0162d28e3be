package com.galviza.jalrevo.send_money.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Add a bank-account beneficiary, as the bank favourites' edit opens the add page with the recipient: the page holds
 * the bank-account form filled with the recipient's bank and account and its labels; the account's name is looked up,
 * and Save adds the beneficiary under the default label and closes the page.
 */
@RunWith(HostTestRunner.class)
public class AddBeneficiaryActivityTest {

    private static final String CHECK = "/api/transfer-product/transfer/strangerCheck";
    private static final String LABELS = "/api/transfer-product/recipient/queryRecipientLabel";
    private static final String CREATE = "/api/transfer-product/bank/beneficiary/createBankRecipient";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void savedBankAccountBecomesABeneficiary() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"accountName\":\"Ada Obi\","
                + "\"accountNo\":\"0123456789\"}}")
                .answer(LABELS, "{\"respCode\":\"00000000\",\"data\":{\"tagDesc\":\"Who is this?\",\"labelDetails\":"
                        + "[{\"label\":\"Family\",\"defaultSelectedLabel\":true}]}}")
                .answer(CREATE, "{\"respCode\":\"00000000\",\"data\":{}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, AddBeneficiaryActivity.class).putExtra("beneficiary_type", 2)
                .putExtra("beneficiary_bean", "{\"recipientAccountNumber\":\"0123456789\",\"recipientBankCode\":\"058\","
                        + "\"recipientBankName\":\"Guaranty Trust Bank\"}");
        AddBeneficiaryActivity page = Robolectric.buildActivity(AddBeneficiaryActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> form(page) != null && form(page).getVerifiedPaymentInfo() != null);

        JsonObject asked = JsonParser.parseString(gateway.bodies.get(CHECK)).getAsJsonObject();
        assertEquals("0123456789", asked.get("accountNo").getAsString());
        assertEquals("058", asked.get("payeeBankCode").getAsString());
        assertEquals("Ada Obi", form(page).getVerifiedPaymentInfo().accountName);

        gateway.awaitOverTime(() -> form(page).getSelectedLabel() != null);
        form(page).binding.save.performClick();
        gateway.awaitOverTime(page::isFinishing);
        JsonObject added = JsonParser.parseString(gateway.bodies.get(CREATE)).getAsJsonObject();
        assertEquals("0123456789", added.get("recipientBankAccount").getAsString());
        assertEquals("058", added.get("recipientBankCode").getAsString());
        assertEquals("Family", added.get("label").getAsString());
    }

    private static TransferToBankAddBankAccountFragment form(AddBeneficiaryActivity page) {
        return (TransferToBankAddBankAccountFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_tag");
    }
}
