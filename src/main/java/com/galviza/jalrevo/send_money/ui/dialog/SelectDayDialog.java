/*
 * A bottom sheet listing days 1 to 31 as ordinal labels, with a check mark on the day held in
 * selectDay. initViews builds the list, adds a divider, anchors the window to the bottom at full
 * screen width and wires the close icon with ActionClickListener code 17. Each row click goes to
 * ClickDispatcher2 with the row position and code 8. The static accessors callbackOf, selectDayOf
 * and updateSelectDay let those outside listener classes read the callback and change the
 * selection. Call setSelectDay before the rows are first bound to preselect a day.
 */
package com.galviza.jalrevo.send_money.ui.dialog;

import app.text.ClickDispatcher2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.Style;
import com.galviza.jalrevo.util.ScreenUtils;

import app.resources8.ColorIds;
import app.resources8.DimenIds;
import app.resources8.ViewIds;
import app.resources8.LayoutIds;

import app.date.TransferDisplayUtils;
import app.sendmoney2.ActionClickListener;

public class SelectDayDialog extends BaseDialog {
    /**
     * This stays null until setCallback is called; callbackOf returns it as is.
     */
    private DaySelectCallback callback;
    private SelectDayAdapter mSelectDayAdapter;
    /**
     * A 1-based day in the range 1 to 31. The default 0 matches no row, so no check mark shows.
     */
    private int selectDay;
    private RecyclerView mRecyclerView;

    public SelectDayDialog(Context context) {
        super(context);
    }

    public SelectDayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectDayDialog(Context context, int themeResId, int alphaRes) {
        super(context, themeResId, alphaRes);
    }

    // Entry points used by the click listener classes
    public static void callCloseClick(SelectDayDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static DaySelectCallback callbackOf(SelectDayDialog dialog) {
        return dialog.callback;
    }

    public static int selectDayOf(SelectDayDialog dialog) {
        return dialog.selectDay;
    }

    /**
     * Only the field is stored; no view changes here. Check marks follow the new value only when
     * rows are bound again.
     */
    public static void updateSelectDay(SelectDayDialog dialog, int selectDay) {
        dialog.selectDay = selectDay;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.sm_select_day_dialog);
        mSelectDayAdapter = new SelectDayAdapter(getContext());
        mRecyclerView = findViewById(ViewIds.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // The divider takes a colour and a height, and the same padding dimension is passed for
        // both of the last two arguments.
        mRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(),
                ColorIds.sm_list_divider_color),
                getContext().getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_height),
                getContext().getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding),
                getContext().getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding)));
        mRecyclerView.setAdapter(mSelectDayAdapter);
        ImageView closeImageView = findViewById(ViewIds.close_iv);
        Window window = getWindow();
        // The bottom gravity, slide animation style, full width and wrap-content height together
        // make the dialog behave as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        closeImageView.setOnClickListener(new ActionClickListener(this, 17));
    }

    public void setCallback(DaySelectCallback callback) {
        this.callback = callback;
    }

    /**
     * This has the same effect as updateSelectDay. A value set after the rows are bound shows only
     * once they rebind.
     */
    public void setSelectDay(int selectDay) {
        this.selectDay = selectDay;
    }

    public interface DaySelectCallback {
        void onDaySelect(int selectDay);
    }

    public class SelectDayAdapter extends BaseRecyclerViewAdapter<Integer> {

        public SelectDayAdapter(Context context) {
            super(context);
        }

        @Override
        public final int getItemCount() {
            // The count is fixed at 31 whatever the month. The adapter's backing list is never
            // consulted.
            return 31;
        }

        @Override
        public final Object getItem(int position) {
            // getItem maps a position to a day number: position 0 gives 1, and position 30 gives
            // 31.
            return position + 1;
        }

        /** The dialog this list belongs to. */
        public final SelectDayDialog getDialog() {
            return SelectDayDialog.this;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectDayHolder(this, LayoutInflater.from(context).inflate(LayoutIds.sm_select_day_item_layout, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SelectDayHolder selectDayHolder = (SelectDayHolder) holder;
            // For example, position 4 gives day 5, which is labelled with ordinalOf(5).
            int currentDay = position + 1;
            selectDayHolder.setText(ViewIds.day_name, TransferDisplayUtils.ordinalOf(currentDay));
            // The dispatcher receives this adapter, the 0-based position and code 8. It can reach
            // the dialog through getDialog.
            selectDayHolder.itemView.setOnClickListener(new ClickDispatcher2(this,position,8));
            ImageView imageView = (ImageView) selectDayHolder.getView(ViewIds.check_iv);
            // Setting GONE when the day does not match matters because holders are recycled.
            // Without it, a reused row could keep the check mark from an earlier day.
            imageView.setVisibility(SelectDayDialog.selectDayOf(SelectDayDialog.this) == currentDay ? View.VISIBLE : View.GONE);
        }

        public class SelectDayHolder extends BaseRecyclerViewHolder {
            public SelectDayHolder(BaseRecyclerViewAdapter adapter, View itemView) {
                // BaseRecyclerViewHolder is an inner class of BaseRecyclerViewAdapter, so its
                // constructor needs the adapter as the enclosing instance. That is why the call is
                // qualified with adapter.
                adapter.super(itemView);
            }
        }
    }
}
