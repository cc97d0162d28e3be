package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.ui.fragment.AddBankCardFragmentV2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Add a bank card: a typed card number is looked up at the gateway, and the card's bank is taken from the answer. */
@RunWith(HostTestRunner.class)
public class AddBankCardAccountActivityTest {

    private static final String CARD_BANK = "/api/c-bff-product/account/getBankInfoByCardNoV2";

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
    public void theTypedCardNumberFindsItsBank() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CARD_BANK, "{\"respCode\":\"00000000\",\"data\":{\"bankCode\":\"058\",\"bankName\":\"GT Bank\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        AddBankCardAccountActivity page = Robolectric.buildActivity(AddBankCardAccountActivity.class).setup().get();
        AddBankCardFragmentV2 card = (AddBankCardFragmentV2) page.getFragmentCache().get(0);
        card.getCardNoInput().setText("5399 8312 3456 7890");
        gateway.awaitOverTime(() -> gateway.requests.contains(CARD_BANK));
        LocalGateway.await("the card's bank was not taken", () -> card.getBankInfo() != null);
        assertEquals("058", card.getBankInfo().bankCode);
    }
}
