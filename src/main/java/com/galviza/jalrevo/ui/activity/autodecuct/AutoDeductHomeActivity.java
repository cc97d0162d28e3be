/*
 * Shows auto-deduct records in two sections, one for orders of type "SIGN" and one for "UNSIGN".
 * setupView binds the views and gives each RecyclerView its own AutoDeductAdapter, with this
 * activity as the click and recycle listener. Each onResume calls loadAutoDeductList, which zips
 * the two requests into one AutoDeductResult. On the main thread it then fills the adapters and
 * lets updateEmptyState hide the empty sections. A tapped record opens the detail route, and
 * recycled rows drop their image loads.
 */
package com.galviza.jalrevo.ui.activity.autodecuct;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.CustomViewDrawables;
import com.galviza.jalrevo.main.export.bean.req.AutoDeductListReq;
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductListRsp;
import com.galviza.jalrevo.ui.adapter.AutoDeductAdapter;

import retryactions.TryAgainClickListener;

import app.image.loader.ImageRequestManager;

import app.theme.ColorRes2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import app.dialog3.Builder;

import app.resources9.ResourceIds;

import mainres.AppStrings;
import mainres.MainIds;
import mainres.MainLayouts;

import io.reactivex.Observable;

import app.api.MainApiHolder;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import io.reactivex.schedulers.Schedulers;

import se.ApiCallback;

