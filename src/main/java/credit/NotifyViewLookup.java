/*
 * Supplies one of two child views of a NotifyInfoView on demand as a Kotlin no-argument function,
 * so the lookup runs only when invoke is called.
 */
package credit;

import android.widget.ImageView;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.credit.ui.view.NotifyInfoView;

import app.res.ids2.IdResources;

import kotlin.jvm.functions.Function0;

public final class NotifyViewLookup implements Function0<Object> {
    // 0 looks up the notify text, anything else the icon
    public final int which;
    public final NotifyInfoView view;

    public NotifyViewLookup(NotifyInfoView notifyInfoView, int which) {
        this.which = which;
        this.view = notifyInfoView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                // The cast throws ClassCastException if the view found under this id is not a
                // MarqueeTextView; each invoke repeats the search instead of caching it.
                return (MarqueeTextView) this.view.findViewById(IdResources.tvNotifyContent);
            default:
                return (ImageView) this.view.findViewById(IdResources.ivIcon);
        }
    }
}
