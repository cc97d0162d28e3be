/*
 * Shows linked bank cards and bank accounts together in one RecyclerView, and picks how to fill
 * each row from the runtime type of its item. onCreateViewHolder inflates one shared row layout
 * and caches every child view on a BankCardAndAccountViewHolder. onBindViewHolder first attaches
 * fresh click handlers for the content, remove and unlink areas, then fills the views for either a
 * LinkBankCardResp.LinkBankCard or a LinkBankAccountResp.LinkBankAccount. Holders are recycled
 * between both kinds, so each branch sets the visibility of the shared optional views: expired
 * icon, card type, verified label, default tag and unlink container. An item of any other type
 * gets the click handlers but keeps whatever the recycled views last showed.
 */
package com.galviza.jalrevo.ui.adapter;

import app.text.ClickDispatcher2;

import app.image.ImageRequestOptions;

import app.util.CommonUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener;

import app.resources9.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import app.resources12.ViewIds;
import app.resources12.StringResources;
import app.resources12.LayoutIds;

import adapterhelper.BankCardClickListener;

/**
 * A raw RecyclerView.Adapter, so the holder is cast inside onBindViewHolder; T is unbounded, and
 * binding only recognises the two bank item types.
 */
public class BankCardAndAccountAdapter<T> extends RecyclerView.Adapter {

    /**
     * The backing list is created empty in the constructor and read by position in getItemCount
     * and binding; it is public, so changes made to it outside clearItems need a notify call
     * before the list refreshes.
     */
    public List<T> items;
    public final Context context;
    /**
     * When true, card rows label the remove action with the replace-with-default-repayment-card
     * text instead of the remove-card text, while account rows ignore it; it is read at bind time,
     * so changing it only affects rows bound afterwards unless the list is refreshed.
     */
    public boolean defaultRepaymentMode = false;

    public Object pendingItem;

    /** Receives the row actions (open, remove, unbind); the screen that shows the list sets it. */
    public OnClickListener<T> onClickListener;

    /**
     * Starting with an empty ArrayList lets getItemCount return 0 before any data is added.
     */
    public BankCardAndAccountAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Empties the existing list in place rather than replacing it, so any caller holding the same
     * list reference also sees it empty, then redraws the whole list.
     */
    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        BankCardAndAccountViewHolder viewHolder = (BankCardAndAccountViewHolder) holder;
        T item = items.get(position);
        // Listeners are built anew on every bind so they capture the current item and position; a
        // listener kept from an earlier bind would report the item that used to occupy this
        // recycled row.
        viewHolder.bankContent.setOnClickListener(new BankCardClickListener(this,item,position,0));
        BankCardClickListener bankCardClickListener = new BankCardClickListener(this,item,position,1);
        viewHolder.removeContainer.setOnClickListener(bankCardClickListener);
        // The unlink area's dispatcher receives the adapter and the position but not the item
        // itself.
        ClickDispatcher2 clickDispatcher2 = new ClickDispatcher2(this,position,7);
        viewHolder.unlinkContainer.setOnClickListener(clickDispatcher2);

