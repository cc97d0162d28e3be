package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in member taps Download on the transaction history, which the server allows (billDownloadCount), and asks
 * for a statement of the money that went out in the last three months: the filter page hands the chosen period and
 * direction to the download page, where the member gives the e-mail to send it to. A member with no address on record
 * who ticks "Include address" is offered to add one, and the box goes off again. A member past the day's downloads
 * (CFRONT_810001) is shown the server's message instead.
 */
@RunWith(HostTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the router keeps the first test's app: the test that routes goes first
public class TransactionHistoryDownloadFilterActivityTest {

    private static final String DOWNLOAD_COUNT = "/api/cfront/bill/billDownloadCount";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    /** Opens the history as a signed-in member, the download count answering downloadCount, and taps Download. */
    private BaseApplication tapDownload(String downloadCount) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(DOWNLOAD_COUNT, downloadCount).start(app);
        app.setToken("token-of-a-signed-in-member");
        Activity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Touch.showing(history.getWindow().getDecorView(), "Download").performClick();
        return app;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void choosingThreeMonthsOfMoneyOutOpensTheDownloadWithThatPeriod() throws Exception {
        BaseApplication app = tapDownload("{\"respCode\":\"00000000\"}");
        Intent opened = next(app, TransactionHistoryDownloadFilterActivity.class);
        assertNotNull("the filter page did not open", opened);

        Activity filter = Robolectric.buildActivity(TransactionHistoryDownloadFilterActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tapAtCentre(filter, Touch.showing(filter.getWindow().getDecorView(), "3 months"));
        Touch.tapAtCentre(filter, Touch.showing(filter.getWindow().getDecorView(), "Money out"));
        Touch.tapAtCentre(filter, Touch.showing(filter.getWindow().getDecorView(), "Include address"));
        Touch.clickPastTapGuard(filter.findViewById(ViewIds.tvConfirm));

        Intent next = next(app, TransactionHistoryDownloadActivity.class);
        assertNotNull("the statement download page did not open", next);
        TransHistroyDownReq request = next.getParcelableExtra("extra_data");
        assertEquals(2, request.inOutFlag);
        assertEquals("a member with no address gets none on the statement", 0, next.getIntExtra("includeAddress", -1));
        Calendar threeMonthsBefore = Calendar.getInstance();
        threeMonthsBefore.setTimeInMillis(request.endTime);
        threeMonthsBefore.add(Calendar.MONTH, -3);
        assertEquals(threeMonthsBefore.getTimeInMillis(), request.beginTime);
    }

    @Test
    public void theServersMessageIsShownToAMemberPastTheDaysDownloads() throws Exception {
        tapDownload("{\"respCode\":\"CFRONT_810001\",\"respMsg\":\"Three statements a day\"}");
        BooleanSupplier shown = () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && Touch.showing(d.getWindow().getDecorView(), "Three statements a day") != null);
        LocalGateway.await(shown);
        assertTrue("the server's message is not shown", shown.getAsBoolean());
    }

    /** The next started page of the given class, waited for up to 300 rounds of 100 ms. */
    private static Intent next(BaseApplication app, Class<?> page) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !page.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return next;
    }
}
