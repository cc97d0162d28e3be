/*
 * Returns one child view of a ModelAvailablePointItem, chosen by an index fixed at construction,
 * as a Function0 result: index 0 gives the tv_name TextView and any other index gives the iv_icon
 * ImageView.
 */
package app.callback3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources9.ViewIds;
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem;

import kotlin.jvm.functions.Function0;

public final class PointItemViewFinder implements Function0 {
    public final int viewIndex;
    public final ModelAvailablePointItem item;

    public PointItemViewFinder(ModelAvailablePointItem modelAvailablePointItem, int index) {
        this.viewIndex = index;
        this.item = modelAvailablePointItem;
    }

    @Override
    public final Object invoke() {
        // The item is itself the search root, so there is no null root to check, though
        // findViewById can still return null.
        View view = this.item;
        switch (this.viewIndex) {
            case 0:
                {
                    return (TextView) view.findViewById(ViewIds.tv_name);
                }
            default:
                {
                    return (ImageView) view.findViewById(ViewIds.iv_icon);
                }
        }
    }
}
