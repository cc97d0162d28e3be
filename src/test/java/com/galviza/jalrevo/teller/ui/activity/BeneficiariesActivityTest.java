package com.galviza.jalrevo.teller.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Betting beneficiaries: the saved accounts are listed, one without a full name too (its name part left empty). */
@RunWith(HostTestRunner.class)
public class BeneficiariesActivityTest {

    private static final String ACCOUNTS = "/api/cfront/airtime/queryFamilyAccount";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void savedAccountsAreListedWithOrWithoutAFullName() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ACCOUNTS, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"totalPage\":1,\"list\":["
                        + "{\"customerId\":\"BET100\",\"fullName\":\"Ada Obi\",\"billerName\":\"SportyBet\"},"
                        + "{\"customerId\":\"BET200\",\"billerName\":\"SportyBet\"}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/quick_teller/betting_beneficiaries").withString("KEY_CATEGORY_ID", "8").navigation();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BeneficiariesActivity.class.getName(), opened.getComponent().getClassName());
        BeneficiariesActivity page = Robolectric.buildActivity(BeneficiariesActivity.class, opened).setup().get();
        gateway.waitFor(ACCOUNTS);
        View content = page.getWindow().getDecorView();
        await(() -> shows(content, "BET100(Ada Obi)"));
        assertEquals(true, shows(content, "BET100(Ada Obi)"));
        assertEquals(true, shows(content, "BET200()"));
        assertEquals(2, page.mAdapter.getItemCount());
    }
}