        boolean isBankCard = item instanceof LinkBankCardResp.LinkBankCard;
        String url;
        String accountNo;
        String logoUrl;
        if (isBankCard) {
            LinkBankCardResp.LinkBankCard bankCard = (LinkBankCardResp.LinkBankCard)item;
            url = bankCard.getBankUrl();
            // The bank logo is loaded through Glide, with the card-specific default logo as the
            // placeholder while the image loads.
            com.bumptech.glide.Glide.with(this.context).load(url).apply(ImageRequestOptions.placeholderOf(DrawableIds.cv_default_bank_logo)).into(viewHolder.bankIcon);
            if (defaultRepaymentMode){
                viewHolder.removeText.setText(ResourceIds.core_replace_with_default_repayment_card);
            } else {
                viewHolder.removeText.setText(ResourceIds.core_remove_bank_card);
            }
            viewHolder.bankName.setText(bankCard.getBankName());
            // Card numbers go through maskLastFour, while account numbers use maskSecret instead.
            viewHolder.bankNum.setText(CommonUtils.maskLastFour(bankCard.getCardNo()));
            boolean isExpired = bankCard.isExpired();
            // Only expired cards show the icon and give it a click listener with action code 20
            // and the card.
            if (isExpired) {
                viewHolder.expiredIcon.setVisibility(View.VISIBLE);
                viewHolder.expiredIcon.setOnClickListener(new ActionClickListener(20,this,bankCard));
            } else {
                viewHolder.expiredIcon.setVisibility(View.GONE);
            }
            // Card rows never show the card-type label or the unlink area here, and the verified
            // label stays hidden unless the account status below shows it.
            viewHolder.cardTypeText.setVisibility(View.GONE);
            viewHolder.verifiedText.setVisibility(View.GONE);
            viewHolder.rootView.setTag(false);
            viewHolder.unlinkContainer.setVisibility(View.GONE);

            boolean isDefaultCard = bankCard.isDefaultPaymentCard();
            if(isDefaultCard){
                // The default marker puts the small card drawable at the start edge of the tag;
                // account rows use their own account drawable.
                viewHolder.defaultCardTag.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.cv_default_card_small, 0,0,0);
                viewHolder.defaultCardTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.defaultCardTag.setVisibility(View.GONE);
            }

            // the tag of the unlink text records whether the card is currently bound
            int accountStatus = bankCard.getAccountStatus();
            // Status 1 counts as bound and shows the unbind text, the bound label and the grey
            // unlink icon; any other value, including 0, shows the bind text and the link icon,
            // and the bound label stays hidden.
            if (accountStatus == 1){
                viewHolder.unlinkText.setTag(true);
                viewHolder.unlinkText.setText(ResourceIds.core_unbind_bank_card);
                viewHolder.verifiedText.setVisibility(View.VISIBLE);
                viewHolder.verifiedText.setText(StringResources.main_bound);
                viewHolder.unlinkIcon.setImageResource(DrawableIds.cv_unlink_gray);
            } else {
                viewHolder.unlinkText.setTag(false);
                viewHolder.unlinkText.setText(ResourceIds.core_bind_bank_card);
                viewHolder.unlinkIcon.setImageResource(DrawableIds.cv_link_gray);
            }

