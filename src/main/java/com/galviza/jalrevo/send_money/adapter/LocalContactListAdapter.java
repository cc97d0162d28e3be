/*
 * Lists phone-book contacts from the inherited dataList under sticky headers grouped by a key
 * taken from each nickname. Each row shows avatar, name, phone and the formatted minAmount.
 * Contacts flagged isJalrevo get a send button and all others an invite group, and taps go to the
 * public listener with the position from bind time. Header id and header text both come from
 * SendMoneyUtils.getHeaderKey on the nickname. Contacts with the same key must sit next to each
 * other to share one header.
 */
package com.galviza.jalrevo.send_money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp;
import com.galviza.jalrevo.send_money.utils.SendMoneyUtils;

import app.util.CommonUtils;

/**
 * description  本地通讯录联系人列表adapter
 */
public class LocalContactListAdapter extends BaseRecyclerViewAdapter<QueryPhoneContactResp.PhoneContact> implements StickyRecyclerHeadersAdapter {

    public LocalContactListAdapter(Context context) {
        super(context);
    }

    public SendOrInviteListener listener;

    public interface SendOrInviteListener {
        void send(QueryPhoneContactResp.PhoneContact bean, int pos);

        void invite(QueryPhoneContactResp.PhoneContact bean, int pos);
    }

    @Override
    public int getItemCount() {
        // A null dataList counts as empty, so the list can be shown before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check here, unlike getItemCount, so this must only be called once dataList is
        // set.
        return dataList.get(position);
    }

    /**
     * Public and read on each bind, so a change shows only after the rows are rebound. The default
     * of 200 is passed straight to formatAmount.
     */
    public long minAmount = 200;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactListViewHolder viewHolder = (ContactListViewHolder) holder;
        QueryPhoneContactResp.PhoneContact contact = dataList.get(position);

        ImageView iv = (ImageView) viewHolder.getView(R.id.contact_photo);
        CommonUtils.loadAvatar(iv, contact.headPortrait);
        viewHolder.setText(R.id.contact_name,contact.nickName);
        viewHolder.setText(R.id.contact_mobile,contact.phone);
        viewHolder.setText(R.id.tv_get_300, AmountFormatUtils.formatAmount(minAmount));
        // Contacts flagged isJalrevo get the flag and send button, others get the invite group.
        // All three views are set both ways because holders are recycled.
        if(contact.isJalrevo){
            viewHolder.setVisible(R.id.jalrevoFlag,true);
            viewHolder.setVisible(R.id.sendTv,true);
            viewHolder.setVisible(R.id.g_invite,false);
            viewHolder.getView(R.id.sendTv).setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackHelper.trackViewOnClick(v);
                    if(null!=listener){
                        // position is captured at bind. If the list changes without a rebind, the
                        // listener receives a stale index with the correct contact.
                        listener.send(contact,position);
                    }
                }
            });
        }else{
            viewHolder.setVisible(R.id.jalrevoFlag,false);
            viewHolder.setVisible(R.id.sendTv,false);
            viewHolder.setVisible(R.id.g_invite,true);
            viewHolder.getView(R.id.inviteTv).setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackHelper.trackViewOnClick(v);
                    if(null!=listener){
                        listener.invite(contact,position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.sm_local_contact_list_item_layout, parent, false);
        return new ContactListViewHolder(itemView);
    }

    /**
     * Adds nothing; setText, setVisible and getView all come from the base holder.
     */
    public class ContactListViewHolder extends BaseRecyclerViewAdapter<QueryPhoneContactResp.PhoneContact>.BaseRecyclerViewHolder {
        public ContactListViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Equal nicknames give equal keys and so equal ids. For example, two adjacent contacts
        // whose names map to the same key fall under one header.
        return SendMoneyUtils.getHeaderKey(dataList.get(position).nickName).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        RecyclerView.ViewHolder viewHolder = new ContactTitleViewHolder(LayoutInflater.from(context).
                inflate(R.layout.sm_record_header_item_layout,
                        viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactTitleViewHolder header = (ContactTitleViewHolder) viewHolder;
        // Uses the same key as getHeaderId, so the header text always names the group that the id
        // formed.
        header.setText(R.id.record_header_month, SendMoneyUtils.getHeaderKey(dataList.get(position).nickName));
    }

    public class ContactTitleViewHolder extends BaseRecyclerViewAdapter<QueryPhoneContactResp.PhoneContact>.BaseRecyclerViewHolder {
        public ContactTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
