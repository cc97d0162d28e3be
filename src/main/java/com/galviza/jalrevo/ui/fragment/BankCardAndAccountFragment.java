/*
 * Provides a shared list screen for linked bank cards and bank accounts, and subclasses supply the
 * item type, texts, empty-state views, list query and delete action. initView wires the swipe
 * list, adapter, marquee and add-card row, then loadData shows a loading dialog and calls
 * queryBankList. The list response handlers hide the loading dialog and tell a hosting
 * BankCardAndAccountActivity whether the list is non-empty. They then either fill the adapter or
 * show the empty view. Remove and unbind clicks open confirmation dialogs, and delete and unlink
 * results show an auto-dismissing success or failure dialog and then query the list again.
 */
package com.galviza.jalrevo.ui.fragment;

import drawables.DrawableUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog3.DialogBuilder;

import app.home.ui.BankCardAndAccountClickListener;
import app.home.ui.BankCardAndAccountDismissListener;

import app.home2.BankCardAccountPresenter;

import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

import app.resources9.ResourceIds;

import app.sendmoney2.ActionClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.core.bean.req.BindBankCardReq;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder;
import com.galviza.jalrevo.ui.activity.bankcard.BankCardAndAccountActivity;
import com.galviza.jalrevo.ui.activity.bankcard.SetRepaymentDefaultCardActivity;
import com.galviza.jalrevo.ui.adapter.BankCardAndAccountAdapter;
import com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract;
import com.galviza.jalrevo.util.ToastUtils;

