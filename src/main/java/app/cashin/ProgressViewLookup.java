/*
 * Lazy view supplier for a BindBankCardProgressModel. Each invoke looks the view up on the model:
 * the progress tip TextView for mode 0, or the progress RecyclerView for any other mode.
 */
package app.cashin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ViewIdRes;

import com.galviza.jalrevo.cash_in.ui.view.BindBankCardProgressModel;

import kotlin.jvm.functions.Function0;

public final class ProgressViewLookup implements Function0<View> {
    public final int mode;

    public final BindBankCardProgressModel model;

    public ProgressViewLookup(final BindBankCardProgressModel model, final int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final View invoke() {
        switch (mode) {
            case 0:
                // Nothing is cached, and a view of another type under the id throws
                // ClassCastException.
                TextView textView = (TextView) model.findViewById(ViewIdRes.tv_progress_tip);
                return textView;
            default:
                RecyclerView recyclerView = (RecyclerView) model.findViewById(ViewIdRes.rv_progress);
                return recyclerView;
        }
    }
}
