/*
 * Resolves the views of an OrderResultHeaderModel on demand: an instance pairs the model with an
 * index, and invoke turns that index into a view id and returns the matching child via
 * findViewById. Fourteen ids are reachable, covering the status row, result title, amount and
 * logo, background image, the pending section texts and the view-detail text. Indexes 0 to 12 each
 * name one view and every other index returns the view-detail TextView, so the numbering is a
 * fixed contract between this class and whoever constructs it.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;

import kotlin.jvm.functions.Function0;

public final class HeaderViewLookup implements Function0 {
    public final int index;
    public final OrderResultHeaderModel model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderResultHeaderModel orderResultHeaderModel = this.model;
        // The cast in each branch only states the expected type; if the layout gives a different
        // widget class to an id, the ClassCastException is thrown when invoke runs, not when the
        // instance is built.
        switch (this.index) {
            case 0: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_pending_ac_question_btn);
            }
            case 1: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (ImageView) orderResultHeaderModel.findViewById(IdResources.iv_order_status_arrow);
            }
            case 2: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_status);
            }
            case 3: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (ImageView) orderResultHeaderModel.findViewById(IdResources.iv_order_status_logo);
            }
            case 4: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                // Indexes 4 and 10 return LinearLayout containers rather than leaf widgets, so the
                // caller gets a whole group as one view.
                return (LinearLayout) orderResultHeaderModel.findViewById(IdResources.layout_order_status);
            }
            case 5: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_result_amount);
            }
            case 6: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_result_title);
            }
            case 7: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                // Index 7 is typed as AppCompatImageView, a subclass of ImageView, so the returned
                // object also works wherever an ImageView is expected.
                return (AppCompatImageView) orderResultHeaderModel.findViewById(IdResources.iv_order_result_logo);
            }
            case 8: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (ImageView) orderResultHeaderModel.findViewById(IdResources.iv_bg_root);
            }
            case 9: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_pending_ac_question);
            }
            case 10: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (LinearLayout) orderResultHeaderModel.findViewById(IdResources.layout_order_pending_ac);
            }
            case 11: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_pending_ac_tips);
            }
            case 12: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tv_order_result_status_tips);
            }
            // Example: index 13 has no case and lands here, returning tvViewDetail, and so do 14
            // and -1.
            default: {
                OrderResultHeaderModel.Companion companion = OrderResultHeaderModel.Companion;
                return (TextView) orderResultHeaderModel.findViewById(IdResources.tvViewDetail);
            }
        }
    }

    /**
     * The constructor takes model before index while the fields are assigned index first; the
     * order has no effect since both are final and set once.
     */
    public HeaderViewLookup(OrderResultHeaderModel orderResultHeaderModel, int index) {
        this.index = index;
        this.model = orderResultHeaderModel;
    }
}
