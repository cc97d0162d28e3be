/*
 * Shows the user's linked bank cards so one can be picked as the default repayment card, and pulls
 * the current default card out of the list into a separate header row. processLogic shows a
 * loading dialog and asks BankCardAccountPresenter for the card list. The presenter answers
 * through showLinkBankCardsResp, showLinkBankAccountResp or showError, and each of these hides the
 * dialog. Views are looked up in setupView, so the result callbacks rely on it having run first.
 * Tapping remove on a listed card opens a confirmation dialog, and its confirm action receives
 * that card through RemoveCardClickListener.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import app.ActionClickListener;

import bankcard.RemoveCardClickListener;

import app.dialog3.DialogBuilder;

import app.home2.BankCardAccountPresenter;

import app.image.ImageRequestOptions;

import app.resources12.DrawableIds;
import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

import app.resources9.ResourceIds;

import app.theme.ColorRes2;

import app.util.CommonUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import app.res.ids2.DrawableResources;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.adapter.BankCardAndAccountAdapter;
import com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.Iterator;

/**
 * T is the adapter's item type; the click callbacks receive items typed as T and pass them on
 * unchanged.
 */
public class SetRepaymentDefaultCardActivity<T> extends BaseMVPActivity<BankCardAccountPresenter> implements BankCardAndAccountContract.IView, BankCardAndAccountAdapter.OnClickListener<T> {

    public SwipeRecyclerView cardList;
    public BankCardAndAccountAdapter adapter;

    public ViewGroup bankContent;
    public ImageView bankIcon;
    public TextView bankName;
    public TextView bankNum;
    public TextView verifiedText;
    public TextView defaultCardLabel;
    public View removeContainer;
    public TextView removeText;
    public RelativeLayout defaultCardItem;
    public ImageView cardBg;

    /**
     * Default card found in the latest card list response, or null when no card is marked default;
     * it stays stored after the header views have been filled.
     */
    public LinkBankCardResp.LinkBankCard defaultCard;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_set_default_repayment_card;
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new BankCardAccountPresenter();
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The dialog opened here is closed by whichever result callback the presenter invokes.
        showLoadingDialog(true);
        presenter.queryLinkBankCardList();
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        BarUtils.setStatusBarLightMode(this, true);

        bankContent =  findViewById(ViewIds.bank_content);
        bankIcon =  findViewById(ViewIds.bank_icon);
        bankName =  findViewById(ViewIds.bank_name);
        bankNum = findViewById(ViewIds.bank_num);
        defaultCardLabel = findViewById(ViewIds.tvDefaultCard);
        removeContainer = findViewById(ViewIds.remove_container);
        removeText = findViewById(ViewIds.remove_tv);
        defaultCardItem = findViewById(ViewIds.default_card_item);
        verifiedText = findViewById(ViewIds.tvVerified);
        cardBg = findViewById(ViewIds.card_bg);

