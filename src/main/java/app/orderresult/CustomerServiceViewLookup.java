/*
 * Maps an index onto one of four side views of an OrderResultCustomerServiceModel and returns it
 * from invoke, looked up by id at call time. Indexes 0 and 1 give the right-hand text and icon, 2
 * the left-hand text, and every other value the left-hand icon. Holding the model and index as
 * final fields lets one instance be created per view and invoked later.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;

import kotlin.jvm.functions.Function0;

public final class CustomerServiceViewLookup implements Function0 {
    public final int index;
    public final OrderResultCustomerServiceModel model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderResultCustomerServiceModel orderResultCustomerServiceModel = this.model;
        // Because default catches all remaining values, index 3 and any out-of-range index such as
        // 7 or -1 both return the left ImageView.
        switch (this.index) {
            case 0: {
                int defaultFlag = OrderResultCustomerServiceModel.DEFAULT_FLAG;
                return (TextView) orderResultCustomerServiceModel.findViewById(IdResources.tv_right);
            }
            case 1: {
                int defaultFlag = OrderResultCustomerServiceModel.DEFAULT_FLAG;
                return (ImageView) orderResultCustomerServiceModel.findViewById(IdResources.iv_right);
            }
            case 2: {
                int defaultFlag = OrderResultCustomerServiceModel.DEFAULT_FLAG;
                return (TextView) orderResultCustomerServiceModel.findViewById(IdResources.tv_left);
            }
            default: {
                int defaultFlag = OrderResultCustomerServiceModel.DEFAULT_FLAG;
                return (ImageView) orderResultCustomerServiceModel.findViewById(IdResources.iv_left);
            }
        }
    }

    public CustomerServiceViewLookup(OrderResultCustomerServiceModel orderResultCustomerServiceModel, int index) {
        this.index = index;
        this.model = orderResultCustomerServiceModel;
    }
}
