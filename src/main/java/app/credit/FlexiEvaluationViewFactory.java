/*
 * Supplies the text views that a ViewSwitcher rotates through for a user evaluation line. Each
 * view is a single-line TextView ending in an ellipsis, coloured by the evaluation view's business
 * type.
 */
package app.credit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import app.resources7.ColorIds;

import com.galviza.jalrevo.credit.view.FlexiUserEvaluationView;

public final class FlexiEvaluationViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;
    public final FlexiUserEvaluationView evaluationView;

    public FlexiEvaluationViewFactory(Context context, FlexiUserEvaluationView flexiUserEvaluationView) {
        this.context = context;
        this.evaluationView = flexiUserEvaluationView;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        int i = FlexiUserEvaluationView.DEFAULT_VALUE;
        // The TextView is built from the factory's context, which need not be the evaluation
        // view's context used for the colour.
        TextView textView = new TextView(this.context);
        FlexiUserEvaluationView flexiUserEvaluationView = this.evaluationView;
        // businessType 1 takes the flexi colour, and any other value takes the CL colour. The
        // colour is resolved from the evaluation view's own context.
        if (flexiUserEvaluationView.businessType == 1) {
            textView.setTextColor(ContextCompat.getColor(flexiUserEvaluationView.context, ColorIds.cs_flexi_main_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(flexiUserEvaluationView.context, ColorIds.cs_cl_main_color));
        }
        // One line with an END ellipsis: a text longer than the width shows its start followed by
        // an ellipsis instead of wrapping.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
