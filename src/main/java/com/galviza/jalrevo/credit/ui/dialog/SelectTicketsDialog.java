/*
 * A bottom-anchored, full-width dialog that lists coupons in a RecyclerView and reports the chosen
 * one to a Listener. initViews inflates the layout, binds the views and creates the CouponAdapter,
 * so the setters, setData, select and hideSelect all depend on it having run. setData reorders
 * coupons usable-first and fills the adapter, and select marks a coupon by id and scrolls to it.
 * Confirming dismisses the dialog, then hands the adapter's selected item, or null, to the
 * Listener. show measures the window once, caps it at 70% of screen height, and only then makes it
 * visible.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import app.resources9.StyleIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTicketsDialog extends BaseDialog {
    private Context mContext;
    private TextView mTitleTx;
    private ImageView mCloseImg;
    RecyclerView mTicketsList;
    private Button mConfirm;
    /**
     * Holds the coupons list and selectedPosition; a negative selectedPosition means nothing is
     * chosen on confirm.
     */
    private CouponAdapter mAdapter;
    private Listener mListener;
    /**
     * Set only by hideSelect; it is package-visible, and the adapter is built with a reference to
     * this dialog.
     */
    boolean isHideSelect;

    public SelectTicketsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public SelectTicketsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public SelectTicketsDialog(Context context, int themeResId, int animationId) {
        super(context, themeResId, animationId);
        this.mContext = context;
    }

    @Override
    public void initViews() {
        // The content has to be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(LayoutIds.cs_tickets_layout);
        renderWindow();
        mTitleTx = findViewById(ViewIds.cs_title);
        mCloseImg = findViewById(ViewIds.cs_close);
        mTicketsList = findViewById(ViewIds.cs_tickets_list);
        mConfirm = findViewById(ViewIds.cs_confirm);
        // The adapter is created only here, so setData, select and hideSelect need initViews to
        // have run first.
        mAdapter = new CouponAdapter(this);

        mCloseImg.setOnClickListener(this::onCloseClick);
        mConfirm.setOnClickListener(this::onConfirmClick);
    }

    //屏幕显示在底部
    private void renderWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width spans the full screen width; the height stays as the attributes had it until
        // show may cap it.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);
    }

    void onCloseClick(View v) {
        // Taps that CommonUtils.isRapidClick reports as rapid are ignored.
        if (CommonUtils.isRapidClick()) {
            return;
        }
        dismiss();
    }

    void onConfirmClick(View v) {
        if (CommonUtils.isRapidClick()) {
            return;
        }
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closing.
        dismiss();
        if (mListener != null) {
            CouponItem target = null;
            // A negative position means no coupon is chosen, and the listener then receives null.
            if (mAdapter.selectedPosition >= 0) {
                target = mAdapter.coupons.get(mAdapter.selectedPosition);
            }
            mListener.onSelect(target);
        }
    }

    public void setTitle(String title) {
        // Writes to the layout's own title view; a String argument resolves to this overload
        // rather than Dialog.setTitle(CharSequence).
        mTitleTx.setText(title);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void hideConfirm() {
        mConfirm.setVisibility(View.GONE);
    }

    public void hideSelect() {
        isHideSelect = true;
        // Every row is refreshed so the rows already bound are redrawn after the flag changes.
        mAdapter.notifyDataSetChanged();
    }

    public void setData(List<CouponItem> data) {
        List<CouponItem> usable = new ArrayList<>();
        List<CouponItem> unusable = new ArrayList<>();
        for (CouponItem item : data) {
            long now = item.systemTime;
            // A coupon is usable when systemTime lies within startTime to endTime inclusive, and
            // the result is written onto the item. For example, with start 100 and end 200, a
            // systemTime of 200 is usable and 201 is not.
            item.isUsable = now >= item.startTime && now <= item.endTime;
            if (item.isUsable) {
                usable.add(item);
            } else {
                unusable.add(item);
            }
        }

        // The caller's list is rewritten in place with usable coupons first, each group keeping
        // its original order; the adapter's own list then receives the same items.
        data.clear();
        data.addAll(usable);
        data.addAll(unusable);

        CouponAdapter adapter = this.mAdapter;
        adapter.coupons.clear();
        adapter.coupons.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void select(Long tag) {
        if (tag == null) {
            // A null tag becomes -1 before it reaches CouponAdapter.selectCoupon and the id
            // search.
            tag = -1L;
        }
        CouponAdapter.selectCoupon(mAdapter, tag);
        int index = -1;
        // A linear scan for the first coupon whose couponId matches; when none does, index stays
        // -1 and no scroll happens.
        for (int offset = 0; offset < mAdapter.coupons.size(); offset++) {
            if (tag == mAdapter.coupons.get(offset).couponId) {
                index = offset;
                break;
            }
        }
        if (index >= 0) {
            mTicketsList.scrollToPosition(index);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        final View decorView = window.getDecorView();
        // Hidden during the first pass so the window is not seen before its height is settled.
        decorView.setVisibility(View.INVISIBLE);
        // Posted to run later on the UI thread, by which time the decor normally has its laid-out
        // height.
        decorView.post(() -> {
            int height = decorView.getHeight();
            // The cap is 70% of screen height. For example, a 2000 px screen gives 1400, so a
            // decor of 1600 is clamped to 1400 while one of 1200 keeps its size.
            int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7);
            if (height > maxHeight) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.height = maxHeight;
                window.setAttributes(layoutParams);
                // This only happens when capped, so a short list keeps its own height.
                mTicketsList.getLayoutParams().height = 0;
            }
            // Dismissing and showing again re-shows the window with the new attributes, and the
            // decor becomes visible only then. Inside the lambda, super.show calls the parent's
            // show, not this override, so no second measurement is posted.
            dismiss();
            decorView.setVisibility(View.VISIBLE);
            super.show();
        });
    }

    /**
     * Receives the coupon selected at confirm, or null when none is selected.
     */
    public interface Listener {
        void onSelect(CouponItem item);
    }
}
