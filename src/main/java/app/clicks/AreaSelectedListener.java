/*
 * Handles a pick from the state or LGA dialog of a P2PPositionSelectorView, with mode 0 for a
 * state and any other mode for an LGA. A pick whose areaCode equals the current one is ignored.
 * Otherwise the choice is stored, shown in the theme colour and reported to the matching listener.
 * A new state also resets the LGA choice to its placeholder and starts a parent-area query, whose
 * AreaQuerySubscriber in mode 1 refills lgas; a new LGA also fires areaChangedListener.
 */
package app.clicks;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.raldarel.RaldaRelApiHolder;
import app.p2pres.P2PColors;
import app.p2pres.P2PStrings;
import app.theme.ColorRes2;

import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment;
import com.galviza.jalrevo.raldarel.bean.rsp.AreaBean;
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AreaSelectedListener implements PickStateDialogFragment.OnAreaSelectedListener {
    public final P2PPositionSelectorView positionView;
    public final int mode;

    public AreaSelectedListener(P2PPositionSelectorView p2PPositionSelectorView, int mode) {
        this.mode = mode;
        this.positionView = p2PPositionSelectorView;
    }

    @Override // com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment.OnAreaSelectedListener
    public final void onAreaSelected(Object obj) {
        AreaBean areaBean = (AreaBean) obj;
        P2PPositionSelectorView p2PPositionSelectorView = this.positionView;
        switch (this.mode) {
            case 0:
                AreaBean areaBean2 = p2PPositionSelectorView.selectedState;
                // Equality goes by areaCode, so a separate AreaBean with the same code counts as
                // the same state, and when nothing was selected yet the pick always goes through.
                if (areaBean == null || areaBean2 == null || !areaBean.areaCode.equals(areaBean2.areaCode)) {
                    p2PPositionSelectorView.selectedState = areaBean;
                    TextView textView = p2PPositionSelectorView.stateText;
                    Context context = p2PPositionSelectorView.context;
                    textView.setText(areaBean.areaName);
                    p2PPositionSelectorView.stateText.setTextColor(ContextCompat.getColor(context, P2PColors.p2p_theme_color));
                    p2PPositionSelectorView.stateArrow.setColorFilter(ContextCompat.getColor(context, P2PColors.p2p_theme_color));
                    P2PPositionSelectorView.OnSelectStateListener onSelectStateListener = p2PPositionSelectorView.governmentListener;
                    if (onSelectStateListener != null) {
                        onSelectStateListener.onSelect(areaBean.areaCode);
                    }
                    // The LGA chosen before belonged to the old state, so it is cleared and its
                    // text and arrow go back to the primary text colour.
                    p2PPositionSelectorView.selectedArea = null;
                    p2PPositionSelectorView.lgaText.setText(context.getString(P2PStrings.p2p_str_government_area));
                    int color = ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary);
                    p2PPositionSelectorView.lgaText.setTextColor(color);
                    p2PPositionSelectorView.lgaArrow.setColorFilter(color);
                    // The query runs on the io scheduler and delivers on the main thread, where
                    // the subscriber touches the view's lists; until it answers, lgas still holds
                    // the old state's areas.
                    RaldaRelApiHolder.instance.service.queryAreaByParent(areaBean.areaCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AreaQuerySubscriber(p2PPositionSelectorView, 1));
                }
                return;
            default:
                AreaBean areaBean3 = p2PPositionSelectorView.selectedArea;
                if (areaBean == null || areaBean3 == null || !areaBean.areaCode.equals(areaBean3.areaCode)) {
                    p2PPositionSelectorView.selectedArea = areaBean;
                    TextView textView2 = p2PPositionSelectorView.lgaText;
                    Context context2 = p2PPositionSelectorView.context;
                    textView2.setText(areaBean.areaName);
                    p2PPositionSelectorView.lgaText.setTextColor(ContextCompat.getColor(context2, P2PColors.p2p_theme_color));
                    p2PPositionSelectorView.lgaArrow.setColorFilter(ContextCompat.getColor(context2, P2PColors.p2p_theme_color));
                    P2PPositionSelectorView.OnSelectLGAListener onSelectLGAListener = p2PPositionSelectorView.lgaListener;
                    if (onSelectLGAListener != null) {
                        onSelectLGAListener.onSelect(areaBean.areaCode);
                    }
                    // Only an LGA change fires areaChangedListener, and it does so after
                    // lgaListener; a state change does not fire it.
                    P2PPositionSelectorView.OnAreaChangedListener onAreaChangedListener = p2PPositionSelectorView.areaChangedListener;
                    if (onAreaChangedListener != null) {
                        onAreaChangedListener.onAreaChange();
                    }
                }
                return;
        }
    }
}
