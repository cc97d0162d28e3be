/*
 * Shows one linked bank card and the actions on it. setupView injects the card, titles the screen
 * and builds three action rows whose clicks all arrive at onClick. initData fills in the logo,
 * bank name, card number and row visibility from the card. Setting the default card goes straight
 * to the presenter, while deletion is confirmed in a dialog and carried out when a request-code
 * 100 result comes back OK. The presenter reports back through showDeleteResult and
 * handleSetDefaultCardResult, which show an auto-dismissing success or failure dialog.
 */
package com.galviza.jalrevo.ui.activity.bankcard;

import app.image.ImageRequestOptions;

import app.event.EventPoster;

import app.util.CommonUtils;

import app.bankcard.ui.BankCardViewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.req.BindBankCardReq;
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract;

import app.resources9.ResourceIds;

import org.greenrobot.eventbus.EventBus;

import app.home2.BankCardDetailPresenter;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;
import app.resources12.StringResources;

import app.dialog3.Builder;

import app.account.ui.DispatchClickListener;

import app.bankcard.ui.ResultDialogListener;

import icons.jalrevo.IconResources;

public class BankCardDetailActivity extends BaseMVPActivity<BankCardDetailPresenter> implements View.OnClickListener, BankCardDetailContract.View {

    /**
     * Null when the route carried no "extra_data". setupView then uses the plain bank card title,
     * and initData leaves the views unfilled.
     */
    @Autowired(name = "extra_data")
    public LinkBankCardResp.LinkBankCard bankCard;