        cardList = findViewById(ViewIds.bank_card_or_account_rv);
        // The adapter reports clicks back to this activity, and defaultRepaymentMode is set before
        // any items arrive.
        adapter = new BankCardAndAccountAdapter<>(this);
        adapter.onClickListener = this;
        adapter.defaultRepaymentMode = true;
        // Paging and pull to refresh are turned off, so the list changes only when a response
        // callback replaces the adapter items.
        cardList.setLoadMoreEnable(false);
        cardList.setRefreshEnable(false);
        cardList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(adapter);
        // The header row gets a fixed background color whatever the card data is.
        defaultCardItem.setBackgroundColor(Color.parseColor("#212755"));

    }

    @Override
    public final void showLinkBankAccountResp(LinkBankAccountResp param) {
        showLoadingDialog(false);
        if (param.isSuccess()) {
            if (param.getData() != null && !param.getData().isEmpty()){
                adapter.items = param.getData();
                adapter.notifyDataSetChanged();
            }else {
                adapter.clearItems();
                showEmptyView();
            }
        } else {
            ToastUtils.showShort(param.getRespMsg());
        }
    }

    @Override
    public final void showDeleteResult(CommonResult param) {

    }

    @Override
    public final void showUnlinkResult(CommonResult param) {

    }

    @Override
    public final void showLinkBankCardsResp(LinkBankCardResp param) {
        showLoadingDialog(false);
        if (param.isSuccess()) {
            // A null or empty list goes to the else branch, which clears the adapter and shows the
            // empty view.
            if (null != param.getData() && !param.getData().isEmpty()) {
                LinkBankCardResp.LinkBankCard defaultCard = null;
                // Walks the whole list and removes every card with defaultCard == 1 from the
                // response list itself; if several are marked, the last one seen becomes the
                // default. Example: [A(0), B(1), C(0)] leaves defaultCard = B and the list as [A,
                // C].
                for (Iterator<LinkBankCardResp.LinkBankCard> iterator = param.getData().iterator(); iterator.hasNext(); ) {
                    LinkBankCardResp.LinkBankCard linkBankCard = iterator.next();
                    if (linkBankCard.getDefaultCard() == 1) {
                        defaultCard = linkBankCard;
                        // Removing through the iterator avoids ConcurrentModificationException;
                        // the list must support removal, otherwise this throws
                        // UnsupportedOperationException.
                        iterator.remove();
                    }
                }
                // The result is stored on the field even when it is null, so a response without a
                // default clears the earlier one.
                this.defaultCard = defaultCard;

                if (defaultCard == null) {
                    // With no default card the header is hidden, and its views keep whatever they
                    // showed before.
                    defaultCardItem.setVisibility(View.GONE);
                } else {
                    defaultCardItem.setVisibility(View.VISIBLE);
                    LinkBankCardResp.LinkBankCard card = defaultCard;
                    String bankUrl = card.getBankUrl();
                    com.bumptech.glide.Glide.with(this).load(bankUrl).apply(
                            ImageRequestOptions.withPlaceholder(DrawableResources.cv_default_bank_logo)
                    ).into(bankIcon);
                    bankName.setText(card.getBankName());
                    // Only the form returned by CommonUtils.maskLastFour reaches the screen, not
                    // the raw card number.
                    bankNum.setText(CommonUtils.maskLastFour(card.getCardNo()));
                    // The verified label is shown for every default card, with no check on the
                    // card data.
                    verifiedText.setVisibility(View.VISIBLE);
                    //reUseable == 1是支持快捷支付
                    if(card.getReUseable() == 1){
                        defaultCardLabel.setEnabled(false);
                        defaultCardLabel.setText(StringResources.main_quick_text);
                        defaultCardLabel.setVisibility(View.VISIBLE);
                    }else {
                        defaultCardLabel.setEnabled(false);
                        defaultCardLabel.setText("");
                        defaultCardLabel.setVisibility(View.GONE);
                    }

                    // The background image is loaded with 8dp rounded corners, converted to pixels
                    // for the current screen density, and uses a rounded placeholder.
                    com.bumptech.glide.Glide.with(this).load(card.getBgUrl()).apply(
                            new ImageRequestOptions().apply(new RoundedCorners(SizeUtils.dp2px(8f)), true).placeholder(DrawableResources.cv_shape_rect_corner_8_bg_disable)
                    ).into(cardBg);

                }
                // The adapter gets the list after the default cards were removed, so the header
                // card is not repeated below it. If the default was the only card, the adapter
                // gets an empty list and showEmptyView is not called on this path.
                adapter.items = param.getData();
                adapter.notifyDataSetChanged();
            } else {
                adapter.clearItems();
                showEmptyView();
            }
        } else {
            // On failure only a toast appears; the header and the list keep their previous
            // contents.
            ToastUtils.showShort(param.getRespMsg());
        }
    }

    /**
     * Builds a fresh empty-state view on each call, fills its icon, texts and add button, and sets
     * it as the list's empty view. It is inflated without a parent, so the root's layout params
     * from XML are not applied.
     */
    public final void showEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(LayoutIds.main_bank_card_account_empty_layout, null);
        ImageView emptyIcon = emptyView.findViewById(ViewIds.empty_icon);
        TextView emptyDesc = emptyView.findViewById(ViewIds.empty_desc);
        TextView emptyTitle = emptyView.findViewById(ViewIds.empty_title);
        Button addButton = emptyView.findViewById(ViewIds.add_bt);
        emptyIcon.setImageResource(DrawableIds.main_no_bank_card_icon);
        emptyDesc.setText(StringResources.main_add_bank_card_desc);
        emptyTitle.setText(StringResources.main_add_bank_card_title);
        addButton.setText(StringResources.main_add_bank_card_text);
        addButton.setOnClickListener(new ActionClickListener(3));

        cardList.setEmptyView(emptyView);
    }

    @Override
    public final void showError(String error) {
        showLoadingDialog(false);
        ToastUtils.showLong(error);
    }

    @Override
    public final void onItemClick(T item) {
        //不跳转到卡详情
    }

    @Override
    public final void onUnbindClick(T item) {

    }

    @Override
    public final void onRemoveClick(T item) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(ResourceIds.core_title_attention);
        builder.setMessage(ResourceIds.core_replace_default_repayment_card_hint);
        builder.setNegativeButton(ResourceIds.core_cancel, new ActionClickListener(2));
        builder.setPositiveButton(ResourceIds.core_replace, new RemoveCardClickListener(this,item));
        builder.show();
    }

    @Override
    public final void onSetDefaultCardClick(){
        //不需要设置默认卡
    }

}
