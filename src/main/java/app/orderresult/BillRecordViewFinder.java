/*
 * Looks up one child view of a bill record item each time invoke is called, choosing it by a code
 * fixed at construction. The code picks the id: 0 the title text, 1 the time, 2 the amount, 3 the
 * state, 4 the tag, 5 the icon image, and any other value the root constraint layout. Nothing is
 * cached, so every call repeats the findViewById search on the held item.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelBillRecordItemV2;

import kotlin.jvm.functions.Function0;

public final class BillRecordViewFinder implements Function0 {

    /**
     * Branch code fixed at construction; any value outside 0 to 5, negative ones included, reaches
     * the root layout branch.
     */
    public final int which;

    public final ModelBillRecordItemV2 item;

    public BillRecordViewFinder(ModelBillRecordItemV2 modelBillRecordItemV2, int i) {
        this.which = i;
        this.item = modelBillRecordItemV2;
    }

    @Override
    public final Object invoke() {
        // Each cast throws ClassCastException if the view under that id has another type; a
        // missing id gives null from findViewById, and null passes the cast.
        switch (this.which) {
            case 0:
                ModelBillRecordItemV2 modelBillRecordItemV2 = this.item;
                int i = ModelBillRecordItemV2.defaultStyle;
                return (TextView) modelBillRecordItemV2.findViewById(R.id.tv_item_title);
            case 1:
                ModelBillRecordItemV2 modelBillRecordItemV22 = this.item;
                int i2 = ModelBillRecordItemV2.defaultStyle;
                return (TextView) modelBillRecordItemV22.findViewById(R.id.tv_time);
            case 2:
                ModelBillRecordItemV2 modelBillRecordItemV23 = this.item;
                int i3 = ModelBillRecordItemV2.defaultStyle;
                return (TextView) modelBillRecordItemV23.findViewById(R.id.tv_amount);
            case 3:
                ModelBillRecordItemV2 modelBillRecordItemV24 = this.item;
                int i4 = ModelBillRecordItemV2.defaultStyle;
                return (TextView) modelBillRecordItemV24.findViewById(R.id.tv_state);
            case 4:
                ModelBillRecordItemV2 modelBillRecordItemV25 = this.item;
                int i5 = ModelBillRecordItemV2.defaultStyle;
                return (TextView) modelBillRecordItemV25.findViewById(R.id.tv_tag);
            case 5:
                ModelBillRecordItemV2 modelBillRecordItemV26 = this.item;
                int i6 = ModelBillRecordItemV2.defaultStyle;
                return (ImageView) modelBillRecordItemV26.findViewById(R.id.iv_item_icon);
            default:
                ModelBillRecordItemV2 modelBillRecordItemV27 = this.item;
                int i7 = ModelBillRecordItemV2.defaultStyle;
                return (ConstraintLayout) modelBillRecordItemV27.findViewById(R.id.layout_root);
        }
    }
}
