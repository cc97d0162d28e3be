// Stand-in for the sy007 calendar (com.sy007.calendar): makes and fills the view of one month.
package com.sy007.calendar;

import android.view.View;

import calendarcore.ViewBinder;

public abstract class MonthViewBinder extends ViewBinder<View> {
}
