/*
 * Acts as a widget provider that, for each instance being updated, sets the send-money layout and
 * makes its icon open the splash activity with the action for transfer to a bank account.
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

public class SendMoneyAppWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent("com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACCOUNT");
            intent.setClassName(context, "com.galviza.jalrevo.ui.activity.SplashActivity");
            PendingIntent pending;
            // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // set; older versions keep flags at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pending = PendingIntent.getActivity(context, 0, intent, 0);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.main_layout_widget_send_money);
            remoteViews.setOnClickPendingIntent(ViewIds.imageViewIcon, pending);
            // Applies the layout to this instance only; because the action differs from the other
            // widgets', request code 0 still yields a separate PendingIntent here.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
