package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.resources7.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Gold card upgrade: a signed-in member opens the upgrade page, which asks the gateway for the card's level; a card
 * that may upgrade shows the upgrade offer with the two bill days it may choose, the selected one first. Upgrading and
 * tapping Confirm in the dialog asks the gateway to move the card to the chosen bill day.
 */
@RunWith(HostTestRunner.class)
public class OcGoldCardUpgradeActivityTest {

    private static final String LEVEL = "/api/flexi-service/v1/flexi/query/card-level/info";
    private static final String BILL_DAY = "/api/flexi-service/v1/flexi/modify/bill-day";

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
    public void anUpgradableCardShowsTheUpgradeOfferWithItsBillDays() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(LEVEL, "{\"respCode\":\"00000000\",\"data\":{\"cardNo\":\"OC-1001\",\"cardLevel\":1,"
                + "\"alreadyAdjustedBillDay\":false,\"modifyBillDayPrompt\":\"Pick your bill day\","
                + "\"currentBillDayList\":[],\"billDayItemList\":[{\"day\":1,\"select\":true},{\"day\":16,\"select\":false}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        OcGoldCardUpgradeActivity page = Robolectric.buildActivity(OcGoldCardUpgradeActivity.class).setup().get();
        await(() -> page.getUpgradeStub().getValue() != null
                && page.getUpgradeStub().getValue().getVisibility() == View.VISIBLE);

        assertEquals("1st", page.optionOneDayTv().getText().toString());
        assertEquals("16th", page.optionTwoDayTv().getText().toString());
        assertEquals(View.VISIBLE, page.getOptionOneTagTv().getValue().getVisibility());
        assertEquals(1, (int) page.getSelectedDate().getDay());

        Touch.clickPastTapGuard(page.getConfirmButton().getValue());
        await("the confirm dialog did not show", () -> page.getConfirmDialog() != null && page.getConfirmDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The member's finger on the Confirm button, as the dialog's window receives it.
        Button confirm = page.getConfirmDialog().findViewById(ViewIds.confirm_upgrade_bt);
        assertEquals("Confirm", confirm.getText().toString());
        View window = page.getConfirmDialog().getWindow().getDecorView();
        int[] at = new int[2];
        confirm.getLocationInWindow(at);
        float x = at[0] + confirm.getWidth() / 2f;
        float y = at[1] + confirm.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        gateway.waitFor(BILL_DAY);
        String body = gateway.bodies.get(BILL_DAY);
        assertTrue("the bill day was not asked for: " + gateway.requests, body != null);
        assertTrue(body, body.contains("OC-1001") && body.matches("(?s).*billDay\\W*1\\b.*"));
    }
}
