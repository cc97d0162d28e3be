package com.galviza.jalrevo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** All services: the page asks the gateway for the menus and draws each group as a titled grid of its services. */
@RunWith(HostTestRunner.class)
public class AllFuncationActivityV2Test {

    private static final String MENUS = "/api/wallet-bff-product/home/MenuByScene";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void stopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void eachMenuGroupIsDrawnAsAGrid() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MENUS, "{\"respCode\":\"00000000\",\"data\":["
                + "{\"menuId\":1,\"menuName\":\"Airtime\",\"menuGroupName\":\"Payments\",\"type\":1},"
                + "{\"menuId\":2,\"menuName\":\"Data\",\"menuGroupName\":\"Payments\",\"type\":1}]}").start(app);

        AllFuncationActivityV2 page = Robolectric.buildActivity(AllFuncationActivityV2.class).setup().get();
        gateway.waitFor(MENUS);
        LocalGateway.await("no menu section was drawn", () -> page.getContentRoot().getChildCount() > 0);
        View section = page.getContentRoot().getChildAt(page.getContentRoot().getChildCount() - 1);
        assertEquals("Payments", ((TextView) section.findViewById(ViewIds.tvTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) section.findViewById(ViewIds.functionList)).getAdapter().getItemCount());
    }
}
