/*
 * Sticky-header list of local contacts, each with a status button for adding them. Every adapter
 * position maps directly to the same dataList index, and getItemViewType always returns 0, so
 * binding always casts to ContactListViewHolder. Section titles group rows by the first-letter
 * index of the full name, and getHeaderId and onBindHeaderViewHolder derive it the same way. The
 * status text comes from isFriend and from requestSentMap, which is keyed by contactsMemberId.
 * Each bind gives the status view an AddContactClickListener holding the current item and
 * position.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drawee.AppUtils2;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import java.util.LinkedHashMap;

public class LocalContactListAdapter extends BaseRecyclerViewAdapter<JalreVoContact> implements StickyRecyclerHeadersAdapter {
    /**
     * Callback that receives the contact and its adapter position. The public contactHelper field
     * holds one.
     */
    public interface onAddClickListener {
        void onAdd(JalreVoContact jalreVoContact, int position);
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    public class ContactListViewHolder extends BaseRecyclerViewAdapter<JalreVoContact>.BaseRecyclerViewHolder{

        public ContactListViewHolder(View view) {
            super(view);
        }
    }

    public class ContactTitleViewHolder extends BaseRecyclerViewAdapter<JalreVoContact>.BaseRecyclerViewHolder{
        public ContactTitleViewHolder(View view) {
            super(view);
        }
    }

    public class ContactHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;

        public ContactHeaderViewHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * A raw map from member id to a Boolean flag, where true marks a request already sent. It must
     * be set before any non-friend row is bound, because it is read without a null check.
     */
    public LinkedHashMap requestSentMap;

    public onAddClickListener contactHelper;

    @Override
    public final JalreVoContact getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public final long getHeaderId(int position) {
        // Rows share a sticky title only while adjacent rows hash to the same full-name index.
        return AppUtils2.getFirstLetterIndex(getItem(position).getFullName()).hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ContactTitleViewHolder holder = new ContactTitleViewHolder(LayoutInflater.from(context)
                .inflate(LayoutResources.ct_list_title_item_layout, parent, false));
        return holder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactTitleViewHolder contactTitleViewHolder = (ContactTitleViewHolder) holder;
        // The title uses the same full-name index as getHeaderId, so the label matches the
        // grouping.
        contactTitleViewHolder.setText(IdResources.title_tv, AppUtils2.getFirstLetterIndex(getItem(position).getFullName()));
        contactTitleViewHolder.setVisible(IdResources.icon_iv, false);
    }

    @Override
    public final int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            ContactHeaderViewHolder contactHeaderViewHolder = new ContactHeaderViewHolder(LayoutInflater.from(context)
                    .inflate(LayoutResources.ct_contact_list_header_item_layout, parent, false));
            contactHeaderViewHolder.numberText = contactHeaderViewHolder.itemView.findViewById(IdResources.new_contact_number);
            contactHeaderViewHolder.itemView.setOnClickListener(new BlankClickListener());
            return contactHeaderViewHolder;
        } else {
            final ContactListViewHolder holder = new ContactListViewHolder(LayoutInflater.from(context)
                    .inflate(LayoutResources.ct_local_contact_list_item_layout, parent, false));
            // The whole row is registered for clicks once at creation.
            holder.bindClickView(holder.itemView);
            return holder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ContactListViewHolder holder = (ContactListViewHolder) vh;
        JalreVoContact item = getItem(position);
        ImageView photoImg = (ImageView) holder.getView(IdResources.contact_photo);
        AppUtils2.loadAvatar(context, item.getPhotoPath(), photoImg);
        holder.setText(IdResources.contact_note_name, item.getAlias());

        TextView statusTv = (TextView) holder.getView(IdResources.contact_status);
        // Each row ends in one of three states: a friend gets a disabled "added", a member flagged
        // true in requestSentMap gets a disabled "request sent", and all others get an enabled
        // "add".
        if (item.isFriend()) {
            statusTv.setEnabled(false);
            statusTv.setText(StringResIds.ct_added);
        } else {
            // The null check comes first because casting a missing entry to boolean would throw
            // while unboxing.
            if (requestSentMap.get(getItem(position).getContactsMemberId()) != null && (boolean) requestSentMap.get(getItem(position).getContactsMemberId())) {
                statusTv.setEnabled(false);
                statusTv.setText(StringResIds.ct_request_sent);
            } else {
                statusTv.setEnabled(true);
                statusTv.setText(StringResIds.ct_add);
            }
        }
        // A new listener is made on every bind so it holds this bind's item and position.
        statusTv.setOnClickListener(new AddContactClickListener(this, item, position));
    }

    public LocalContactListAdapter(Context context) {
        super(context);
    }

}
