/*
 * Shows the saved mobile recipients in a list with local search, swipe delete and an add button.
 * initView reads the arguments, builds the adapter with tap and delete callbacks, and registers
 * with EventBus. loadData asks the presenter for type-1 recipients. A successful non-empty reply
 * fills recipientList, the full copy that search filters, and also fills the adapter. A tap either
 * hands the phone, amount and name back to the calling activity as a result, or looks the member
 * up by phone and then routes to personal transfer. EventBus messages trigger reloads or member
 * lookups until onDestroy unregisters.
 */
package com.galviza.jalrevo.send_money.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent;
import com.galviza.jalrevo.send_money.bean.event.DeleteRecipientEvent;
import com.galviza.jalrevo.credit.contract.ContactListContract;
import app.credit.repay.ContactListPresenter;
import com.galviza.jalrevo.util.ToastUtils;

import app.credit.repay.RecipientFilter;

import app.resources8.DimenIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources7.ViewIds;


import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers the fragment under this path, so other screens can build it by path string.
 */
@Route(path = "/sm/recent_contact")
public class BeneficiariesListFragment extends BaseMVPFragment implements ContactListContract.IView {

    /**
     * Shown when a load fails, comes back empty, or the last row is deleted; hidden when a
     * non-empty list arrives.
     */
    public ConstraintLayout emptyLayout;
    /**
     * Defaults to true. When true, a tap finishes the host activity with the chosen recipient as
     * its result. BeneficiaryFragment passes false, so a tap there leads to a transfer instead.
     */
    public boolean forResult = true;
    /**
     * Full list from the last successful non-empty load. Search filters over it, and clearing the
     * search text puts it back into the adapter.
     */
    public List<RecipientListResp.RecipientBean> recipientList = new ArrayList<>();

    public CompatStateEditText searchEditText;

    public SwipeRecyclerView contactRecyclerView;

    /**
     * The search in flight. It is disposed before a new one starts, so a slower earlier search
     * cannot overwrite newer matches.
     */
    public Disposable searchDisposable;

    public RoundedTextView addBeneficiaryView;
    public ContactListAdapter contactAdapter;
    /**
     * True only when the "order_type" argument is exactly "1"; it is handed to the adapter
     * constructor.
     */
    public boolean sortByOrderType = false;
    @Override
    public int getLayoutId() {
        return LayoutIds.sm_recent_contact_list_fragment;
    }

