/*
 * Wraps a View.OnClickListener and forwards clicks to it, with the index deciding whether clicks
 * are filtered. Indexes 0 and 1 forward every click; any other index drops a click when
 * CommonUtils.isRapidClick() reports true.
 */
package app.orderresult;

import app.util.CommonUtils;

import android.view.View;

import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1;
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final View.OnClickListener listener;

    public IndexedClickListener(int index, View.OnClickListener onClickListener) {
        this.index = index;
        this.listener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        switch (this.index) {
            case 0: {
                int defaultValue = OrderResultAmountStyle1.DEFAULT_INT_VALUE;
                // A null wrapped listener is allowed: the click is then ignored instead of
                // throwing.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                return;
            }
            case 1: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                return;
            }
            default:
                // isRapidClick is evaluated first, so it runs on every default-branch click even
                // when the wrapped listener is null.
                if (!CommonUtils.isRapidClick() && onClickListener != null) {
                    onClickListener.onClick(view);
                }
                return;
        }
    }
}
