package com.galviza.jalrevo.credit.ui.activity.okcard;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Gold card upgrade: a signed-in member opens the upgrade page, which asks the gateway for the card's level; a card
 * that may upgrade shows the upgrade offer with the two bill days it may choose, the selected one first.
 */
@RunWith(HostTestRunner.class)
public class OcGoldCardUpgradeActivityTest {

    private static final String LEVEL = "/api/flexi-service/v1/flexi/query/card-level/info";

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
    }
}
