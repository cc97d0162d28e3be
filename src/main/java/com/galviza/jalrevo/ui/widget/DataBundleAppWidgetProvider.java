/*
 * Acts as a home-screen widget provider: on each update pass, every requested widget instance gets
 * the data-bundle layout, and its icon is wired to open the splash activity with this widget's own
 * action string.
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

public class DataBundleAppWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent("com.galviza.jalrevo.intent.action.WIDGET_BUNDLE");
            intent.setClassName(context, "com.galviza.jalrevo.ui.activity.SplashActivity");
            PendingIntent pending;
            // Android 12 and later reject a PendingIntent that has no mutability flag, so
            // FLAG_IMMUTABLE is passed there, while older releases take the default flags of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pending = PendingIntent.getActivity(context, 0, intent, 0);
            }

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.main_layout_widget_bundle);
            remoteViews.setOnClickPendingIntent(ViewIds.imageViewIcon, pending);
            // Replaces the whole view of this instance; all providers use request code 0, but
            // their distinct actions keep their PendingIntents apart.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
