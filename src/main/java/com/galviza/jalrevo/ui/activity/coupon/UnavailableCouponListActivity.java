/*
 * Shows a paged list of coupons fetched with request type "2", 15 per page, where more pages load
 * only when the user scrolls to the end. setupView builds the list view and adapter, initData
 * gives the adapter the shared coupon list, and processLogic requests the first page. Each scroll
 * to the end advances currentPage and calls loadCoupons. Its callback appends the returned items
 * and records the server's current and total page, or on error steps currentPage back so the same
 * page is requested again. currentPage, totalPage and coupons are the state shared between the
 * scroll listener and the network callback.
 */
package com.galviza.jalrevo.ui.activity.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.req.QueryUserCouponsReq;
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp;
import com.galviza.jalrevo.custom_view.DrawableRes;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import com.galviza.jalrevo.ui.adapter.UnavailableCouponListAdapter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.theme.ColorRes2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.bridge.NetworkClients;

import app.resources9.ResourceIds;

import app.resources11.IdRes;
import mainres.LayoutRes2;

import se.ApiCallback;

@Route(path = "/main/unavailable_coupon_list_page")
public class UnavailableCouponListActivity extends BaseActivity {
    public SwipeRecyclerView swipeRecyclerView;
    public UnavailableCouponListAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place with clear and addAll;
     * assigning a new list here would leave the adapter holding the old one.
     */
    public List<CouponItem> coupons;
    /**
     * 1-based page number sent as pageNum; replaced by the server's curPage after each successful
     * response.
     */
    public int currentPage = 1;
    /**
     * Last page reported by the server; it starts at 1, so a load-more before any response reports
     * no more data.
     */
    public int totalPage = 1;

    /**
     * Serves both as the request's pageSize and as the divisor when the page number is derived
     * from the loaded count.
     */
    private final int DEFAULT_PER_PAGE_SIZE = 15;



    @Override
    public int getLayoutId() {
        return LayoutRes2.main_activity_unavailble_coupon_list;
    }


    @Override
    public void initData() {
        coupons = new ArrayList<>();
        // Dereferences the adapter created in setupView, so setupView must have run first or this
        // throws.
        adapter.coupons = coupons;
    }

    public final void loadCoupons() {
        showLoadingDialog(true);
        QueryUserCouponsReq req = new QueryUserCouponsReq();
        // For later pages onLoadMore has already advanced currentPage, so this asks for the next
        // page.
        req.pageNum = currentPage;
        req.pageSize = DEFAULT_PER_PAGE_SIZE;
        req.type = "2";
        NetworkClients.payApiService.queryUserCouponList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        QueryUserCouponsRsp result = (QueryUserCouponsRsp) o;
                        showLoadingDialog(false);
                        // A success flag alone is not enough; a successful response without data
                        // or a list falls into the error branch and shows its message.
                        if (result.isSuccess() && result.getData() != null && result.getData().getList() != null) {
                            currentPage = result.getData().getCurPage();
                            totalPage = result.getData().getTotalPage();
                            // Page 1 replaces the list, while later pages append to it.
                            if (currentPage == 1) {
                                coupons.clear();
                            }
                            coupons.addAll(result.getData().getList());
                            adapter.notifyDataSetChanged();
                            // No page number from the server: derive it from the number of loaded items
                            if (currentPage == 0) {
                                if (coupons.size() == 0) {
                                    currentPage = 1;
                                } else {
                                    // Rounds the loaded count up to whole pages: 31 items give
                                    // 31/15 = 2 plus 1 for the remainder, so page 3, while exactly
                                    // 30 items give page 2.
                                    currentPage = (coupons.size() / DEFAULT_PER_PAGE_SIZE) + (coupons.size() % DEFAULT_PER_PAGE_SIZE > 0 ? 1 : 0);
                                }
                            }
                            // The footer's loading state is ended in every outcome so another
                            // load-more can start.
                            swipeRecyclerView.stopLoadingMore();
                        } else {
                            // Undoes the increment made by onLoadMore. If the request for page 3
                            // fails, currentPage goes back to 2 and the next scroll asks for page
                            // 3 again; page 1 never drops lower.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            swipeRecyclerView.stopLoadingMore();
                            ToastUtils.showLong(result.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showLoadingDialog(false);
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        swipeRecyclerView.stopLoadingMore();
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }




    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        loadCoupons();
    }

    @Override
    public void setupView() {
        BarUtils.setStatusBarLightMode(this, true);
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        swipeRecyclerView = findViewById(IdRes.acl_rev);
        adapter = new UnavailableCouponListAdapter(this);
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Pull-to-refresh is off, which is why onRefresh below does nothing; only load-more
        // triggers requests.
        swipeRecyclerView.setRefreshEnable(false);
        swipeRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);
        // A fallback empty view is built only when the layout has not already supplied one.
        if (swipeRecyclerView.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(this, null);
            emptyView.iconIv.setImageResource(DrawableRes.cv_empty_no_transaction_history);
            emptyView.messageTv.setText(ResourceIds.core_no_coupons);
            swipeRecyclerView.setEmptyView(emptyView);
        }
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {}

            @Override
            public void onLoadMore() {
                // currentPage at or past totalPage means every page is loaded, so the footer shows
                // the no-more text instead of sending a request.
                if (currentPage >= totalPage) {
                    swipeRecyclerView.stopLoadingMore();
                    swipeRecyclerView.onNoMore(getString(ResourceIds.core_last_six_month));
                } else {
                    // Incremented before loadCoupons because that method copies currentPage into
                    // the request.
                    currentPage++;
                    loadCoupons();
                    swipeRecyclerView.onLoadingMore();
                }
            }
        });
    }

    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, the first included, gets a 15dp gap above it.
            outRect.top = SizeUtils.dp2px(15);
        }
    };
}
