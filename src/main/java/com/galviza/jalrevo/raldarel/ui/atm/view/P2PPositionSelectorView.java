/*
 * A two-level area picker: a state row and an lga row, each with its text and arrow. Clicks on the
 * two rows go to PositionClickListener with indexes 0 and 1, and a DispatchRunnable is posted to
 * run on the view's queue after construction. loadAreas queries the areas for the app's country
 * locale and hands the result to an AreaQuerySubscriber. states, lgas, the two selections and the
 * three listeners are public state shared with those helpers; getSelectAreaId reads only
 * selectedArea.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.clicks.AreaQuerySubscriber;
import app.clicks.DispatchRunnable;
import app.clicks.PositionClickListener;

import app.raldarel.RaldaRelApiHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.raldarel.bean.rsp.AreaBean;
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class P2PPositionSelectorView extends FrameLayout {
    public final Context context;
    /**
     * Both lists are final, so they can only be filled or cleared in place and are never replaced.
     */
    public final ArrayList<AreaBean> states = new ArrayList<>();

    public final ArrayList<AreaBean> lgas = new ArrayList<>();
    public final View stateView;
    public final TextView stateText;
    public final View lgaView;
    public final TextView lgaText;
    public final ImageView stateArrow;
    public final ImageView lgaArrow;

    /**
     * Both selections start as null, and getSelectAreaId returns null until selectedArea is set.
     */
    public AreaBean selectedState = null;
    public AreaBean selectedArea = null;
    public OnSelectLGAListener lgaListener;
    public OnSelectStateListener governmentListener;
    public OnAreaChangedListener areaChangedListener;

    public P2PPositionSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public P2PPositionSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PPositionSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflate(context, LayoutRes.p2p_position_selector_view_layout, this);
        stateView = findViewById(ViewResIds.p2p_state);
        stateText = findViewById(ViewResIds.p2p_state_tx);
        lgaView = findViewById(ViewResIds.p2p_government_area);
        lgaText = findViewById(ViewResIds.p2p_government_area_tx);
        stateArrow = findViewById(ViewResIds.p2p_state_arrow);
        lgaArrow = findViewById(ViewResIds.p2p_lga_arrow);

        stateView.setOnClickListener(new PositionClickListener(this, 0));
        lgaView.setOnClickListener(new PositionClickListener(this, 1));
        // The posted runnable runs later on the main thread's queue, after the constructor has
        // returned.
        post(new DispatchRunnable(this, 0));
    }

    public final void loadAreas() {
        // The query runs on the IO scheduler and the result is delivered on the Android main
        // thread, where the subscriber can update the views.
        RaldaRelApiHolder.instance.service.queryAreaByCountry(BaseApplication.getCountryLocale())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AreaQuerySubscriber(this, 0));
    }

    public String getSelectAreaId() {
        // Returns the areaCode of the selected lga-level area, not of the selected state, or null
        // if none is selected.
        return selectedArea != null ? selectedArea.areaCode : null;
    }

    public void setOnAreaChangedListener(OnAreaChangedListener listener) {
        this.areaChangedListener = listener;
    }

    /**
     * Stores the OnSelectStateListener in governmentListener.
     */
    public void setOnSelectGovernmentListener(OnSelectStateListener listener) {
        this.governmentListener = listener;
    }

    /**
     * Stores the OnSelectLGAListener in lgaListener.
     */
    public void setOnSelectStateListener(OnSelectLGAListener listener) {
        this.lgaListener = listener;
    }

    public interface OnAreaChangedListener {
        void onAreaChange();
    }

    public interface OnSelectStateListener {
        void onSelect(String state);
    }

    public interface OnSelectLGAListener {
        void onSelect(String lga);
    }
}
