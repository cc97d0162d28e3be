/*
 * Lists mobile wallet recipients, type 4 on the server, using the same layout as the mobile list.
 * loadData requests them. A reply with data fills the adapter, and an empty reply installs an
 * empty view with an add button. A tap builds a MobileWallet from the recipient's channel and
 * either returns it with the phone as the activity result or starts
 * TransferToMobileWalletActivity. A successful delete posts DeleteRecipientEvent(4). An
 * AddRecipientEvent of type 4 reloads the list. EventBus registration in initView is paired with
 * the unregister in onDestroy.
 */
package com.galviza.jalrevo.send_money.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.custom_view.DividerDecoration;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent;
import com.galviza.jalrevo.send_money.bean.event.DeleteRecipientEvent;
import com.galviza.jalrevo.credit.contract.ContactListContract;
import app.credit.repay.ContactListPresenter;
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileWalletActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources8.ColorIds;
import app.resources8.DimenIds;
import app.resources8.LayoutIds;
import app.account.res.StringIds;
import app.resources7.ViewIds;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import clicks.CancelClickListener;

public class MobileWalletContactListFragment extends BaseMVPFragment implements ContactListContract.IView {
    public SwipeRecyclerView contactRecyclerView;
    /**
     * Defaults to true; the "for_result" argument overrides it, and BeneficiaryFragment sets it to
     * false.
     */
    public boolean forResult = true;

    @Override
    public int getLayoutId() {
        return LayoutIds.sm_recent_contact_list_fragment;
    }

    @Override
    public int initView() {
        bindViews();
        if(getArguments() != null){
            forResult = getArguments().getBoolean("for_result",true);
        }
        // Built without a sort flag, unlike the mobile list's adapter.
        contactAdapter = new ContactListAdapter(getContext());
        contactAdapter.itemClickListener = new ContactListAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(int position, RecipientListResp.RecipientBean item, RecyclerView.ViewHolder holder) {
                if (forResult) {
                    Intent intent = new Intent();
                    // The operator is rebuilt from the recipient row: channel becomes the code,
                    // channel name becomes the name, and head image becomes the URL.
                    MobileWalletResp.MobileWallet operatorEntity = new MobileWalletResp.MobileWallet();
                    operatorEntity.operatorCode = item.getRecipientChannel();
                    operatorEntity.operatorName = item.getRecipientChannelName();
                    operatorEntity.operatorUrl = item.getRecipientHeadImage();
                    intent.putExtra("mobile_wallet_info", operatorEntity);
                    // The result carries the normalized phone, while the transfer branch below
                    // passes the phone as stored.
                    intent.putExtra("PHONE_NUMBER", PayStringUtils.normalizePhoneNumber(item.getRecipientPhone()));
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }else{
                    MobileWalletResp.MobileWallet operatorEntity = new MobileWalletResp.MobileWallet();
                    operatorEntity.operatorCode = item.getRecipientChannel();
                    operatorEntity.operatorName = item.getRecipientChannelName();
                    operatorEntity.operatorUrl = item.getRecipientHeadImage();
                    TransferToMobileWalletActivity.startAct(getContext(),item.getRecipientPhone(),operatorEntity);
                }
            }

            // Only asks the presenter to delete; nothing is removed from the adapter here.
            @Override
            public void onDelete(int position, RecipientListResp.RecipientBean item) {
                ((ContactListPresenter) mPresenter).deleteRecipient(item.getRecipientId());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        contactRecyclerView.getRecyclerView().setLayoutManager(manager);
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(getContext(), ColorIds.sm_list_divider_color), getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_height),
                getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding), getResources().getDimensionPixelOffset(DimenIds.sm_record_divider_padding));
        divider.drawLastItem = false;
        // No pull-to-refresh or load-more; the list changes only through loadData or an
        // AddRecipientEvent of type 4.
        contactRecyclerView.setRefreshEnable(false);
        contactRecyclerView.setLoadMoreEnable(false);

        contactRecyclerView.getRecyclerView().addItemDecoration(divider);
        contactRecyclerView.setAdapter(contactAdapter);
        EventBus.getDefault().register(this);
        return 1;
    }

    /**
     * Type 4 selects wallet recipients, the same number used by this fragment's delete and add
     * events.
     */
    @Override
    public void loadData() {
        super.loadData();
        ((ContactListPresenter) mPresenter).queryRecipientList(4,0);
    }

    public int bindViews() {
        contactRecyclerView = rootView.findViewById(ViewIds.contact_rv);

        return 1;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ContactListPresenter();
    }

    @Override
    public void showDeleteRecipientResult(boolean isSuccess, String msg) {
        // Success posts DeleteRecipientEvent(4); failure only shows a toast.
        if (isSuccess) {
            ToastUtils.showLong(StringIds.sm_delete_successfully);
            EventBus.getDefault().post(new DeleteRecipientEvent(4));
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showRecipientListResp(RecipientListResp response) {
        showLoadingDialog(false);
        if (response.isSuccess()) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                contactAdapter.recipients = response.getData();
                contactAdapter.notifyDataSetChanged();
            }else{
                View emptyView = LayoutInflater.from(getContext()).inflate(LayoutIds.sm_beneficiary_empty_view_layout,null);
                TextView empty_tv = emptyView.findViewById(ViewIds.empty_tv);
                // The background follows forResult: sm_background when returning a result, and
                // sm_foreground inside the tab host.
                emptyView.setBackgroundColor(ContextCompat.getColor(getContext(),forResult ? ColorIds.sm_background : ColorIds.sm_foreground));
                // The icon is placed above the text, with no drawables on the other sides.
                empty_tv.setCompoundDrawablesWithIntrinsicBounds(0,DrawableRes2.cv_empty_icon,0,0);
                empty_tv.setText(StringIds.sm_no_beneficiaries_text);
                View add_btn = emptyView.findViewById(ViewIds.add_btn);
                // The add button's click is handled by a CancelClickListener that is given this
                // fragment.
                add_btn.setOnClickListener(new CancelClickListener(this));
                contactRecyclerView.setEmptyView(emptyView);
            }
        } else {
            showLoadingDialog(false);
            ToastUtils.showShort(response.getRespMsg());
        }
    }

    @Override
    public void showRecipientListRespError(String msg) {
        showLoadingDialog(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLikeQueryRecipients(List<RecipientListResp.RecipientBean> list) {

    }

    @Override
    public void showQueryMemberByKeyword(QueryMemberByKeywordResp response, String mobile) {

    }

    @Override
    public void showQueryMemberDetailError(String msg) {

    }

    @Override
    public void showQueryMemberDetail(QueryMemberDetailResp queryMemberDetailResp,String mobile) {

    }

    /**
     * Only wallet-type additions, type 4, trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecipientMessage(AddRecipientEvent event){
        if (event.getRecipientType() == 4) {
            ((ContactListPresenter) mPresenter).queryRecipientList(4,0);
        }
    }

    /**
     * Created in initView; it stays null until initView runs.
     */
    public ContactListAdapter contactAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