@Route(path = "/main/auto_deduct_home")
public class AutoDeductHomeActivity extends BaseActivity implements
        BaseRecyclerViewAdapter.ItemViewOnClickListener,
        RecyclerView.RecyclerListener {

    /**
     * Holds both list sections; updateEmptyState hides it only when both lists are empty, showing
     * emptyView in its place.
     */
    public View viewContainer;
    public View emptyView;
    /**
     * Shows the UNSIGN records through unsignAdapter, with header2 as its title; the two are
     * always shown or hidden together.
     */
    public RecyclerView list2;
    public TextView header2;
    /**
     * Shows the SIGN records through signAdapter, with header1 as its title, toggled together in
     * the same way.
     */
    public RecyclerView list1;
    public TextView header1;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return MainLayouts.main_activity_auto_deduct_home;
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Binds the views and the two adapters that loadAutoDeductList and updateEmptyState later
     * dereference, so those must not run before this has.
     */
    @Override
    public void setupView() {
        viewContainer = findViewById(MainIds.viewContainer);
        emptyView = findViewById(MainIds.emptyView);
        list2 = (RecyclerView) findViewById(MainIds.list2);
        header2 = (TextView) findViewById(MainIds.textViewHeader2);
        list1 = (RecyclerView) findViewById(MainIds.list1);
        header1 = (TextView) findViewById(MainIds.textViewHeader1);

        int statusBarColor = ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight);
        initStatusBar(statusBarColor);
        showCustomHomeAsUp(false,false,true);
        setTitle(AppStrings.main_auto_deduct);
        //List Empty View
        TextView tvMessage = emptyView.findViewById(MainIds.textViewMessage);
        ImageView img = emptyView.findViewById(MainIds.imageViewIcon);

        if (tvMessage != null) {
            tvMessage.setText("");
        }

        if (img != null) {
            img.setImageResource(CustomViewDrawables.cv_empty_no_transaction_history);
        }

        getSupportActionBar().setElevation(0);

        signAdapter = new AutoDeductAdapter(this.getApplicationContext());
        list1.setAdapter(signAdapter);
        list1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Keeps up to four off-screen rows ready for reuse without rebinding; rows beyond that go
        // to the shared pool and trigger onViewRecycled.
        list1.setItemViewCacheSize(4);
        list1.setRecyclerListener(this);
        signAdapter.itemClickListener = this;

        unsignAdapter = new AutoDeductAdapter(this.getApplicationContext());
        list2.setAdapter(unsignAdapter);
        list2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list2.setItemViewCacheSize(4);
        list2.setRecyclerListener(this);
        unsignAdapter.itemClickListener = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes both lists when the user comes back, for example from
        // the detail page opened below.
        loadAutoDeductList();
    }


    @Override
    public void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder holder) {
        // Both adapters hand back their row data, which is cast to a ListBean; a null item opens
        // nothing.
        AutoDeductListRsp.DataBean.ListBean bean = (AutoDeductListRsp.DataBean.ListBean) data;
        if (bean != null) {
            ARouter.getInstance().build("/main/auto_deduct_detail")
                    .withParcelable("extra_data", bean)
                    .navigation();
        }
    }

    public AutoDeductAdapter signAdapter;
    public AutoDeductAdapter unsignAdapter;

    /**
     * Fetches both lists at once behind a loading dialog, which both onFailure and onSuccess
     * dismiss.
     */
    public final void loadAutoDeductList() {
        showLoadingDialog(true);
        AutoDeductListReq signReq = new AutoDeductListReq();
        signReq.orderType = "SIGN";
        signReq.pageNum = 1;
        // Page 1 with a page size of Integer.MAX_VALUE asks for every record in a single page,
        // since no further pages are ever requested here.
        signReq.pageSize = Integer.MAX_VALUE;

        AutoDeductListReq unsignReq = new AutoDeductListReq();
        unsignReq.orderType = "UNSIGN";
        unsignReq.pageNum = 1;
        unsignReq.pageSize = Integer.MAX_VALUE;

        IApiMainService service = MainApiHolder.service;
        // zip pairs the first response of each request and runs the combiner once both have
        // arrived; the requests run on the io scheduler and the callback on the main thread, where
        // the views are touched.
        Observable.zip(
                        service.queryAutoDeductList(signReq),
                        service.queryAutoDeductList(unsignReq),
                        new BiFunction<AutoDeductListRsp, AutoDeductListRsp, AutoDeductResult>() {
                            @Override
                            public AutoDeductResult apply(AutoDeductListRsp autoDeductListRsp,
                                                          AutoDeductListRsp autoDeductListRsp2) throws Exception {
                                AutoDeductResult result = new AutoDeductResult();
                                // If either response is missing, the result gets code "FFFFFFFF"
                                // and the no-auto-deduct message. Otherwise the SIGN response is
                                // checked first, so if both failed only the SIGN error is shown.
                                if (autoDeductListRsp == null || autoDeductListRsp2 == null) {
                                    result.setRespCode("FFFFFFFF");
                                    result.setRespMsg(getString(AppStrings.main_no_auto_deduct));
                                } else {
                                    if (!autoDeductListRsp.isSuccess()) {
                                        result.setRespCode(autoDeductListRsp.getRespCode());
                                        result.setRespMsg(autoDeductListRsp.getRespMsg());
                                    } else if (!autoDeductListRsp2.isSuccess()){
                                        result.setRespCode(autoDeductListRsp2.getRespCode());
                                        result.setRespMsg(autoDeductListRsp2.getRespMsg());
                                    } else {
                                        // When both succeeded, the result copies the SIGN code and
                                        // message and carries both responses so onSuccess can read
                                        // their lists.
                                        result.setRespCode(autoDeductListRsp.getRespCode());
                                        result.setRespMsg(autoDeductListRsp.getRespMsg());
                                        result.signedRsp = autoDeductListRsp;
                                        result.unsignedRsp = autoDeductListRsp2;
                                    }
                                }
                                return result;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AutoDeductResult>() {
                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        showErrorDialog(AutoDeductHomeActivity.this, msg);
                        updateEmptyState(true, true);
                    }

                    @Override
                    public void onSuccess(AutoDeductResult obj) {
                        showLoadingDialog(false);
                        // An adapter gets new rows only when its list is non-empty. An empty list
                        // leaves the old rows in place, but updateEmptyState hides that section.
                        // Example: 3 SIGN rows and no UNSIGN rows give updateEmptyState(false,
                        // true).
                        if (obj.isSuccess()) {
                            boolean isSignEmpty = isListEmpty(obj.signedRsp);
                            if (!isSignEmpty) {
                                signAdapter.dataList = obj.signedRsp.data.list;
                                signAdapter.notifyDataSetChanged();
                            }

                            boolean isUnsignEmpty = isListEmpty(obj.unsignedRsp);
                            if (!isUnsignEmpty) {
                                unsignAdapter.dataList = obj.unsignedRsp.data.list;
                                unsignAdapter.notifyDataSetChanged();
                            }
                            updateEmptyState(isSignEmpty, isUnsignEmpty);
                        } else {
                            // A business error is handled like a failed call: an error dialog and
                            // then the empty view in place of both sections.
                            showErrorDialog(AutoDeductHomeActivity.this, obj.getRespMsg());
                            updateEmptyState(true, true);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });

    }

    /**
     * Null-safe at each level: a null response, missing data, missing list or zero-size list all
     * count as empty.
     */
    public final boolean isListEmpty(AutoDeductListRsp rsp) {
        return rsp == null || rsp.data == null || rsp.data.list == null || rsp.data.list.isEmpty();
    }

    /**
     * Each section shows only when its list has rows; the container and emptyView swap only when
     * both are empty. Example: (true, false) hides header1 and list1 and shows header2, list2 and
     * the container.
     */
    public final void updateEmptyState(boolean signResultEmpty, boolean unsignEmpty) {
        header1.setVisibility(signResultEmpty ? View.GONE : View.VISIBLE);
        list1.setVisibility(signResultEmpty ? View.GONE : View.VISIBLE);

        header2.setVisibility(unsignEmpty ? View.GONE : View.VISIBLE);
        list2.setVisibility(unsignEmpty ? View.GONE : View.VISIBLE);

        viewContainer.setVisibility((unsignEmpty && signResultEmpty) ? View.GONE : View.VISIBLE);
        emptyView.setVisibility((unsignEmpty && signResultEmpty) ? View.VISIBLE : View.GONE);
    }

    /**
     * Carries the combined outcome: code and message from CommonResult plus both raw responses,
     * which are set only when both calls succeeded and are null otherwise.
     */
    public class AutoDeductResult extends CommonResult {
        public AutoDeductListRsp signedRsp;
        public AutoDeductListRsp unsignedRsp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds an error dialog with the given message, a try-again button handled by
     * TryAgainClickListener for this activity, and a cancel button.
     */
    public static void showErrorDialog(AutoDeductHomeActivity context, String msg) {
        final Builder builder = new Builder(context);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = msg;
        builder.setPositiveButton(ResourceIds.core_try_again, new TryAgainClickListener(context));
        builder.setNegativeButton(ResourceIds.core_cancel);
        builder.show();
    }

    /**
     * Cancels the Glide load on a recycled row's image, so a late load for the old record cannot
     * land on the reused row.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof AutoDeductAdapter.ItemViewHolder) {
            AutoDeductAdapter.ItemViewHolder h = (AutoDeductAdapter.ItemViewHolder) holder;
            ((ImageRequestManager) Glide.with(this)).clear(h.imageView);
        }
    }
}
