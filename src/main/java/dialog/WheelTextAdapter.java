package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import adapter.BaseWheelAdapter;

import app.res.LayoutResources;
import app.res.ResourceIds;

public final class WheelTextAdapter
extends BaseWheelAdapter {
    public final DatePickerDialog dialog;

    public WheelTextAdapter(DatePickerDialog datePickerDialog) {
        super();
        this.dialog = datePickerDialog;
        this.data = null;
        this.looping = false;
        this.wheelSize = 3;
        this.clickable = false;
        this.selectedPosition = -1;
    }

    @Override
    public final View getItemView(int n10, View view) {
        WheelItemHolder wheelItemHolder;
        if (view == null) {
            // Inflated with a null parent. The holder is attached once here and reused for later
            // rows.
            view = LayoutInflater.from((Context)this.dialog.getContext()).inflate(LayoutResources.mtn_wheel_item_layout, null);
            wheelItemHolder = new WheelItemHolder();
            wheelItemHolder.text = (TextView)view.findViewById(ResourceIds.mtn_txt);
            view.setTag(wheelItemHolder);
        } else {
            wheelItemHolder = (WheelItemHolder)view.getTag();
        }
        wheelItemHolder.text.setText((CharSequence)this.data.get(n10));
        return view;
    }
}
