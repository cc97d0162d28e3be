package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.account.ui.dialog.KycDetailsDialog;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.interceptor.MultiLaunchInterceptor;
import com.galviza.jalrevo.core.ui.activity.PPRNDynamicModuleInstallActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.account.res.ResourceIds;

/**
 * Account level: the page shows the member's tier from the gateway's verification summary, and with no BVN on file
 * its BVN row opens the extra-information entry.
 */
@RunWith(HostTestRunner.class)
public class JalreVoLevelV2ActivityTest {

    private static final String AUTH_INFO = "/api/cfront/authen/main";
    private static final String PLAIN_ID = "/api/member-product/operation/queryMemberPlainInfo";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    /**
     * The router keeps the application it was first started with, and a test run starts a fresh one for every test
     * (a device has one): the router starts screens from this test's application, and its repeated-launch guard,
     * which keeps the last launch's clock time while each test's clock starts again, starts afresh.
     */
    @Before
    public void routeFromThisTestsApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        for (Object interceptor : (List<?>) interceptors.get(null)) {
            if (interceptor instanceof MultiLaunchInterceptor) {
                ((MultiLaunchInterceptor) interceptor).init(RuntimeEnvironment.getApplication());
            }
        }
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theTierShowsAndTheBvnRowOpensTheExtraInformation() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"12345678901\","
                + "\"limitT1\":{},\"currentTierLimit\":{}}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoLevelV2Activity page = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        gateway.waitFor(AUTH_INFO);
        LocalGateway.await("the tier is not shown", () -> page.findViewById(ResourceIds.tvTier) != null
                && "Tier 2".contentEquals(((TextView) page.findViewById(ResourceIds.tvTier)).getText()));

        page.findViewById(ResourceIds.tvBvnVerify).performClick();
        LocalGateway.await("the extra information did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddUserExtraInfoEntryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theKycDetailsCopyTheNumbersVerifyUpdateAndClose() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(AUTH_INFO, "{\"respCode\":\"00000000\",\"data\":{\"mobileMoneyAccountTier\":\"2\",\"idNum\":\"123****8901\","
                        + "\"bvn\":\"222****5678\",\"limitT1\":{},\"currentTierLimit\":{}}}")
                .answer(PLAIN_ID, "{\"respCode\":\"00000000\",\"data\":{\"bvn\":\"22212345678\",\"authIdNum\":\"12345678901\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        JalreVoLevelV2Activity page = Robolectric.buildActivity(JalreVoLevelV2Activity.class).setup().get();
        LocalGateway.await("the linked ids are not shown", () -> page.findViewById(ResourceIds.tvAccountDetails) != null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        Dialog details = openDetails(page);
        Touch.clickPastTapGuard(details.findViewById(ResourceIds.ivNinCopy));
        assertEquals("12345678901", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Touch.clickPastTapGuard(details.findViewById(ResourceIds.ivBvnCopy));
        assertEquals("22212345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Touch.clickPastTapGuard(details.findViewById(ResourceIds.layoutNinUnVerified));
        assertEquals(AddUserExtraInfoEntryActivity.class.getName(), nextPage(app).getComponent().getClassName());

        Touch.clickPastTapGuard(openDetails(page).findViewById(ResourceIds.layoutBvnUnVerified));
        assertEquals(AddUserExtraInfoEntryActivity.class.getName(), nextPage(app).getComponent().getClassName());

        // Update is a PpButton, which acts on the finger lifting, not on performClick: a tap a second after the last.
        details = openDetails(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tap(details.findViewById(ResourceIds.btnUpdateInfo));
        Intent update = nextPage(app);
        assertEquals(PPRNDynamicModuleInstallActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("UpdateBvnInfo", update.getStringExtra("rn_module_name"));

        details = openDetails(page);
        Touch.clickPastTapGuard(details.findViewById(ResourceIds.ivClose));
        assertFalse("the details stayed open", details.isShowing());
    }

    /** Account details opens the KYC details, the first time once the PIN page hands back its token. */
    private static Dialog openDetails(JalreVoLevelV2Activity page) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        Touch.clickPastTapGuard(page.findViewById(ResourceIds.tvAccountDetails));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pin = shadowOf(page).getNextStartedActivityForResult();
        if (pin != null) {
            shadowOf(page).getNextStartedActivity();
            shadowOf(page).receiveResult(pin.intent, Activity.RESULT_OK, new Intent().putExtra("extra_data", "pin-token"));
        }
        LocalGateway.await("the details did not open", () -> ShadowDialog.getLatestDialog() instanceof KycDetailsDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextPage(BaseApplication app) throws Exception {
        LocalGateway.await("no page opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
