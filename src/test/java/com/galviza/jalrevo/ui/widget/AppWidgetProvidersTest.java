package com.galviza.jalrevo.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A home-screen widget's icon opens the app's start screen with that widget's action. */
@RunWith(HostTestRunner.class)
public class AppWidgetProvidersTest {

    @Test
    public void eachWidgetLaunchesTheSplashWithItsAction() {
        check(SendMoneyAppWidgetProvider.class, LayoutIds.main_layout_widget_send_money, "com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACCOUNT");
        check(PayBillsAppWidgetProvider.class, LayoutIds.main_layout_widget_pay_bills, "com.galviza.jalrevo.intent.action.WIDGET_PAY_BILLS");
        check(TopUpAirtimeAppWidgetProvider.class, LayoutIds.main_layout_widget_top_up_airtime, "com.galviza.jalrevo.intent.action.WIDGET_TOPUP_AIRTIME");
        check(DataBundleAppWidgetProvider.class, LayoutIds.main_layout_widget_bundle, "com.galviza.jalrevo.intent.action.WIDGET_BUNDLE");
    }

    private static void check(Class<? extends AppWidgetProvider> provider, int layout, String action) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(provider, layout);
        View icon = widgets.getViewFor(id).findViewById(ViewIds.imageViewIcon);
        icon.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galviza.jalrevo.ui.activity.SplashActivity", started.getComponent().getClassName());
        assertEquals(action, started.getAction());
    }
}
