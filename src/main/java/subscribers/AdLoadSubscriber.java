package subscribers;

import android.content.Context;

import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.data.network.observer.AdCommonObserver;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;

/**
 * The end of a marquee ad load (kind 1): the loaded ad becomes the view's data and is shown while
 * the page is still alive; a failed load goes to the ad listener through AdCommonObserver.
 */
public final class AdLoadSubscriber extends AdCommonObserver<AdEntity> {
    public final MarqueeView view;
    public final Context context;
    public final int kind;

    public AdLoadSubscriber(MarqueeView view, Context context, IAdListener listener, int kind) {
        super(context, listener);
        this.view = view;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AdEntity data) {
        MarqueeView.setAdData(view, data);
        if (AppUtils.isActivityAlive(context)) {
            MarqueeView.applyContent(view);
        }
    }
}
