/*
 * Reacts to operator item clicks on the one-loop screen by saving the clicked item's name into the
 * activity's phoneNumber field. It also offers a static helper that marks the input as failed on
 * the same activity.
 */
package app.credit.callback2;

import android.graphics.Color;
import android.view.View;

import com.galviza.jalrevo.credit.bean.resp.QueryOneLoopInfoNetworkItem;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener;

public final class OneLoopItemClickHandler implements OnOperatorItemClickListener {
    public final OcOneLoopActivity activity;

    public OneLoopItemClickHandler(OcOneLoopActivity activity) {
        this.activity = activity;
    }


    /**
     * Colors the underline red, makes errorInfoText visible and sets its text to s; it is static,
     * so the handler whose activity is changed is passed in.
     */
    public static void showErrorMessage(OneLoopItemClickHandler handler, String s) {
        OcOneLoopActivity activity = handler.activity;
        activity.underline.setBackgroundColor(Color.parseColor("#EC2424"));
        activity.errorInfoText.setVisibility(View.VISIBLE);
        activity.errorInfoText.setText(s);
    }

    @Override
    public final void onOperatorItemClick(Object t) {
        // The listener hands over an untyped item, and a value of any other class throws
        // ClassCastException here.
        QueryOneLoopInfoNetworkItem item = (QueryOneLoopInfoNetworkItem) t;
        String string = item.getItemName();
        activity.phoneNumber = string;
    }
}
