package com.galviza.jalrevo.raldarel.ui.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.config.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import p2pres.ViewResIds;

/**
 * Find nearby cash agents: with location allowed, the page asks the gateway for agents within 10 km that do cash
 * business, first page, and lists the agents it returns with their distance; an agent opens on the map, from
 * which the member goes on to book cash with it. (The location fix itself comes from
 * the fused location provider of Google Play services, which this machine lacks, so no coordinates are stored and
 * none are sent.)
 */
@RunWith(HostTestRunner.class)
public class NearbyAgent2PageTest {

    private static final String NEARBY = "/api/scene-offline-product/virtualAtmHome/moreShopHomeByMemberId";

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
    public void theAgentsTheGatewayFindsAreListed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NEARBY, "{\"respCode\":\"00000000\",\"data\":{\"nearbyShopList\":[{\"shopId\":\"SH2002\","
                        + "\"agentId\":\"AG1001\",\"networkName\":\"Corner Shop\",\"networkAddress\":\"12 Allen Avenue\","
                        + "\"distance\":1.5,\"businessStatus\":true,\"bookingNotes\":true}]}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        shadowOf(app).grantPermissions(AppConfig.getLocationPermission());

        NearbyAgent2Page page = Robolectric.buildActivity(NearbyAgent2Page.class).setup().get();
        RecyclerView list = NearbyAgent2Page.swipeRecyclerViewOf(page).getRecyclerView();
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the page did not ask for agents: " + gateway.requests, gateway.requests.contains(NEARBY));
        JSONObject asked = new JSONObject(gateway.bodies.get(NEARBY));
        assertEquals(1, asked.getInt("pageNum"));
        assertEquals(10.0, asked.getDouble("distance"), 0.0);
        assertEquals(2, asked.getInt("businessType"));

        assertEquals("Corner Shop", ((TextView) list.getChildAt(0).findViewById(ViewResIds.p2p_name)).getText().toString());
        assertEquals("1.50km", ((TextView) list.getChildAt(0).findViewById(ViewResIds.p2p_distance)).getText().toString());

        // The agent opens on the map, whose card books cash with it.
        list.getChildAt(0).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(MapPage.class.getName(), map.getComponent().getClassName());
        MapPage mapPage = Robolectric.buildActivity(MapPage.class, map).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        MapPage.cardViewOf(mapPage).performClick();
        Intent booking = shadowOf(mapPage).getNextStartedActivity();
        assertEquals(BookingNotesPage.class.getName(), booking.getComponent().getClassName());
        JSONObject agent = new JSONObject(booking.getStringExtra("MAP_DATA"));
        assertEquals("AG1001", agent.getString("agentId"));
        assertEquals("SH2002", agent.getString("shopId"));
    }

    /** On the map of one agent, the navigate button opens directions to that agent's own position. */
    @Test
    public void navigatingFromTheAgentsMapGuidesToTheAgent() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        Intent map = new Intent(app, MapPage.class)
                .putExtra("MAP_TYPE", 1)
                .putExtra("MAP_DATA", "{\"shopId\":\"SH2002\",\"agentId\":\"AG1001\",\"networkName\":\"Corner Shop\","
                        + "\"latitude\":6.4541,\"longitude\":3.3947,\"businessStatus\":true,\"bookingNotes\":true}");
        MapPage mapPage = Robolectric.buildActivity(MapPage.class, map).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        mapPage.findViewById(ViewResIds.backgroundOverlay).performClick();
        Intent navigation = shadowOf(mapPage).getNextStartedActivity();
        assertNotNull("no directions were opened", navigation);
        assertEquals("google.navigation:q=6.4541,3.3947", navigation.getDataString());
    }
}
