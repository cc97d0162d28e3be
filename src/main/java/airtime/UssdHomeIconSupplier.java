/*
 * Supplies one of two icon drawables for the USSD top-up home screen, each tinted with a theme
 * colour resolved against the activity. Type 0 gives the filled selected icon in the primary
 * colour, and any other type gives the outline circle in the assist text colour. Each invoke
 * builds a new drawable.
 */
package airtime;

import drawables.DrawableUtils;
import icons.jalrevo.IconResources;
import app.theme.ColorRes2;

import com.galviza.jalrevo.airtime.ui.USSDTopUpHomeActivity;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;

import kotlin.jvm.functions.Function0;

public final class UssdHomeIconSupplier implements Function0 {

    public final int type;
    public final USSDTopUpHomeActivity activity;

    public UssdHomeIconSupplier(USSDTopUpHomeActivity ussdTopUpHomeActivity, int type) {
        this.type = type;
        this.activity = ussdTopUpHomeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Both branches pass the same 20.0f and 0.0f, so only the icon and colour
                // differ.
                return DrawableUtils.createIconDrawable(this.activity, IconResources.pay_SelectedFill, CommonViewExtKt.colorInt(ColorRes2.ppColorPrimary, this.activity), null, 20.0f, 0.0f);
            default:
                return DrawableUtils.createIconDrawable(this.activity, IconResources.pay_CircleOutline, CommonViewExtKt.colorInt(ColorRes2.ppColorTextAssist, this.activity), null, 20.0f, 0.0f);
        }
    }
}
