/*
 * Acts as a widget provider that, during each update, gives every instance the airtime top-up
 * layout and points its icon at the splash activity with the top-up widget action.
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

public class TopUpAirtimeAppWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent("com.galviza.jalrevo.intent.action.WIDGET_TOPUP_AIRTIME");
            intent.setClassName(context, "com.galviza.jalrevo.ui.activity.SplashActivity");
            PendingIntent pending;
            // Android 12 and newer require an explicit mutability flag on a PendingIntent, hence
            // FLAG_IMMUTABLE; below that version, flags stay 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pending = PendingIntent.getActivity(context, 0, intent, 0);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.main_layout_widget_top_up_airtime);
            remoteViews.setOnClickPendingIntent(ViewIds.imageViewIcon, pending);
            // Updates just this instance's views; the top-up action keeps its PendingIntent
            // distinct from those of the other providers, even though all of them use request code
            // 0.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
