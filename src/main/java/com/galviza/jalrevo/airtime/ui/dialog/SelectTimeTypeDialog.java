/*
 * Shows a bottom dialog with a three-column grid of TimeType choices, and puts an All entry with
 * key all_channel at position 0. Tapping a cell marks it in the adapter and passes its TimeType to
 * the CallBack. mSelectedPosition holds the chosen index, so a selection set before the views
 * exist is applied when initViews creates the adapter. The item decoration adds 7dp gaps between
 * columns and between rows, but adds none after the last column or on the last row.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.airtime.ui.adapter.SelectTimeTypeAdapter;
import com.galviza.jalrevo.core.bean.rsp.TimeType;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.galviza.jalrevo.custom_view.Style;

import resources.IdRes;
import app.resources2.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeTypeDialog extends BaseDialog {

    public SelectTimeTypeDialog(Context context) {
        super(context);
    }

    public SelectTimeTypeDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectTimeTypeDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    private CallBack mCallBack;

    private RecyclerView mRecyclerView;

    private SelectTimeTypeAdapter mSelectBillTypeAdapter;

    /**
     * This same list object becomes the adapter's dataList in initRcv.
     */
    private List<TimeType> mTimeTypes;

    /**
     * An index into mTimeTypes that counts the All entry as position 0.
     */
    private int mSelectedPosition = 0;

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_dialog_select_time_type);
        // If no data was supplied before initViews, the grid still shows the single All option.
        if (mTimeTypes == null) {
            mTimeTypes = new ArrayList<>();
            mTimeTypes.add(new TimeType("all_channel", "All"));
        }

        mRecyclerView = findViewById(IdRes.dsbt_rcv);
        initRcv();
        // Applies any selection that setSelectedPosition stored before the adapter existed.
        mSelectBillTypeAdapter.selectedPosition = mSelectedPosition;
        mSelectBillTypeAdapter.notifyDataSetChanged();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }


    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setDatas(List<TimeType> mTimeTypes) {
        // The existing list is rebuilt in place as All followed by the new items, so the adapter's
        // shared reference sees the change. Notifying the adapter here requires initViews to have
        // created it.
        if (this.mTimeTypes != null) {
            this.mTimeTypes.clear();
            this.mTimeTypes.add(new TimeType("all_channel", "All"));
            this.mTimeTypes.addAll(mTimeTypes);
            mSelectBillTypeAdapter.notifyDataSetChanged();
        } else {
            // The caller's list is adopted and All is inserted at its head, so the caller's own
            // list is modified and must be mutable.
            this.mTimeTypes = mTimeTypes;
            mTimeTypes.add(0,new TimeType("all_channel", "All"));
        }
    }

    /**
     * Before initViews this only stores the index; afterwards it also updates the adapter and
     * redraws the grid.
     */
    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        if (mSelectBillTypeAdapter != null) {
            mSelectBillTypeAdapter.selectedPosition = position;
            mSelectBillTypeAdapter.notifyDataSetChanged();
        }
    }

    private RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int spanCount = 3;
            int size = mTimeTypes.size();
            // remainder is the number of items on the last row. With 7 items it is 1, so positions
            // 0 to 5 get the bottom gap and position 6 gets none. With 6 items it is 3, so
            // positions 3 to 5 get none.
            int remainder = size % spanCount == 0 ? spanCount : size % spanCount;
            if (parent.getChildLayoutPosition(view) < (mTimeTypes.size() - remainder)) {//大于这个位置的都是最后一排
                outRect.bottom = SizeUtils.dp2px(7);
            } else {
                outRect.bottom = 0;
            }

            // Columns 0 and 1 get a 7dp right gap; column 2 gets none.
            if (parent.getChildLayoutPosition(view) % 3 != 2) {
                outRect.right = SizeUtils.dp2px(7);
            } else {
                outRect.right = 0;
            }
        }
    };

    private void initRcv() {
        // The span count of 3 must match the spanCount and the modulo used in the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(mItemDecoration);
        mSelectBillTypeAdapter = new SelectTimeTypeAdapter(mContext);
        mSelectBillTypeAdapter.dataList = mTimeTypes;
        mRecyclerView.setAdapter(mSelectBillTypeAdapter);
        mSelectBillTypeAdapter.itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<TimeType>() {

            @Override
            public void OnItemViewOnClick(View v, TimeType timeType, RecyclerView.ViewHolder holder) {
                // The position is read when the click happens, so the highlight follows the
                // current list.
                setSelectedPosition(holder.getAdapterPosition());
                if (mCallBack != null) {
                    mCallBack.onTypeSelected(timeType);
                }
            }
        };
    }

    public interface CallBack {
        void onTypeSelected(TimeType timeType);
    }


}