            logoUrl = bankCard.getBgUrl();
            // The card background is loaded through loadImageWithPlaceholder, with a grey
            // rounded-rectangle drawable as the placeholder.
            CommonUtils.loadImageWithPlaceholder(viewHolder.cardBg, logoUrl, DrawableIds.cv_shape_rect_corner_8_bg_gray_padding_lr_12_tb_6);

        } else if (item instanceof LinkBankAccountResp.LinkBankAccount) {
            // Account rows reset the root tag and the unlink container just as card rows do, and
            // hide the expired icon. They never touch the unlink text or icon.
            viewHolder.rootView.setTag(false);
            viewHolder.expiredIcon.setVisibility(View.GONE);
            viewHolder.unlinkContainer.setVisibility(View.GONE);
            LinkBankAccountResp.LinkBankAccount bankAccount = (LinkBankAccountResp.LinkBankAccount)item;
            accountNo = bankAccount.getBankUrl();
            com.bumptech.glide.Glide.with(this.context).load(accountNo).apply(ImageRequestOptions.placeholderOf(DrawableIds.cv_default_bank_account_logo)).into(viewHolder.bankIcon);
            viewHolder.removeText.setText(ResourceIds.core_remove_bank_account);

            viewHolder.unlinkContainer.setVisibility(View.GONE);
            viewHolder.bankName.setText(bankAccount.getBankName());
            // Account numbers are masked with maskSecret rather than the last-four mask used for
            // cards.
            viewHolder.bankNum.setText(CommonUtils.maskSecret(bankAccount.getBankAccountNo()));
            logoUrl = bankAccount.getBgUrl();
            CommonUtils.loadImageWithPlaceholder(viewHolder.cardBg, logoUrl, DrawableIds.cv_shape_rect_corner_8_bg_gray_padding_lr_12_tb_6);

            viewHolder.verifiedText.setVisibility(View.GONE);
            // Only authFlag 1 shows the bound label; it is hidden first so that a label left on a
            // recycled row does not stay visible.
            boolean isAuth = bankAccount.getAuthFlag() == 1;
            if(isAuth){
                viewHolder.verifiedText.setVisibility(View.VISIBLE);
                viewHolder.verifiedText.setText(StringResources.main_bound);
            }

            boolean isDefaultCard = bankAccount.isDefaultPaymentCard();
            if(isDefaultCard){
                viewHolder.defaultCardTag.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.cv_default_acount_small, 0,0,0);
                viewHolder.defaultCardTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.defaultCardTag.setVisibility(View.GONE);
            }

            // supportType 1 shows the receiving-money label and 2 shows the support-payments
            // label; any other value, for example 3, leaves cardTypeText GONE.
            int type = bankAccount.getSupportType();
            if(type == 1){
                viewHolder.cardTypeText.setText(StringResources.main_receiving_money);
                viewHolder.cardTypeText.setVisibility(View.VISIBLE);
            } else if(bankAccount.getSupportType() == 2) {
                viewHolder.cardTypeText.setText(StringResources.main_support_payments);
                viewHolder.cardTypeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cardTypeText.setVisibility(View.GONE);
            }

        }

    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_bank_card_account_item_layout,parent,false);
        BankCardAndAccountViewHolder holder = new BankCardAndAccountViewHolder(view);
        // Each child view is looked up once here and cached on the holder, so binding makes no
        // findViewById calls.
        holder.bankContent = view.findViewById(ViewIds.bank_content);
        holder.bankIcon = (ImageView) view.findViewById(ViewIds.bank_icon);
        holder.bankName = (TextView) view.findViewById(ViewIds.bank_name);
        holder.bankNum = (TextView) view.findViewById(ViewIds.bank_num);
        holder.defaultCardTag = (TextView) view.findViewById(ViewIds.tvDefaultCard);
        holder.removeContainer = view.findViewById(ViewIds.remove_container);
        holder.removeText = (TextView) view.findViewById(ViewIds.remove_tv);
        holder.rootView = view.findViewById(ViewIds.mbcail_root);
        holder.verifiedText = (TextView) view.findViewById(ViewIds.tvVerified);
        holder.cardBg = (ImageView) view.findViewById(ViewIds.card_bg);
        holder.unlinkIcon = (ImageView) view.findViewById(ViewIds.unlink_iv);
        holder.unlinkText = (TextView) view.findViewById(ViewIds.unlink_tv);
        holder.unlinkContainer = view.findViewById(ViewIds.unlink_container);
        ImageView iv = (ImageView) view.findViewById(ViewIds.remove_iv);
        holder.expiredIcon = (ImageView) view.findViewById(ViewIds.ivExpired);
        holder.cardTypeText = (TextView) view.findViewById(ViewIds.tvCardType);

        return holder;
    }

    /**
     * The item, remove and unbind callbacks pass the row's item, while onSetDefaultCardClick takes
     * no arguments.
     */
    public interface OnClickListener<T>{
        void onItemClick(T item);
        void onRemoveClick(T item);
        void onUnbindClick(T item);
        void onSetDefaultCardClick();
    }

    /**
     * This holder is a non-static inner class whose view fields are assigned by
     * onCreateViewHolder, not by its constructor, so a holder built any other way has null views.
     */
    public class BankCardAndAccountViewHolder extends RecyclerView.ViewHolder{
        public View bankContent;
        public ImageView bankIcon;
        public TextView bankName;
        public TextView bankNum;
        public View removeContainer;
        public TextView removeText;
        public View unlinkContainer;
        public ImageView unlinkIcon;
        public TextView unlinkText;
        public View rootView;
        public TextView verifiedText;

        public ImageView expiredIcon;

        public TextView cardTypeText;

        public TextView defaultCardTag;
        public ImageView cardBg;

        public BankCardAndAccountViewHolder(View itemView) {
            super(itemView);

        }
    }
}
