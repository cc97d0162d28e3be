/*
 * Shows one month's bills with money-in and money-out totals, filtered by the filter_type argument
 * and an optional search key. Loading goes through StatementPresenter, which answers through
 * showBillData, stopLoadMore and updateTotalAmount. The fields year, month, filterType and
 * searchKey are the shared query state that every load and summary request reads. The header month
 * follows the first item of a freshly loaded page and, while scrolling, the first visible bill; a
 * confirmed MonthPickDialog choice switches the query to the picked month. Views and dialogs are
 * created in initView, so onResume and onDestroyView rely on it having run.
 */
package com.galviza.jalrevo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.bill.BillRsp;
import com.galviza.jalrevo.core.dialog.MonthPickDialog;
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.DateUtils;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.adapter.BillListAdapter;
import com.galviza.jalrevo.ui.mvp.contract.StatementContract;
import com.blankj.utilcode.util.SizeUtils;

import monthtext.MonthTextFormatter;

import statement.StatementPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import billtype.BillTypeCallback;
import billitem.BillItemClickListener;
import app.res.ids2.IdResources;
import app.resources.ids.LayoutResources;
import mainres.MainStringIds;

public class StatementFragment extends BaseMVPFragment implements StatementContract.View, MonthPickDialog.CallBack {

    /**
     * Passed unchanged to every load and summary call, and it is part of the key that
     * updateTotalAmount matches.
     */
    public String searchKey = null;
    public TextView monthView;
    public TextView moneyOutView;
    public TextView moneyInView;
    public SwipeRecyclerView billList;
    public BillListAdapter billListAdapter;
    public View emptyView;

    /**
     * Lower bound that month and year must both exceed before they are pushed into the month
     * picker.
     */
    public static final int defaultValue = 0;
    /**
     * Query month, 1 to 12, paired with year; initView replaces both starting values with the
     * current month, and later the picker and the visible bills change them.
     */
    public int month = 5;
    public int year = 2018;
    /**
     * Set from the filter_type argument in onCreate, and left at 0 when there are no arguments;
     * updateTotalAmount uses it to pick which totals to show.
     */
    public int filterType;

    public MonthPickDialog monthPickDialog;
    public SelectBillTypeDialog billTypeDialog;


