/*
 * Shows a bottom sheet listing payment options, one row per option, with a drawn flow line whose
 * dots mark each row's vertical position. setData copies the options and rebuilds the rows only
 * once initViews has found the container, since initViews renders whatever data is already set.
 * After each rebuild, updateFlowLine is posted to run once layout has placed the rows. It then
 * splits the row positions into upper dots for enabled options and lower dots for the rest.
 */
package com.galviza.jalrevo.raldarel.ui.atm.dialog;

import app.event.EventPoster;
import app.resources2.LayoutRes;
import p2pres.ViewResIds;
import app.reservation.PayOption;
import app.resources9.StyleIds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.FlowLine;
import com.galviza.jalrevo.raldarel.ui.atm.view.StatusItemView;
import com.galviza.jalrevo.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StatusDialog extends BaseDialog {

    private Context mContext;

    private ImageView mCloseBtn;

    private LinearLayout mContentV;

    private FlowLine mFlowLine;

    /**
     * Holds its own copy of the options. The rows in mContentV are built one per entry in the same
     * order, which updateFlowLine depends on.
     */
    private final List<PayOption> mData = new ArrayList<>();

    private void dismissFromView(View view){
        dismiss();
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen. Before initViews the
     * container is null, and the copy is rendered when initViews calls updateUI.
     */
    public void setData(List<PayOption> list){
        mData.clear();
        mData.addAll(list);
        dataChangeNotify();
    }

    private void dataChangeNotify(){
        if (mContentV==null){
            return;
        }
        updateUI();
    }

    /**
     * Enabled options' Y positions become upper dots and the others lower dots. The line starts at
     * the first upper position, or the first lower one if no option is enabled. Example: enabled,
     * disabled, enabled gives two upper Ys and one lower Y, with the line starting at the first
     * row. With no data both dot lists become empty and the line bounds keep their previous
     * values.
     */
    public void updateFlowLine() {
        ArrayList<Float> upper = new ArrayList<>();
        ArrayList<Float> lower = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            // Child i belongs to option i only because updateUI adds exactly one row per option,
            // in order.
            StatusItemView view = (StatusItemView) mContentV.getChildAt(i);
            if (mData.get(i).enabled) {
                upper.add(view.getLocationY());
            } else {
                lower.add(view.getLocationY());
            }
        }
        mFlowLine.upperDotYs = upper;
        mFlowLine.lowerDotYs = lower;
        List<Float> all = new ArrayList<>();
        all.addAll(upper);
        all.addAll(lower);
        if (all.size() > 0) {
            mFlowLine.lineStartY = all.get(0);
            mFlowLine.lineEndY = EventPoster.getItem(all, 1);
        }
        mFlowLine.invalidate();
    }

    private void renderWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        window.setDimAmount(0.4f);
    }

    /**
     * Enabled options use the dark title and subtitle colors, and disabled options the light ones.
     */
    private static final int DARK_STATUS_TEXT_COLOR = Color.parseColor("#202046");
    private static final int LIGHT_STATUS_TEXT_COLOR = Color.parseColor("#4D202046");
    private static final int DARK_SUB_INFO_TEXT_COLOR = Color.parseColor("#666666");
    private static final int LIGHT_SUB_INFO_TEXT_COLOR = Color.parseColor("#6F7B85");
    public StatusDialog(Context context) {
        super(context);
        mContext=context;
    }

    public StatusDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    public StatusDialog(Context context, int themeResId, int defStyleAttr) {
        super(context, themeResId, defStyleAttr);
        mContext=context;
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.p2p_status_dialog_layout);
        renderWindow();

        mCloseBtn = findViewById(ViewResIds.p2p_close);
        mContentV = findViewById(ViewResIds.p2p_content);
        mFlowLine = findViewById(ViewResIds.p2p_flow_line);


        mCloseBtn.setOnClickListener(this::dismissFromView);
        updateUI();
    }

    /**
     * Rebuilds every row from scratch; removing all views first keeps the child count equal to
     * mData.size().
     */
    private void updateUI() {
        mContentV.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            PayOption option = mData.get(i);
            StatusItemView view = new StatusItemView(mContext);
            String mainText = option.title;
            int mainTextColorFilter = option.enabled ? DARK_STATUS_TEXT_COLOR : LIGHT_STATUS_TEXT_COLOR;
            view.mainText.setText(mainText);
            view.mainText.setTextColor(mainTextColorFilter);
            String subText = option.subtitle;
            int subTextColorFilter = option.enabled ? DARK_SUB_INFO_TEXT_COLOR : LIGHT_SUB_INFO_TEXT_COLOR;
            view.subText.setText(subText);
            view.subText.setTextColor(subTextColorFilter);
            // Applied after the enabled or disabled color, so a selected option's subtitle takes
            // this color in either state.
            if (option.selected) {
                view.subText.setTextColor(Color.parseColor("#FE5455"));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContentV.addView(view, layoutParams);
        }
        // Item positions are known only after layout
        mContentV.post(this::updateFlowLine);
    }

}
