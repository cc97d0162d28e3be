/*
 * Shows the user's linked bank accounts on top of the shared card-and-account list fragment,
 * supplying the account texts, empty view, list query and delete call that the base class drives.
 * The fragment registers with EventBus when getPageMode is called and unregisters in onDestroy.
 * While registered, any posted MessageBean, or a MessageEvent of type 282, triggers a fresh
 * account query.
 */
package com.galviza.jalrevo.ui.fragment;

import drawables.DrawableUtils;

import app.common.prefs.AppUtils2;

import app.home2.BankCardAccountPresenter;

import app.resources12.DrawableIds;
import app.resources12.StringResources;

import app.sendmoney2.ActionClickListener;

import ads.AdSourceProvider;

import icons.jalrevo.IconResources;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mikepenz.iconics.IconicsDrawable;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.MessageBean;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.ui.activity.bankcard.BankAccountDetailActivity;
import com.blankj.utilcode.util.SpanUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankAccountFragment extends BankCardAndAccountFragment<LinkBankAccountResp.LinkBankAccount> {
    @Override
    public final void bindEmptyView(ImageView iconView, TextView titleView, TextView descView, Button addButton, SingleAdView singleAdView) {
        singleAdView.setVisibility(View.GONE);
        iconView.setImageResource(DrawableIds.main_no_bank_account_icon);
        descView.setText(StringResources.main_add_bank_account_desc);
        titleView.setText(StringResources.main_add_bank_account_title);
        addButton.setText(StringResources.main_add_bank_account_text);
        addButton.setOnClickListener(new ActionClickListener(this, 23));
    }

    @Override
    public final void handleUnbindResult(LinkBankAccountResp.LinkBankAccount item) {

    }

    @Override
    public final void showEmptyView() {
        FrameLayout container = new FrameLayout(getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addOnAttachStateChangeListener(new AdSourceProvider(this, 5));
        recyclerView.setEmptyView(container);
    }

    @Override
    public final int getPageMode() {
        EventBus.getDefault().register(BankAccountFragment.this);
        return super.getPageMode();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BankAccountFragment.this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {
        queryBankList();
    }

    @Override
    public final void onItemClick(LinkBankAccountResp.LinkBankAccount item) {
        BankAccountDetailActivity.Companion.launch(getContext(), item);
    }

    @Override
    public final void removeChildFragment() {
        Fragment childFragment = getChildFragmentManager().findFragmentByTag("BankAccountFragment");
        if (childFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(childFragment).commitAllowingStateLoss();
        }
    }


    @Override
    public final String getRemoveText() {
        return getString(StringResources.main_bank_account_remove_text);
    }

    @Override
    public final String getRemoveSuccessText() {
        return getString(StringResources.main_bank_account_remove_success_text);
    }

    @Override
    public final void setupAddCardText() {
        IconicsDrawable add = new IconicsDrawable(requireContext(), IconResources.pay_AddOutline);
        AppUtils2.setIconColorInt(add, 0xffffffff);
        DrawableUtils.setIconSize(add, 20);

        CharSequence addString = new SpanUtils()
                .appendImage(add)
                .append(" " + "Add New Account")
                .create();

        addCardText.setText(addString);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == 282) {
            queryBankList();
        }
    }

    @Override
    public final void queryBankList() {
        presenter.queryLinkBankAccountList();
    }

    @Override
    public final void deleteItem(LinkBankAccountResp.LinkBankAccount item) {
        presenter.deleteLinkBankAccount(item.getBankAccountNo());
    }
}