    @Override
    public int getLayoutId() {
        return LayoutResources.main_fragment_statement;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public void loadData() {
        // Asks for the first page (loadMore false) of the current query.
        super.loadData();
        ((StatementPresenter) presenter).loadBillData(filterType, year, month, searchKey, false);
    }

    @Override
    public int initView() {
        emptyView = rootView.findViewById(IdResources.emptyView);
        billList = (SwipeRecyclerView) rootView.findViewById(IdResources.billList);
        monthView = (TextView) rootView.findViewById(IdResources.abl_month_tv);
        moneyOutView = (TextView) rootView.findViewById(IdResources.money_out_textViewSummary);
        moneyInView = (TextView) rootView.findViewById(IdResources.money_in_textViewSummary);
        billListAdapter = new BillListAdapter(getActivity());
        billList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        billList.getRecyclerView().setItemViewCacheSize(4);
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(
                getContext(), ColorRes.divider_color_gray),
                SizeUtils.dp2px(0.5F),
                SizeUtils.dp2px(15.0F),
                SizeUtils.dp2px(15.0F));
        // Leaves no divider under the final row.
        dividerDecoration.drawLastItem = false;
        billList.getRecyclerView().addItemDecoration(dividerDecoration);
        billList.setRefreshEnable(true);
        billList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // On every scroll event the header follows the month of the first visible bill,
                // and a summary for that month is requested. updateDateFromBill ignores a null
                // item, so in that case the previous year and month are reused.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    BillRsp.DataBean.ListBean item = billListAdapter.getItem(firstVisiblePos);
                    updateDateFromBill(item);
                    ((StatementPresenter) presenter).getAmountSummary(year, month, searchKey);
                }
            }
        });

        // Starts the query at the current month, so the first loadData asks for it.
        long nowMills = System.currentTimeMillis();
        month = DateUtils.getMonth(nowMills);
        year = DateUtils.getYear(nowMills);
        updateMonthText(year, month);

        // The picker's callback is attached only in onResume, so onConfirmClick is reached only
        // after the fragment has resumed.
        monthPickDialog = new MonthPickDialog(getActivity());
        monthPickDialog.setShowConfirmBtn(true);

        monthView.setOnClickListener(monthClickListener);

        billTypeDialog = new SelectBillTypeDialog(getActivity());
        // Bill type choices come back through BillTypeCallback, which is given this fragment.
        billTypeDialog.setCallBack(new BillTypeCallback(this));

        // Load-more asks for the next page (loadMore true) and refresh asks for the first page,
        // both with the current query state.
        billList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                ((StatementPresenter) presenter).loadBillData(filterType, year, month, searchKey, true);
            }

            @Override
            public void onRefresh() {
                ((StatementPresenter) presenter).loadBillData(filterType, year, month, searchKey, false);
            }
        });

        billList.setAdapter(billListAdapter);

        billListAdapter.itemClickListener = new BillItemClickListener(this);

        View emptyView = this.emptyView;
        // Fills in the placeholder's message and icon only while the list has no empty view yet;
        // missing child views are skipped. showBillData attaches this view on the first result.
        if (billList.getEmptyView() == null) {
            TextView textViewEmptyMessage = (TextView) emptyView.findViewById(IdResources.textViewMessage);
            ImageView imageViewIcon = (ImageView) emptyView.findViewById(IdResources.imageViewIcon);

            if (textViewEmptyMessage != null) {
                textViewEmptyMessage.setText(MainStringIds.main_no_bill_record);
            }

            if (imageViewIcon != null) {
                imageViewIcon.setImageResource(DrawableRes2.cv_empty_no_transaction_history);
            }
        }
        return 0;
    }

    /**
     * Branches on view id so one listener can open either the month picker or the bill-type
     * dialog; in the code here, only monthView is given this listener.
     */
    public View.OnClickListener monthClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            if (id == IdResources.abl_month_tv) {
                monthPickDialog.show();
                // The picker is shown first, then set to the current query month when both values
                // are positive; otherwise it keeps its own date.
                monthPickDialog.setCanceledOnTouchOutside(true);
                if (month > defaultValue && year > defaultValue) {
                    monthPickDialog.setNowPickDate(year, month);
                }
            } else if (id == CustomViewIds.mtb_right_tv) {
                billTypeDialog.show();
            }

        }
    };

    @Override
    public IBasePresenter createPresenter() {
        return new StatementPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfirmClick() {
        // The header text is updated even when the picked month equals the current one.
        int nowPickYear = monthPickDialog.getNowPickYear();
        int nowPickMonth = monthPickDialog.getNowPickMonth();
        updateMonthText(nowPickYear, nowPickMonth);

        // year and month still hold the old query here and are overwritten only after this check,
        // so a reload happens only when the month or year actually changed.
        if (month != nowPickMonth || year != nowPickYear) {
            ((StatementPresenter) presenter).loadBillData(filterType, nowPickYear, nowPickMonth, searchKey, false);
        }
        year = nowPickYear;
        month = nowPickMonth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filterType = getArguments().getInt("filter_type");
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from both dialogs; onResume reattaches only the month picker.
        monthPickDialog.setCallBack(null);
        billTypeDialog.setCallBack(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        monthPickDialog.setCallBack(this);
    }


    public final void updateMonthText(int year, int month) {
        // Does nothing for a month of 0 or less, or before initView has found monthView.
        if (!(month > 0) || monthView == null) {
            return;
        }
        // Months of the current year are formatted by MonthTextFormatter; other years get the
        // month name, a slash and the year. month - 1 is passed because the stored month counts
        // from 1.
        if (DateUtils.getYear(System.currentTimeMillis()) == year) {
            MonthTextFormatter.setMonthText(month, -1, monthView);
        } else {
            monthView.setText(DateUtils.getMonthName(month - 1) + "/" + String.valueOf(year));
        }
    }

    public final void updateDateFromBill(BillRsp.DataBean.ListBean listBean) {
        if (listBean != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(listBean.getPayTime());
            // Calendar.MONTH counts from 0, so a bill paid in January gives 0 and is stored as
            // month 1.
            month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR);
            updateMonthText(year, month);
        }
    }

    @Override
    public void showBillData(boolean loadMore, List<BillRsp.DataBean.ListBean> items) {
        // Only a first page moves the header: the first item's month becomes the query month and
        // its summary is requested. Load-more pages keep the current month.
        if(!loadMore){
            if(items != null && !items.isEmpty()){
                updateDateFromBill(items.get(0));
                ((StatementPresenter) presenter).getAmountSummary(year, month, searchKey);
            }
        }

        // Attached on the first result rather than in initView, so the empty placeholder stays
        // hidden until something has loaded.
        if (billList.getEmptyView() == null) {
            billList.setEmptyView(emptyView);
        }
        // The adapter gets its own copy of the items and redraws the whole list.
        billListAdapter.dataList = new ArrayList<>(items);
        billListAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopLoadMore() {
        // Ends both the refresh and load-more indicators, then shows the end-of-list text.
        billList.setRefreshing(false);
        billList.stopLoadingMore();
        billList.onNoMore(getString(MainStringIds.main_list_end));
    }



    @Override
    public void updateTotalAmount(long totalMoneyIn, long totalMoneyOut, String key) {
        // Each summary result carries the key of the query it was made for, in the form
        // year/month/searchKey; for example, month 3 with no search key gives a key ending in
        // "/3/null". A result whose key differs from the current query, such as one for a month
        // already scrolled past, is dropped.
        String keyNow = year + "/" + month + "/" + searchKey;
        if (!keyNow.equalsIgnoreCase(key)) {
            return;
        }
        // Filter types: 0 = all, 1 = money in, 2 = money out
        if (filterType == 0) {
            moneyInView.setText(AmountFormatUtils.format(totalMoneyIn));
            // Money out is shown as its absolute value, so a total of -1500 is formatted from
            // 1500.
            moneyOutView.setText(AmountFormatUtils.format(Math.abs(totalMoneyOut)));
        } else if (filterType == 1) {
            // Each single-direction filter hides the view for the other total.
            moneyOutView.setVisibility(View.GONE);
            moneyInView.setText(AmountFormatUtils.format(totalMoneyIn));
        } else if (filterType == 2) {
            moneyInView.setVisibility(View.GONE);
            moneyOutView.setText(AmountFormatUtils.format(Math.abs(totalMoneyOut)));
        }
    }

    @Override
    public void showLoadingView(boolean loading) {
        showLoadingDialog(loading);
    }

}
