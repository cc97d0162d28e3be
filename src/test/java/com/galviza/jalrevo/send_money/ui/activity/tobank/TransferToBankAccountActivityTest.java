package com.galviza.jalrevo.send_money.ui.activity.tobank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity;
import com.galviza.jalrevo.util.SPUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The bank-transfer home: it shows its recent, favourite and contacts tabs, the recent and favourite tabs list the
 * payees the gateway answers, and a tapped recent payee opens the amount page; it applies its config and stores the
 * USSD bank list; when the network goes down and the config offers USSD, the home shows the USSD entrance, which
 * opens the USSD transfer, whose bank picker lists the stored banks.
 */
@RunWith(HostTestRunner.class)
public class TransferToBankAccountActivityTest {

    private static final String CONFIG = "/api/transfer-product/transfer/getTransToBankTopTabInfo";
    private static final String RECENT = "/api/transfer-product/bank/beneficiary/queryRecentlyBankRecipient";
    private static final String FAVOURITES = "/api/transfer-product/bank/beneficiary/queryRecentlyBankFavorite";
    private static final String USSD_BANKS = "/api/transfer-product/transfer/getNoNetUssdBankList";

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
    public void offlineHomeOffersUssdTransfer() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONFIG, "{\"respCode\":\"00000000\",\"data\":{\"showTransferUssd\":true,"
                + "\"ussdDialCode\":\"*737\"}}")
                .answer(RECENT, "{\"respCode\":\"00000000\",\"data\":[{\"recipientNickname\":\"Ada Obi\","
                        + "\"recipientAccountNumber\":\"0123456789\",\"recipientBankCode\":\"058\","
                        + "\"recipientBankName\":\"Guaranty Trust Bank\"}]}")
                .answer(FAVOURITES, "{\"respCode\":\"00000000\",\"data\":[{\"recipientNickname\":\"Tunde Bello\","
                        + "\"recipientAccountNumber\":\"0987654321\",\"recipientBankCode\":\"044\","
                        + "\"recipientBankName\":\"Access Bank\"}]}")
                .answer(USSD_BANKS, "{\"respCode\":\"00000000\",\"data\":[{\"bankCode\":\"058\","
                        + "\"bankName\":\"Guaranty Trust Bank\"}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        TransferToBankAccountActivity page = Robolectric.buildActivity(TransferToBankAccountActivity.class).setup().get();
        gateway.awaitOverTime(() -> page.getHomeFragment() != null && page.getHomeFragment().binding != null
                && page.getHomeFragment().binding.vpBeneficiary.getAdapter() != null);
        assertEquals(3, page.getHomeFragment().binding.vpBeneficiary.getAdapter().getCount());
        gateway.awaitOverTime(() -> SPUtils.get().getBoolean("show_transfer_via_ussd", false));
        assertEquals("*737", SPUtils.get().getString("ussd_dial_code", ""));

        // The recent tab lists the recent payees; the favourites tab, once shown, its favourites.
        TransferToBankHomeBeneficiariesFragment recent = tab(page, TransferToBankHomeBeneficiariesFragment.class);
        gateway.awaitOverTime(() -> recent.getAdapter().getData().size() > 0);
        assertEquals("Ada Obi", recent.getAdapter().getData().get(0).getRecipientNickname());
        page.getHomeFragment().binding.vpBeneficiary.setCurrentItem(1);
        TransferToBankHomeFavoriteFragment favourites = tab(page, TransferToBankHomeFavoriteFragment.class);
        gateway.awaitOverTime(() -> favourites.getAdapter().getData().size() > 0);
        assertEquals("Tunde Bello", favourites.getAdapter().getData().get(0).getRecipientNickname());
        page.getHomeFragment().binding.vpBeneficiary.setCurrentItem(0);
        // The member taps the recent payee: the amount page opens for that account.
        recent.getAdapter().getOnItemClickListener().onItemClick(recent.getAdapter(), recent.getView(), 0);
        Intent amount = shadowOf(app).getNextStartedActivity();
        assertEquals(TransferToBankInputAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertEquals("0123456789", amount.getStringExtra("BANK_ACCOUNT_NUMBER"));
        gateway.awaitOverTime(() -> !SPUtils.get().getString("no_net_ussd_bank_list", "").isEmpty());

        // The network goes down (network type 1, as the network monitor reports it).
        page.onNetworkStateChanged(0, 1, null);
        gateway.awaitOverTime(() -> page.getHomeFragment().ussdPanel != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.getHomeFragment().ussdPanel.performClick();

        Intent ussd = null;
        for (int i = 0; i < 300 && ussd == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            ussd = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(ussd != null);
        assertEquals(TransferViaUssdActivity.class.getName(), ussd.getComponent().getClassName());

        // The USSD page's bank picker lists the banks the home stored.
        TransferViaUssdActivity ussdPage = Robolectric.buildActivity(TransferViaUssdActivity.class, ussd).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ussdPage.getBankCodeView().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SelectBankForTransferViaUssdDialog picker = (SelectBankForTransferViaUssdDialog)
                ussdPage.getSupportFragmentManager().findFragmentByTag("SelectBankForTransferViaUssdDialog");
        gateway.awaitOverTime(() -> !picker.getAdapter().getData().isEmpty());
        BankInfo bank = (BankInfo) picker.getAdapter().getData().get(picker.getAdapter().getData().size() - 1);
        assertEquals("058", bank.bankCode);
    }

    private static <T extends Fragment> T tab(TransferToBankAccountActivity page, Class<T> type) {
        for (Fragment fragment : page.getHomeFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
