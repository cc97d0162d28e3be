package com.galviza.jalrevo.ui.activity.thirdpartymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

/**
 * Shop at a third-party merchant: the merchants come from the gateway; tapping one opens the merchant's page, titled
 * with its name, which loads the merchant's service link.
 */
@RunWith(HostTestRunner.class)
public class ThirdPartyMerchantListActivityTest {

    private static final String MERCHANTS = "/api/cfront/merchant/queryThirdPartyMerchant";
    private static final String SERVICE_LINK = "https://shop.localhost/checkout?from=wallet";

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
    public void aListedMerchantOpensItsShopPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(MERCHANTS, "{\"respCode\":\"00000000\",\"data\":[{\"merchantId\":\"M01\",\"merchantName\":\"Kilimall\","
                + "\"serviceLink\":\"" + SERVICE_LINK + "\"}]}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ThirdPartyMerchantListActivity list = Robolectric.buildActivity(ThirdPartyMerchantListActivity.class).setup().get();
        for (int i = 0; i < 300 && list.merchantAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        RecyclerView rows = list.merchantListView.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertNotNull("the merchant is not shown", row);
        row.itemView.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdPartyMerchantActivity.class.getName(), next.getComponent().getClassName());
        ThirdPartyMerchantActivity shop = Robolectric.buildActivity(ThirdPartyMerchantActivity.class, next).setup().get();
        assertEquals("Kilimall", shop.titleBar.getTitle().toString());
        assertEquals(SERVICE_LINK, shadowOf(shop.webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkFromOutsideTheAppIsNotOpenedInTheShopPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, ThirdPartyMerchantActivity.class).putExtra("linkUrl", "https://elsewhere.localhost/page");
        ThirdPartyMerchantActivity shop = Robolectric.buildActivity(ThirdPartyMerchantActivity.class, open).setup().get();
        assertNull(shadowOf(shop.webView).getLastLoadedUrl());
    }
}
