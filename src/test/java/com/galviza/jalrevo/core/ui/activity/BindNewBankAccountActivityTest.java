package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bind a bank account: the member picks the bank from the gateway's list and types the account number; the
 * account check is answered and the bind-limit check goes out for that bank and account.
 */
@RunWith(HostTestRunner.class)
public class BindNewBankAccountActivityTest {

    private static final String BANKS = "/api/cfront/basic-data/bank/list";
    private static final String CHECK = "/api/cfront/account/checkInputBankInfo";
    private static final String BIND_LIMIT = "/api/cfront/account/checkCardBindNum";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCheckedAccountGoesOnToTheBindLimitCheck() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BANKS, "{\"respCode\":\"00000000\",\"data\":[{\"bankCode\":\"058\",\"bankName\":\"GT Bank\"}]}")
                .answer(CHECK, "{\"respCode\":\"00000000\",\"data\":{\"bankCode\":\"058\",\"bankName\":\"GT Bank\"}}")
                .answer(BIND_LIMIT, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        BindNewBankAccountActivity page = Robolectric.buildActivity(BindNewBankAccountActivity.class).setup().get();
        gateway.waitFor(BANKS);
        page.bankInfoItem.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView banks = listIn(picker.getWindow().getDecorView());
        LocalGateway.await("no bank was listed", () -> banks.getAdapter() != null && banks.getAdapter().getItemCount() > 0);
        banks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        banks.layout(0, 0, 1080, 1920);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.accountNoInput.setText("0123456789");
        assertTrue("next stays off", page.nextButton.isEnabled());

        page.nextButton.performClick();
        gateway.waitFor(BIND_LIMIT);
        String body = gateway.bodies.get(BIND_LIMIT);
        assertTrue(body, body != null && body.contains("\"bankCode\":\"058\"") && body.contains("0123456789"));
    }
}
