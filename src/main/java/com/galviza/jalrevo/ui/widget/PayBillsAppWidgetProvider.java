/*
 * Acts as a widget provider that, on each update, gives every listed instance the pay-bills layout
 * and makes its icon launch the splash activity with the pay-bills widget action.
 */
package com.galviza.jalrevo.ui.widget;

import android.appwidget.AppWidgetProvider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

public class PayBillsAppWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent("com.galviza.jalrevo.intent.action.WIDGET_PAY_BILLS");
            intent.setClassName(context, "com.galviza.jalrevo.ui.activity.SplashActivity");
            PendingIntent pending;
            // FLAG_IMMUTABLE is needed from Android 12 on, where a PendingIntent must declare its
            // mutability; earlier releases are given flags 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pending = PendingIntent.getActivity(context, 0, intent, 0);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.main_layout_widget_pay_bills);
            remoteViews.setOnClickPendingIntent(ViewIds.imageViewIcon, pending);
            // Pushes the new views to this one instance; the shared request code 0 does not merge
            // PendingIntents across providers because each action differs.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
