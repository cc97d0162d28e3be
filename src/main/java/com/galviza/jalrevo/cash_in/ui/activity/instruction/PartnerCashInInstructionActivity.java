/*
 * Shows a cash-in instruction screen with a description text and a four-column grid of partner
 * icons, both filled from one recharge API call. Setup runs through the activity's hook methods.
 * setupView looks up the views, initData builds the adapter and grid and routes taps on the
 * description and the JalreVo item to one destination, and processLogic starts loadInstruction.
 * The request runs on an IO thread and reports back on the main thread. There, a successful
 * response replaces the adapter's URL list, and a failed one opens an error dialog.
 */
package com.galviza.jalrevo.cash_in.ui.activity.instruction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.PCDClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.cash_in.bean.response.PartnerCashInInstructionRsp;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.resources12.ViewIds;
import cashinres.CashInLayouts;

import dialog.AlertDialog2;

import rechargeapi.RechargeApiHolder;

public class PartnerCashInInstructionActivity extends BaseActivity {
    /**
     * These view fields are assigned in setupView and stay null until then.
     */
    public RecyclerView recyclerView;
    public InstructionAdapter adapter;
    public TextView messageView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity, such as an
     * application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PartnerCashInInstructionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return CashInLayouts.ci_activity_partner_cash_in_instruction;
    }

    /**
     * Reads recyclerView, so setupView must have run first; otherwise the call on it throws a
     * NullPointerException.
     */
    @Override
    public void initData() {
        adapter = new InstructionAdapter(this);
        // Four cells per row, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 3dp on both sides, so neighbours sit 6dp apart. Rows are 10dp
                // apart, and the first row gets no top gap.
                outRect.bottom = SizeUtils.dp2px(10);
                outRect.left = SizeUtils.dp2px(3);
                outRect.right = SizeUtils.dp2px(3);
            }
        });
        recyclerView.setAdapter(adapter);
        // The description text and the JalreVo item share one listener, so both open the same
        // route.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                ARouter.getInstance().build("/p2p/cash_in_out_home_page").navigation();
            }
        };
        findViewById(ViewIds.desc_tv1).setOnClickListener(listener);
        findViewById(ViewIds.jalrevo_item_container).setOnClickListener(listener);
    }

    /**
     * Uses adapter and messageView, so it needs initData and setupView to have run. It can be
     * called again to reload: each call shows the loading dialog, both onSuccess and onFail hide
     * it, and onSubscribe hands the Disposable to addSubscription.
     */
    public final void loadInstruction() {
        showLoadingDialog(true);
        RechargeApiHolder.instance.service.getPartnerCashInInstruction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PartnerCashInInstructionRsp>() {
                    @Override
                    public void onSuccess(PartnerCashInInstructionRsp rsp) {
                        showLoadingDialog(false);
                        // A response that reaches onSuccess can still carry a failure flag; that
                        // case goes to the error dialog below.
                        if (rsp.isSuccess()) {
                            rsp.data.descri.show(messageView);
                            // Replaces the list reference instead of appending, so a reload shows
                            // only the newest icons; notifyDataSetChanged then rebinds every cell.
                            adapter.dataList = rsp.data.agentsListIcon;
                            adapter.notifyDataSetChanged();
                        } else {
                            // The positive button gets a PCDClickListener built on this activity,
                            // while the negative button has no listener and only closes.
                            AlertDialog2.AlertBuilder builder = new AlertDialog2.AlertBuilder(PartnerCashInInstructionActivity.this);
                            builder.setTitle(ResourceIds.core_title_error_info);
                            builder.message = rsp.getRespMsg();
                            builder.setPositiveButton(
                                    ResourceIds.core_try_again,
                                    new PCDClickListener(PartnerCashInInstructionActivity.this)
                            );
                            builder.setNegativeButton(ResourceIds.core_cancel, null);
                            builder.show();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showLoadingDialog(false);
                        // A transport failure shows msg as a long toast only; no dialog or retry
                        // button is offered on this path.
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        loadInstruction();
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false, false, true);
        setTitle(ResourceIds.core_p2p_cash_in);
        recyclerView = findViewById(ViewIds.agentList);
        messageView = findViewById(ViewIds.tvMessage);
        ImageView jalreVoImg = findViewById(ViewIds.ivJalreVo);
    }

    /**
     * Each item is an icon image URL string, and every cell uses the same item layout.
     */
    public class InstructionAdapter extends BaseRecyclerViewAdapter<String> {

        public InstructionAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InstructionViewHolder) {
                InstructionViewHolder viewHolder = (InstructionViewHolder) holder;
                // getItem returns Object and is cast to String, so a non-String item would throw
                // ClassCastException.
                String imgUrl = (String) getItem(position);
                ImageLoader.loadImage(viewHolder.icon, imgUrl);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InstructionViewHolder(LayoutInflater.from(mContext).inflate(CashInLayouts.ci_layout_inter_bank_cash_in_instruction_item, parent, false));
        }

        public class InstructionViewHolder extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {

            public ImageView icon;

            public InstructionViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(ViewIds.ivIcon);
            }
        }

    }
}
