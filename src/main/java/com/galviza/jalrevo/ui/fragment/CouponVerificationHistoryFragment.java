/*
 * Shows a paged list of coupon verification history records of one type, passed in as the
 * "extra_type" argument. HistoryPresenter does the fetching. initData requests page 1,
 * pull-to-refresh resets to page 1, and load-more asks for the next page until currentPage reaches
 * totalPage. The presenter reports back through the contract methods: it sets totalPage, hands
 * over a list to display, toggles the loading dialog and ends the refresh and load-more spinners.
 */
package com.galviza.jalrevo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.decoration.SpacesItemDecoration;
import com.galviza.jalrevo.custom_view.model.ModelEmptyView;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.main.export.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.jalrevo.ui.adapter.CouponVerificationHistoryAdapter;
import com.galviza.jalrevo.ui.mvp.contract.CouponVerificationHistoryContract;

import app.resources9.ResourceIds;

import presenter.HistoryPresenter;

import java.util.List;

import app.res.ids2.IdResources;
import app.resources.ids.LayoutResources;
import mainres.MainStringIds;

public class CouponVerificationHistoryFragment extends BaseMVPFragment
        implements CouponVerificationHistoryContract.View {
    /**
     * Pages are counted from 1, and this holds the last page requested.
     */
    public int currentPage = 1;
    public CouponVerificationHistoryAdapter adapter;
    public SwipeRecyclerView listView;
    /**
     * Stays 0 until the presenter calls setTotalPage, so a load-more before that immediately shows
     * the end-of-list message.
     */
    public int totalPage = 0;
    public int historyType;

    @Override
    public IBasePresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.main_fragment_coupon_verification_history;
    }

    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the bundle lacks "extra_type". The value is read here so that
            // initView can pass it to the adapter and every query can send it.
            historyType = getArguments().getInt("extra_type");
        }
    }

    @Override
    public int initView() {
        listView = (SwipeRecyclerView) rootView.findViewById(IdResources.list);
        adapter = new CouponVerificationHistoryAdapter(getActivity(), this.historyType);

        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listView.getRecyclerView().setItemViewCacheSize(4);
        listView.setRefreshEnable(true);

        listView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(
                10, 0, 0, 0));

        listView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPage 3, load-more on page 2 requests page 3. The next
                // load-more, on page 3, stops loading and shows the end-of-list text instead of
                // querying.
                if (currentPage >= totalPage) {
                    listView.stopLoadingMore();
                    listView.onNoMore(getString(MainStringIds.main_list_end));
                } else {
                    // The page number is raised before the query so the presenter receives the
                    // page to fetch, not the one already shown.
                    currentPage += 1;
                    listView.onLoadingMore();
                    ((HistoryPresenter) presenter).queryHistory(currentPage, historyType);

                }
            }

            @Override
            public void onRefresh() {
                // Refresh restarts paging from page 1. totalPage keeps its old value until the
                // presenter sets it again.
                currentPage = 1;
                ((HistoryPresenter) presenter).queryHistory(currentPage, historyType);
            }
        });
        listView.setAdapter(adapter);
        adapter.itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
                QueryCouponVerificationHistoryRsp.DataBean.ListBean item = (QueryCouponVerificationHistoryRsp.DataBean.ListBean) obj;
            }
        };

        // A placeholder with an icon and a no-history message is installed only if the list has no
        // empty view yet.
        if (listView.getEmptyView() == null) {
            ModelEmptyView emptyView = new ModelEmptyView(getContext());
            emptyView.iconIv.setImageResource(DrawableRes2.cv_empty_no_transaction_history);
            emptyView.messageTv.setText(ResourceIds.core_no_history);
            listView.setEmptyView(emptyView);
        }
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        ((HistoryPresenter) presenter).queryHistory(currentPage, historyType);
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showHistoryData(List<QueryCouponVerificationHistoryRsp.DataBean.ListBean> history) {
        // The adapter's list is replaced by the given one rather than appended to, and the whole
        // list is redrawn.
        adapter.dataList = history;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingDialog(isShow);
    }

    @Override
    public void stopLoadMore() {
        // Ends both the load-more footer and the pull-to-refresh indicator, whichever request just
        // finished.
        listView.stopLoadingMore();
        listView.setRefreshing(false);
    }

}
