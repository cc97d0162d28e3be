package com.galviza.jalrevo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.home.fetch.TransHistoryErrorHandler;
import app.home2.HomeFragmentPresenter;
import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp;
import com.galviza.jalrevo.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.internal.Ref;

/**
 * A signed-in member opens the home screen and taps the eye on the account bar to see the wallet balance, which the
 * home tab asks the gateway for.
 */
@RunWith(HostTestRunner.class)
public class HomeFragmentHomeTabTest {

    private static final String ACCOUNT_INFO = "/api/wallet-bff-product/wallet/home/queryHomeData1";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /** The stored token outlives the test (the app keeps it on disk); the next test starts signed out. */
    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void tappingTheEyeShowsTheBalanceTheServerReturns() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ACCOUNT_INFO, "{\"respCode\":\"00000000\",\"data\":{\"accountInfo\":"
                + "{\"briefnessAccountAmount\":{\"availableBalance\":1234567,\"accountId\":\"1001\"}}}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 300 && !gateway.requests.contains(ACCOUNT_INFO); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the home tab did not ask for the account: " + gateway.requests, gateway.requests.contains(ACCOUNT_INFO));
        TextView amount = home.findViewById(ViewIds.tvAmount);
        for (int i = 0; i < 300 && !"****".contentEquals(amount.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("****", amount.getText().toString());

        home.findViewById(ViewIds.ivEye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20a612,345.67", amount.getText().toString());
    }

    /** The home menu answer succeeds but carries no data: the home tab takes it as no menu, without failing. */
    @Test
    public void aHomeMenuAnswerWithoutDataIsTakenAsNoMenu() {
        GetHomeCommonRsp rsp = new GetHomeCommonRsp();
        rsp.setRespCode(GetHomeCommonRsp.CODE_SUCCESS);

        new TransHistoryErrorHandler(new HomeFragmentPresenter(), false, new Ref.BooleanRef()).invoke(rsp);
    }
}