    public ImageView cardBgView;
    public ImageView bankIconView;
    public TextView verifiedText;
    public TextView bankNameText;
    public TextView bankNumText;
    public TextView defaultCardText;
    public BankCardViewHolder defaultPaymentHolder;
    public BankCardViewHolder authHolder;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_bank_card_detail;
    }

    @Override
    public final void setupView() {
        // Must run before the title choice below, which reads bankCard.
        ARouter.getInstance().inject(this);

        PpTitleBar titleBar = findViewById(ViewIds.titleBar);

        if (bankCard != null && bankCard.isDefaultPaymentCard()) {
            titleBar.setTitle(getString(StringResources.main_default_payment_bank_card));
        } else {
            titleBar.setTitle(getString(StringResources.main_bank_card));
        }

        cardBgView = findViewById(ViewIds.card_bg);
        bankIconView = findViewById(ViewIds.bank_icon);
        verifiedText = findViewById(ViewIds.tvVerified);
        bankNameText = findViewById(ViewIds.bank_name);
        bankNumText = findViewById(ViewIds.bank_num);
        defaultCardText = findViewById(ViewIds.tvDefaultCard);

        // Each holder is given this activity as its listener. onClick tells the rows apart by the
        // layout ids passed here.
        defaultPaymentHolder = new BankCardViewHolder(findViewById(ViewIds.layoutDefault),
                IconResources.pay_Bankcard,
                ResourceIds.core_set_default_payment_card, this);

        authHolder = new BankCardViewHolder(findViewById(ViewIds.layoutAuthentication),
                IconResources.pay_SecurityOutline,
                ResourceIds.core_real_name_authentication, this);

        BankCardViewHolder deleteHolder = new BankCardViewHolder(findViewById(ViewIds.layoutDelete),
                IconResources.pay_Delete,
                ResourceIds.core_remove_bank_card, this);
        // Only the delete row hides its divider. This holder is not kept in a field because
        // nothing changes the row later.
        deleteHolder.dividerView.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        if (bankCard == null) {
            return;
        }

        CommonUtils.loadBankLogo(bankIconView, bankCard.getBankUrl());

        bankNameText.setText(bankCard.getBankName());
        bankNumText.setText(CommonUtils.maskLastFour(bankCard.getCardNo()));

        // Hidden first so that the verified label shows only when accountStatus is 1 below.
        verifiedText.setVisibility(View.GONE);

        // The default label and the set-default row are mutually exclusive: a default card shows
        // the label and hides the row, and any other card does the reverse.
        if (bankCard.isDefaultPaymentCard()) {
            defaultCardText.setVisibility(View.VISIBLE);
            defaultPaymentHolder.itemView.setVisibility(View.GONE);
        } else {
            defaultPaymentHolder.itemView.setVisibility(View.VISIBLE);
            defaultCardText.setVisibility(View.GONE);
        }

        // Status 1 shows the "bound" label and hides the authentication row. Any other status
        // keeps the authentication row visible.
        if (bankCard.getAccountStatus() == 1) {
            verifiedText.setVisibility(View.VISIBLE);
            verifiedText.setText(StringResources.main_bound);
            authHolder.itemView.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(bankCard.getBgUrl())
                    .apply(new ImageRequestOptions().placeholder(DrawableIds.cv_shape_rect_corner_8_bg_gray_padding_lr_12_tb_6))
                    .into(cardBgView);
            authHolder.itemView.setVisibility(View.VISIBLE);
        }

        // The background image is loaded here for every card, with a gray rounded placeholder
        // shown until the image arrives.
        Glide.with(this)
                .load(bankCard.getBgUrl())
                .apply(new ImageRequestOptions().placeholder(DrawableIds.cv_shape_rect_corner_8_bg_gray_padding_lr_12_tb_6))
                .into(cardBgView);
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new BankCardDetailPresenter();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 deletes the card through the presenter. Other codes
        // and cancelled results do nothing here.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                presenter.deleteLinkBankCard(bankCard);
            }
        }
    }

    @Override
    public void onClick(View v) {
         if(v.getId() == ViewIds.layoutAuthentication) {
            BindBankCardReq bindCard = new BindBankCardReq();
            // The request carries the card's number, bank code, name and logo URL to the add-card
            // route, which is opened with real_name_auth set to true.
            bindCard.cardNo = bankCard.getCardNo();
            bindCard.bankCode =  bankCard.getBankCode();
            bindCard.bankName = bankCard.getBankName();
            bindCard.bankUrl = bankCard.getBankUrl();
            ARouter.getInstance().build("/coreImpl/add_new_card")
                .withBoolean("real_name_auth", true)
                .withParcelable("extra_data", bindCard)
                    .navigation();
        } else if(v.getId() == ViewIds.layoutDefault) {
             // Passes the card's account id and 0 to the presenter. The outcome comes back in
             // handleSetDefaultCardResult.
             presenter.setDefaultPaymentCard(bankCard.getAccountId(),0);
        } else if(v.getId() == ViewIds.layoutDelete) {
            Builder builder = new Builder(this);
            builder.setTitle(ResourceIds.core_title_attention);
            builder.setMessage(StringResources.main_bank_card_delete_text);
            // Cancel gets no listener of its own. The delete button hands off to a
            // DispatchClickListener that holds this activity.
            builder.setNegativeButton(ResourceIds.core_cancel, null);
            builder.setPositiveButton(StringResources.main_delete, new DispatchClickListener(this,3));
            builder.show();
        }
    }

    @Override
    public final void showDeleteResult(CommonResult result) {
        // A null result shows no dialog at all.
        if (result == null) {
            return;
        }
        boolean success = result.isSuccess();
        String msg = result.getRespMsg();
        SuccessFailBuilder builder = new SuccessFailBuilder(this);
        if (success) {
            // On success, an event of type 282 is posted before the dialog is shown, and the
            // dismiss listener holds this activity with argument 1. On failure, the server's
            // message is shown as it is.
            EventBus.getDefault().post(new MessageEvent(282));
            builder.applySuccess();
            builder.setMessageRes(StringResources.main_bank_card_delete_success_text);
            builder.dismissListener = new ResultDialogListener(this,1);
        } else {
            builder.applyFail();
            builder.message = msg;
        }
        // The dialog is built with auto-dismiss on in both outcomes.
        builder.buildAutoDismiss(true);
    }

    @Override
    public final void handleSetDefaultCardResult(CommonResult result) {
        if (result == null) {
            return;
        }
        boolean isSuccess = result.isSuccess();
        String msg = result.getRespMsg();
        SuccessFailBuilder builder = new SuccessFailBuilder(this);
        if (isSuccess) {
            // Posts the same event type as a delete, then updates this screen in place. The
            // default label appears and the set-default row hides, without re-reading the card.
            EventPoster.post(282, EventBus.getDefault());
            defaultCardText.setVisibility(View.VISIBLE);
            defaultPaymentHolder.itemView.setVisibility(View.GONE);
            builder.applySuccess();
            builder.setMessageRes(StringResources.main_bank_card_set_as_default_success_text);
            builder.dismissListener = new ResultDialogListener(this,0);
        } else {
            builder.applyFail();
            builder.message = msg;
        }
        builder.buildAutoDismiss(true);
    }


}
