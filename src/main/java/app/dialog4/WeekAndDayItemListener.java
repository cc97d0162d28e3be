/*
 * Adapts two list callbacks to static handlers of WeekAndDaySelectDialog. A wheel selection is
 * forwarded to onWeekSelected and an adapter item click to onDayItemClick, both together with the
 * dialog this listener was built for.
 */
package app.dialog4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

public final class WeekAndDayItemListener implements WheelView.OnWheelItemSelectedListener, OnItemClickListener {
    public final WeekAndDaySelectDialog dialog;

    public WeekAndDayItemListener(WeekAndDaySelectDialog weekAndDaySelectDialog) {
        this.dialog = weekAndDaySelectDialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WeekAndDaySelectDialog.onDayItemClick(this.dialog, baseQuickAdapter, view, position);
    }

    @Override // com.galviza.jalrevo.custom_view.wheelview.widget.WheelView.OnWheelItemSelectedListener
    public void onItemSelected(int position, Object obj) {
        // The wheel delivers its item as Object and it is cast to String before forwarding, so the
        // wheel's items must be Strings or a ClassCastException is thrown here.
        WeekAndDaySelectDialog.onWeekSelected(this.dialog, position, (String) obj);
    }
}