    @Override
    public int initView() {
        // Must run first, because everything below uses contactRecyclerView.
        bindViews();
        // With no arguments, the defaults stay: forResult is true and sortByOrderType is false.
        if(getArguments() != null){
            forResult = getArguments().getBoolean("for_result",true);
            sortByOrderType = "1".equals(getArguments().getString("order_type",""));
        }
        contactAdapter = new ContactListAdapter(getContext(),sortByOrderType);
        contactAdapter.itemClickListener = new ContactListAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(int position, RecipientListResp.RecipientBean item, RecyclerView.ViewHolder holder) {
                // Posted on every tap, in both modes, before the tap is handled.
                EventBus.getDefault().post(new MessageEvent(400,new String[]{"Beneficiaries","\u9009\u62e9\u7528\u6237"}));

                // When forResult is false, the normalized phone goes to
                // queryMemberDetailByKeyword. Its reply arrives in showQueryMemberByKeyword, which
                // opens personal transfer.
                if (forResult) {
                    Intent intent = new Intent();
                    // The phone is normalized before it is returned. The name is first and last
                    // name joined by one space.
                    intent.putExtra("PHONE_NUMBER", PayStringUtils.normalizePhoneNumber(item.getRecipientPhone()));
                    intent.putExtra("trans_amount",item.getAmount());
                    intent.putExtra("contact_name",item.getRecipientFirstName() + " " + item.getRecipientLastName());
                    // RESULT_OK followed by finish delivers these extras to the caller's activity
                    // result.
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                } else {
                    ((ContactListPresenter) mPresenter).queryMemberDetailByKeyword(PayStringUtils.normalizePhoneNumber(item.getRecipientPhone()));
                }
            }

            @Override
            public void onDelete(int position, RecipientListResp.RecipientBean item) {
                // The row is dropped from the search source before the server call, so later
                // searches no longer match it. If the delete fails, showDeleteRecipientResult
                // reloads the whole list.
                if(recipientList != null){
                    recipientList.remove(item);
                }
                ((ContactListPresenter) mPresenter).deleteRecipient(item.getRecipientId());
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        contactRecyclerView.getRecyclerView().setLayoutManager(manager);
        // Divider colour, height and equal left and right padding all come from resources.
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(getContext(), ColorRes.cv_color_ececec), getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_height),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding), getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding));
        // Suppresses the divider under the final row.
        divider.drawLastItem = false;
        // Pull-to-refresh and load-more are off. The list comes from one call in loadData and is
        // reloaded only by an AddRecipientEvent of type 1 or a failed delete.
        contactRecyclerView.setRefreshEnable(false);
        contactRecyclerView.setLoadMoreEnable(false);
        contactRecyclerView.getRecyclerView().addItemDecoration(divider);
        contactRecyclerView.setAdapter(contactAdapter);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return 1;
    }

    @Override
    public void loadData() {
        super.loadData();
        ((ContactListPresenter) mPresenter).queryRecipientList(1,0);
    }

    /**
     * Looks views up in rootView, so it needs the inflated layout. It also wires the search
     * watcher and the add-beneficiary button.
     */
    public int bindViews() {
        contactRecyclerView = rootView.findViewById(ViewIds.contact_rv);
        searchEditText = rootView.findViewById(ViewIds.search_et);
        ImageView search_iv = rootView.findViewById(ViewIds.search_iv);
        emptyLayout = rootView.findViewById(ViewIds.layoutEmpty);
        searchEditText.setHint(StringIds.sm_mobile_search_hint);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit. Nothing is filtered until a non-empty list has loaded.
                String searchInputStr = searchEditText.getText().toString();
                if (recipientList != null && !recipientList.isEmpty()) {
                    // Empty text cancels any pending search and shows the full list again. For
                    // example, typing "0" and then deleting it restores every row.
                    if(TextUtils.isEmpty(searchEditText.getText())){
                        if (searchDisposable != null && !searchDisposable.isDisposed()) {
                            searchDisposable.dispose();
                        }
                        contactAdapter.recipients = recipientList;
                        contactAdapter.notifyDataSetChanged();
                    }else{
                        // Cancels the previous search so only the latest input's matches reach the
                        // adapter.
                        if (searchDisposable != null && !searchDisposable.isDisposed()) {
                            searchDisposable.dispose();
                        }

                        // The search runs off the main thread over the full list, and the
                        // matches go to the adapter on the main thread. addSubscription also
                        // holds the subscription.
                        searchDisposable = io.reactivex.Observable.create(new RecipientFilter(recipientList,searchInputStr))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(matches -> {
                                    // The filter emits its matches untyped, so they are cast back
                                    // to a recipient list here.
                                    contactAdapter.recipients = (List<RecipientListResp.RecipientBean>) matches;
                                    contactAdapter.notifyDataSetChanged();
                                });
                        addSubscription(searchDisposable);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        addBeneficiaryView = rootView.findViewById(ViewIds.rtvAddBeneficiary);
        addBeneficiaryView.setOnClickListener(new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {

                AutoTrackHelper.trackViewOnClick(v);
                // Opens the add-beneficiary screen, using the host activity as the navigation
                // context.
                Postcard postcard = ARouter.getInstance().build("/sm/add_beneficiary");
                postcard.navigation(mActivity);
            }
        });

        return 1;
    }


    @Override
    public IBasePresenter createPresenter() {
        return new ContactListPresenter();
    }

    @Override
    public void showDeleteRecipientResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            ToastUtils.showLong(StringIds.sm_delete_successfully);
            EventBus.getDefault().post(new DeleteRecipientEvent(1));
            if(contactAdapter.recipients == null || contactAdapter.recipients.isEmpty()){
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showShort(msg);
            ((ContactListPresenter) mPresenter).queryRecipientList(1,0);
        }
    }

    @Override
    public void showRecipientListResp(RecipientListResp response) {
        showLoadingDialog(false);
        if (response.isSuccess()) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                recipientList.clear();
                recipientList.addAll(response.getData());
                contactAdapter.recipients = response.getData();
                contactAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            showLoadingDialog(false);
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    @Override
    public void showRecipientListRespError(String msg) {
        // A network-level failure is treated like an empty list and also shows a toast with the
        // message.
        emptyLayout.setVisibility(View.VISIBLE);
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLikeQueryRecipients(List<RecipientListResp.RecipientBean> list) {

    }

    @Override
    public void showQueryMemberByKeyword(QueryMemberByKeywordResp response, String mobile) {
        showLoadingDialog(false);
        if (response.isSuccess()) {
            if (response.data == null) {
                return;
            }
            if(response.data.isEmpty()) {
                navigateToPersonalTransfer(null,mobile);
            }else{
                QueryMemberDetailResp.Data data = response.data.get(0);
                navigateToPersonalTransfer(data,mobile);
            }
        } else {
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    @Override
    public void showQueryMemberDetailError(String msg) {
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showQueryMemberDetail(QueryMemberDetailResp queryMemberDetailResp,String mobile) {
        showLoadingDialog(false);
        if (queryMemberDetailResp.isSuccess()) {
            Postcard postcard = ARouter.getInstance().build("/sm/personal_transfer");
            if (queryMemberDetailResp.data == null) {
                postcard.withString("phone_number",mobile);
            } else {
                postcard.withString("MEMBER_ID",queryMemberDetailResp.data.memberId);
            }
            postcard.navigation();
        } else{
            ToastUtils.showShort(queryMemberDetailResp.getRespMsg());
        }
    }

    /**
     * start personal transfer activity.
     * @param data    the member found, or null
     * @param mobile  the mobile
     */
    public final void navigateToPersonalTransfer(QueryMemberDetailResp.Data data,String mobile){
        Postcard postcard = ARouter.getInstance().build("/sm/personal_transfer");
        // extra_type tells the target which extra it received: 5 goes with phone_number, and 2
        // goes with MEMBER_ID.
        if (data == null) {
            postcard.withString("phone_number",mobile).withInt("extra_type",5);
        } else {
            postcard.withString("MEMBER_ID",data.memberId).withInt("extra_type",2);
        }
        postcard.navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Type 384 carries a mobile number. A non-empty number is normalized and looked up exactly
        // like a tap when forResult is false. Every other type is ignored.
        switch (event.getEventType()){
            case 384:
                String mobile = event.getEventContent();
                if (!TextUtils.isEmpty(mobile)) {
                    ((ContactListPresenter) mPresenter).queryMemberDetailByKeyword(PayStringUtils.normalizePhoneNumber(mobile));
                }
                break;

            default:

        }
    }

    /**
     * Only type 1 reloads this list. Type 4 belongs to the mobile wallet list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecipientMessage(AddRecipientEvent event){
        if (event.getRecipientType() == 1) {
            ((ContactListPresenter) mPresenter).queryRecipientList(1,0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
