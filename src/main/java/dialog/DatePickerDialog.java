/*
 * Bottom sheet date picker with year, month and day wheels. initViews loads the layout, keeps its
 * views, wires the close and confirm handlers, pins the window to the bottom at full screen width,
 * and last builds the DatePickerModel, which fills the wheels and selects their values straight
 * away.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.ui.ActionDispatcher;

import app.account.login.ClickDispatcher;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.mtn.sdk.ui.view.MTNButton;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;

import picker.DatePickCallback;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StyleRes;

public final class DatePickerDialog
extends BaseBindingDialog {
    public MTNButton confirmButton;
    public ImageView closeView;
    public DatePickCallback callback;
    /**
     * Passed to CommonUtils.getMonthNames to build the month wheel's names; read only once, when
     * the model is built.
     */
    public int monthsSource;
    /**
     * Created at the end of initViews and null before that.
     */
    public DatePickerModel picker;
    public WheelView yearWheel;
    public WheelView monthWheel;
    /**
     * Reference month names from getMonthNames(1), built once and shared by all dialogs; index i
     * holds month i+1, used to map month numbers to names and back.
     */
    public static String[] monthNames = CommonUtils.getMonthNames(1).toArray(new String[0]);
    public TextView titleView;
    public WheelView dayWheel;

    public DatePickerDialog(Context context, int n10) {
        super(context, n10);
    }

    @Override
    public final void initViews() {
        this.setContentView(LayoutResources.mtn_date_picker_layout);
        this.titleView = (TextView)this.findViewById(ResourceIds.mtn_title);
        this.closeView = (ImageView)this.findViewById(ResourceIds.mtn_close);
        this.dayWheel = (WheelView)this.findViewById(ResourceIds.mtn_day);
        this.monthWheel = (WheelView)this.findViewById(ResourceIds.mtn_month);
        this.yearWheel = (WheelView)this.findViewById(ResourceIds.mtn_year);
        this.confirmButton = (MTNButton)this.findViewById(ResourceIds.mtn_confirm);
        // Close and confirm each get a dispatcher holding this dialog; the ints pick their
        // actions.
        this.closeView.setOnClickListener(new ClickDispatcher(this, 1));
        this.confirmButton.setOnFDSClickListener(new ActionDispatcher(this, 20));
        // The window is cast and used at once, so it must exist when initViews runs.
        Object object = this.getWindow();
        ((Window)object).setGravity(Gravity.BOTTOM);
        ((Window)object).setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = ((Window)object).getAttributes();
        // Full screen width, and height -2, the platform's wrap-content value, so the sheet is as
        // tall as its content.
        layoutParams.width = androidx.camera.core.impl.utils.executor.CommonHelpers.getScreenWidth();
        layoutParams.height = -2;
        ((Window)object).setAttributes(layoutParams);
        // Must come after the wheel lookups: the model's constructor styles and fills the wheels
        // at once and would throw on null wheels.
        this.picker = new DatePickerModel(this);
    }
}
