package com.galviza.jalrevo.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity;
import com.galviza.jalrevo.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A home-screen widget's icon opens the app's start screen with that widget's action; for a signed-in member the
 * pay-bills widget goes on to the bills home, which lists the bill categories the server returns.
 */
@RunWith(HostTestRunner.class)
public class AppWidgetProvidersTest {

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @Test
    public void eachWidgetLaunchesTheSplashWithItsAction() {
        check(SendMoneyAppWidgetProvider.class, LayoutIds.main_layout_widget_send_money, "com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACCOUNT");
        check(PayBillsAppWidgetProvider.class, LayoutIds.main_layout_widget_pay_bills, "com.galviza.jalrevo.intent.action.WIDGET_PAY_BILLS");
        check(TopUpAirtimeAppWidgetProvider.class, LayoutIds.main_layout_widget_top_up_airtime, "com.galviza.jalrevo.intent.action.WIDGET_TOPUP_AIRTIME");
        check(DataBundleAppWidgetProvider.class, LayoutIds.main_layout_widget_bundle, "com.galviza.jalrevo.intent.action.WIDGET_BUNDLE");
    }

    @Test
    public void payBillsWidgetShowsTheBillCategories() throws Exception {
        LocalGateway gateway = new LocalGateway();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        try {
            Intent tap = check(PayBillsAppWidgetProvider.class, LayoutIds.main_layout_widget_pay_bills,
                    "com.galviza.jalrevo.intent.action.WIDGET_PAY_BILLS");
            Robolectric.buildActivity(SplashActivity.class, tap).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && !LifeBillsHomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("the widget did not open the bills home", next);

            gateway.answer("/api/cfront/menus", "{\"respCode\":\"00000000\",\"data\":[{\"categoryName\":\"Utilities\","
                    + "\"funMenus\":[{\"menuName\":\"Electricity\",\"menuDesc\":\"Prepaid and postpaid\"}]}]}").start(app);
            LifeBillsHomeActivity bills = Robolectric.buildActivity(LifeBillsHomeActivity.class, next).setup().get();
            View list = bills.binding.rvBillList;
            LocalGateway.await("the bill categories are not listed", () -> Touch.rowShowing(list, "Electricity") != null);
            assertNotNull("the category has no title row", Touch.rowShowing(list, "Utilities"));
        } finally {
            gateway.signOutAndStop();
        }
    }

    private static Intent check(Class<? extends AppWidgetProvider> provider, int layout, String action) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(provider, layout);
        View icon = widgets.getViewFor(id).findViewById(ViewIds.imageViewIcon);
        icon.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galviza.jalrevo.ui.activity.SplashActivity", started.getComponent().getClassName());
        assertEquals(action, started.getAction());
        return started;
    }
}