public abstract class BankCardAndAccountFragment<T> extends BaseMVPFragment<BankCardAccountPresenter>
        implements BankCardAndAccountContract.IView, BankCardAndAccountAdapter.OnClickListener<T> {

    /**
     * Hosts the adapter and the empty view. It is bound in initView, so the empty-view and list
     * methods must not run before that.
     */
    public SwipeRecyclerView recyclerView;


    /**
     * Default empty state: inflates the shared empty layout, lets the subclass fill its views
     * through bindEmptyView, then installs it on the list. Subclasses may replace it entirely.
     */
    public void showEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(LayoutIds.main_bank_card_account_empty_layout, null);
        ImageView iconView = emptyView.findViewById(ViewIds.empty_icon);
        TextView descView = emptyView.findViewById(ViewIds.empty_desc);
        TextView titileView = emptyView.findViewById(ViewIds.empty_title);
        Button addButton = emptyView.findViewById(ViewIds.add_bt);
        SingleAdView adView = emptyView.findViewById(ViewIds.adView);
        emptyView.findViewById(ViewIds.empty_faq);

        bindEmptyView(iconView, titileView, descView, addButton, adView);
        recyclerView.setEmptyView(emptyView);
    }

    public abstract void bindEmptyView(ImageView iconView, TextView titleView, TextView descView, Button addButton, SingleAdView adView);

    /**
     * Request codes checked in onActivityResult; each one resumes its matching pending item only
     * when the result is RESULT_OK.
     */
    private static final int REQUEST_REMOVE_BANK = 100;
    private static final int REQUEST_UNLINK_BANK = 101;


    public MarqueeView marqueeView;
    public View addCardContainer;
    public IconicsTextView addCardText;
    public BankCardAndAccountAdapter adapter;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_bank_card_and_account_fragment;
    }

    @Override
    public final void loadData() {
        super.loadData();

        showLoadingDialog(true);
        queryBankList();
    }

    @Override
    public final int initView() {
        marqueeView = rootView.findViewById(ViewIds.mbc_marquee_ad);
        addCardContainer = rootView.findViewById(ViewIds.add_card_container);
        addCardText = rootView.findViewById(ViewIds.add_card_tv);
        recyclerView = rootView.findViewById(ViewIds.bank_card_or_account_rv);

        adapter = new BankCardAndAccountAdapter<>(getContext());
        adapter.onClickListener = this;

        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnable(false);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        DrawableUtils.setupMarquee(marqueeView);

        // Taps on the add-card row report code 24 through ActionClickListener. setupAddCardText
        // must run after addCardText is bound above.
        addCardContainer.setOnClickListener(new ActionClickListener(this, 24));
        setupAddCardText();
        return 0;
    }

    public abstract void setupAddCardText();



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMOVE_BANK && resultCode == Activity.RESULT_OK) {
            if (pendingDeleteItem != null) {
                showLoadingDialog(true);
                // The pending fields are typed Object, so this cast to T is unchecked and depends
                // on the stored item being of the subclass's type.
                deleteItem((T) pendingDeleteItem);
            }
        } else if (requestCode == REQUEST_UNLINK_BANK && resultCode == Activity.RESULT_OK) {
            if (pendingUnbindItem != null) {
                showLoadingDialog(true);
                handleUnbindResult((T) pendingUnbindItem);
            }
        }
    }

    /**
     * Items awaiting confirmation from an activity result. Each is cleared when a new remove or
     * unbind dialog opens and is read in onActivityResult.
     */
    public Object pendingDeleteItem;
    public Object pendingUnbindItem;

    @Override
    public final void onRemoveClick(T item) {
        pendingDeleteItem = null;
        DialogBuilder builder = new DialogBuilder(getContext());
        builder.setTitle(ResourceIds.core_title_attention);
        builder.message = getRemoveText();
        builder.setNegativeButton(ResourceIds.core_cancel, null);
        builder.setPositiveButton(StringResources.main_delete, new BankCardAndAccountClickListener(this, item, 0));
        builder.show();
    }

    public abstract String getRemoveText();

    public abstract void deleteItem(T item);

    @Override
    public final void onSetDefaultCardClick() {
        startActivity(new Intent(getContext(), SetRepaymentDefaultCardActivity.class));
    }

    @Override
    public final void onUnbindClick(T item) {
        if (item instanceof LinkBankCardResp.LinkBankCard) {
            LinkBankCardResp.LinkBankCard linkBankCard = (LinkBankCardResp.LinkBankCard) item;
            BindBankCardReq bindBankCardReq = new BindBankCardReq();
            bindBankCardReq.cardNo = linkBankCard.getCardNo();
            bindBankCardReq.bankCode = linkBankCard.getBankCode();
            bindBankCardReq.bankName = linkBankCard.getBankName();
            bindBankCardReq.bankUrl = linkBankCard.getBankUrl();
            // If the card's account status is not 1, the click opens the add-new-card route with
            // real-name auth on and a request prefilled from the card's number, bank code, name
            // and URL. Status 1 gets an unbind confirmation instead.
            if (linkBankCard.getAccountStatus() != 1) {
                ARouter.getInstance().build("/coreImpl/add_new_card")
                        .withBoolean("real_name_auth", true)
                        .withParcelable("extra_data", bindBankCardReq)
                        .navigation();

            } else {
                pendingUnbindItem = null;
                DialogBuilder builder = new DialogBuilder(getContext());
                builder.setTitle(ResourceIds.core_title_attention);
                // The confirmation shows an empty message, and the unbind button passes the item
                // to BankCardAndAccountClickListener with mode 1.
                builder.message = "";
                builder.setNegativeButton(ResourceIds.core_cancel, null);
                builder.setPositiveButton(StringResources.main_unbind_text, new BankCardAndAccountClickListener(this, item, 1));
                builder.show();
            }
        }
    }

    public abstract void handleUnbindResult(T item);


    @Override
    public final void showDeleteResult(CommonResult commonResult) {
        boolean isSuccess = commonResult.isSuccess();
        commonResult.getRespMsg();
        SuccessFailBuilder builder = new SuccessFailBuilder(getContext());
        if (isSuccess) {
            builder.applySuccess();
            builder.message = getRemoveSuccessText();
        } else {
            builder.applyFail();
            builder.setMessageRes(StringResources.main_bank_remove_fail_text);
        }

        builder.dismissListener = new BankCardAndAccountDismissListener(this, 0);
        builder.buildAutoDismiss(true);
        queryBankList();
    }

    public abstract String getRemoveSuccessText();

    @Override
    public final void showError(String message) {
        showLoadingDialog(false);
        ToastUtils.showLong(message);
    }

    @Override
    public final void showLinkBankCardsResp(LinkBankCardResp linkBankCardResp) {
        showLoadingDialog(false);
        if (getActivity() instanceof BankCardAndAccountActivity) {
            ((BankCardAndAccountActivity) getActivity()).updateTitle(0, linkBankCardResp.isSuccess() && linkBankCardResp.getData() != null && !linkBankCardResp.getData().isEmpty());
        }
        if (linkBankCardResp.isSuccess()) {
            // A successful but null or empty list clears the adapter, hides the add-card row and
            // shows the empty view. A failed response shows the empty view and a toast of the
            // server message but leaves the adapter items as they were.
            if (linkBankCardResp.getData() == null || linkBankCardResp.getData().isEmpty()) {
                adapter.clearItems();
                addCardContainer.setVisibility(View.GONE);
                showEmptyView();
            } else {

                // The adapter takes the response list itself and redraws in full.
                adapter.items = linkBankCardResp.getData();
                adapter.notifyDataSetChanged();
                addCardContainer.setVisibility(View.VISIBLE);
                linkBankCardResp.getData();

            }

        } else {
            showEmptyView();
            ToastUtils.showLong(linkBankCardResp.getRespMsg());
        }

    }

    @Override
    public final void showLinkBankAccountResp(LinkBankAccountResp linkBankAccountResp) {
        showLoadingDialog(false);
        if (getActivity() instanceof BankCardAndAccountActivity) {
            ((BankCardAndAccountActivity) getActivity()).updateTitle(1, linkBankAccountResp.isSuccess() && linkBankAccountResp.getData() != null && !linkBankAccountResp.getData().isEmpty());
        }
        if (linkBankAccountResp.isSuccess()) {
            if (linkBankAccountResp.getData() == null || linkBankAccountResp.getData().isEmpty()) {
                adapter.clearItems();
                addCardContainer.setVisibility(View.GONE);
                showEmptyView();
            } else {
                removeChildFragment();
                adapter.items = linkBankAccountResp.getData();
                adapter.notifyDataSetChanged();
                addCardContainer.setVisibility(View.VISIBLE);
            }

        } else {
            showEmptyView();
            ToastUtils.showLong(linkBankAccountResp.getRespMsg());
        }
    }

    /**
     * Hook with no default behaviour, called just before a non-empty account list is shown.
     */
    public void removeChildFragment() {
    }

    @Override
    public final void showUnlinkResult(CommonResult commonResult) {
        boolean isSuccess = commonResult.isSuccess();
        String msg = commonResult.getRespMsg();
        SuccessFailBuilder builder = new SuccessFailBuilder(getContext());
        if (isSuccess) {
            builder.applySuccess();
            builder.message = "";
        } else {
            builder.applyFail();
            if (TextUtils.isEmpty(msg)) {
                builder.setMessageRes(StringResources.main_bank_remove_fail_text);
            } else {
                builder.message = msg;
            }

        }
        builder.dismissListener = new BankCardAndAccountDismissListener(this, 1);
        builder.buildAutoDismiss(true);
        queryBankList();
    }

    public abstract void queryBankList();

    @Override
    public final IBasePresenter createPresenter() {
        return new BankCardAccountPresenter();
    }

    /**
     * Default page mode 0. Subclasses may override it and add side effects, as the account
     * fragment does with its EventBus registration.
     */
    public int getPageMode() {
        return 0;
    }

    @Override
    public void onItemClick(T item) {

    }
}
