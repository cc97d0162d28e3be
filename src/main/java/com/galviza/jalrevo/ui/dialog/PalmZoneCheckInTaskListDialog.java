/*
 * Displays a list of check-in task entries in a bottom-positioned dialog, using a vertical
 * RecyclerView, an optional title and an optional tips line. The task list object is shared by
 * reference with the adapter, so fillDatas refreshes it in place and notifies the adapter once the
 * adapter exists. The title and tips-visibility setters store their values and apply them at once
 * only if the views are bound; initViews applies the stored values when it binds them. Item clicks
 * from the adapter are passed on to the registered Callback.
 */
package com.galviza.jalrevo.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.main.export.bean.rsp.JalreVoZoneCheckInTaskData;
import com.galviza.jalrevo.ui.adapter.rewards.PalmZoneCheckInTaskListAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import mainres.MainIds;
import mainres.LayoutRes2;

public class PalmZoneCheckInTaskListDialog extends BaseDialog {

    /**
     * Created once and never reassigned. The adapter's dataList points at this same object, so its
     * contents must be replaced with clear and addAll rather than by assigning a new list.
     */
    private ArrayList<JalreVoZoneCheckInTaskData> mTaskList = new ArrayList<>();
    private PalmZoneCheckInTaskListAdapter mPalmZoneTaskListAdapter;

    private Callback mCallback;

    private int taskType = 0;

    public PalmZoneCheckInTaskListDialog(Context context){
        super(context);
    }

    public PalmZoneCheckInTaskListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PalmZoneCheckInTaskListDialog(Context context, int theme, int taskType) {
        super(context, theme, taskType);
    }

    private ImageView mCloseIv;
    private RecyclerView mRecyclerView;
    private TextView mTipsTv;
    private TextView mTitleTv;
    private String mTitleText;
    private boolean mShowTipsTv;


    @Override
    public void initViews() {
        setContentView(LayoutRes2.main_palm_zone_task_list_dialog);
        showAtBottom(getWindow());
        mCloseIv = findViewById(MainIds.mpzt_close_iv);
        mRecyclerView = findViewById(MainIds.mpzt_rcv);
        mTipsTv = findViewById(MainIds.mpzt_tips_tv);
        mTitleTv = findViewById(MainIds.mpzt_title_tv);
        mPalmZoneTaskListAdapter = new PalmZoneCheckInTaskListAdapter(mContext);

        mPalmZoneTaskListAdapter.dataList = mTaskList;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mPalmZoneTaskListAdapter);
        // Items are separated by a transparent divider sized 10 dp, converted to pixels for the
        // current density (30 px at density 3), with drawLastItem switched off.
        DividerDecoration divider = new DividerDecoration(
            ContextCompat.getColor(mContext, ColorIds.transparent),
            SizeUtils.dp2px(10));
        divider.drawLastItem = false;
        mRecyclerView.addItemDecoration(divider);
        // mShowTipsTv defaults to false, so the tips line stays hidden unless showTipsTv(true) was
        // called.
        mTipsTv.setVisibility(mShowTipsTv?View.VISIBLE:View.GONE);
        if(!TextUtils.isEmpty(mTitleText)){
            mTitleTv.setText(mTitleText);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                int id = v.getId();
                if (id == MainIds.mpzt_close_iv) {
                    dismiss();
                } else if (id == MainIds.mpzt_close_iv) {
                    dismiss();
                }
            }
        };
        mCloseIv.setOnClickListener(listener);
        // Adapter clicks go through notifyItemViewOnClick, which drops them when no Callback has
        // been set.
        mPalmZoneTaskListAdapter.itemClickListener = (view, data, holder) -> notifyItemViewOnClick(view, data, holder);
    }

    /**
     * Empties and refills the shared list; a null argument makes addAll throw. Before initViews
     * the adapter is null, so only the list changes, and the adapter is created over that filled
     * list later.
     */
    public void fillDatas(List<JalreVoZoneCheckInTaskData> taskList) {
        mTaskList.clear();
        mTaskList.addAll(taskList);
        if (mPalmZoneTaskListAdapter != null) {
            mPalmZoneTaskListAdapter.notifyDataSetChanged();
        }

    }


    private void notifyItemViewOnClick(View view, JalreVoZoneCheckInTaskData data, RecyclerView.ViewHolder holder) {
        if (mCallback != null) {
            mCallback.onItemViewOnClick(view, data, holder);
        }
    }

    public interface Callback {
        void onItemViewOnClick(View view, JalreVoZoneCheckInTaskData data, RecyclerView.ViewHolder holder);
    }


    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * initViews skips an empty title, but this setter writes the value straight to a bound view,
     * so an empty string clears a title already shown.
     */
    public void setTitleText(String title){
        mTitleText = title;
        if(mTitleTv!=null){
            mTitleTv.setText(title);
        }
    }

    public void showTipsTv(boolean show){
        mShowTipsTv = show;
        if(mTipsTv!=null){
            mTipsTv.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }

}
