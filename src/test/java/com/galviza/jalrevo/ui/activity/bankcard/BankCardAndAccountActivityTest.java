package com.galviza.jalrevo.ui.activity.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.ui.fragment.AddBankAccountFragment;
import com.galviza.jalrevo.ui.adapter.BankCardAndAccountAdapter;
import com.galviza.jalrevo.ui.fragment.BankAccountFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Banks and cards: the member's linked bank accounts come from the gateway; the accounts tab shows the account, and
 * tapping it opens the account's detail; with no account the tab shows the add-account page in its empty state.
 */
@RunWith(HostTestRunner.class)
public class BankCardAndAccountActivityTest {

    private static final String ACCOUNTS = "/api/cfront/account/queryLinkBankAccountList";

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
    public void theLinkedAccountIsListedAndOpensItsDetail() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ACCOUNTS, "{\"respCode\":\"00000000\",\"data\":[{\"bankName\":\"GT Bank\",\"bankCode\":\"058\","
                        + "\"bankAccountNo\":\"0123456789\"}]}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        BankCardAndAccountActivity page = Robolectric.buildActivity(BankCardAndAccountActivity.class).setup().get();
        page.viewPager.setCurrentItem(1);
        BankAccountFragment accounts = null;
        for (int i = 0; i < 300 && (accounts == null || accounts.adapter == null || accounts.adapter.getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            accounts = (BankAccountFragment) page.fragments.get(1);
        }
        assertNotNull("the accounts tab did not open", accounts);

        RecyclerView rows = accounts.recyclerView.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        BankCardAndAccountAdapter.BankCardAndAccountViewHolder row =
                (BankCardAndAccountAdapter.BankCardAndAccountViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertNotNull("the account is not shown", row);
        assertEquals("GT Bank", row.bankName.getText().toString());
        row.bankContent.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BankAccountDetailActivity.class.getName(), next.getComponent().getClassName());
        LinkBankAccountResp.LinkBankAccount account = next.getParcelableExtra("core_extra_bank_account_data");
        assertEquals("0123456789", account.getBankAccountNo());
    }

    @Test
    public void withNoAccountTheTabShowsTheAddAccountPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ACCOUNTS, "{\"respCode\":\"00000000\",\"data\":[]}").start(app);
        app.setToken("token-of-a-signed-in-member");

        BankCardAndAccountActivity page = Robolectric.buildActivity(BankCardAndAccountActivity.class).setup().get();
        page.viewPager.setCurrentItem(1);
        gateway.waitFor(ACCOUNTS);
        LocalGateway.await("the add-account page is not shown", () -> page.fragments.get(1) != null
                && ((BankAccountFragment) page.fragments.get(1)).getChildFragmentManager().findFragmentByTag("BankAccountFragment") != null);
        BankAccountFragment accounts = (BankAccountFragment) page.fragments.get(1);
        assertTrue(accounts.getChildFragmentManager().findFragmentByTag("BankAccountFragment") instanceof AddBankAccountFragment);
        assertTrue("the add-account page has no view", accounts.getChildFragmentManager().findFragmentByTag("BankAccountFragment").getView() != null);
    }
}
