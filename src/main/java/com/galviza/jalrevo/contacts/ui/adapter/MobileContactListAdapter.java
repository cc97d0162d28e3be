/*
 * Sticky-header list of phone contacts that shows an avatar, the full name and a display-formatted
 * number. getItemViewType always returns 0, so every position is a plain row at the same dataList
 * index. Section titles group rows by the hash of the full name's first-letter index, and
 * onBindHeaderViewHolder shows that same index as text. Row clicks are registered through
 * bindClickView when each holder is created.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import app.util.CommonUtils;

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

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public class MobileContactListAdapter extends BaseRecyclerViewAdapter<JalreVoContact> implements StickyRecyclerHeadersAdapter {

    public class ContactHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;

        public ContactHeaderViewHolder(View itemView) {
            super(itemView);
        }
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


    @Override
    public final JalreVoContact getItem(int position) {
        // There is no bounds guard. An out-of-range position throws from the list.
        return dataList.get(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final long getHeaderId(int position) {
        // Adjacent rows whose full names give the same first-letter index share a sticky title.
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
        // The icon is hidden for every section, because this list has no favourites section.
        contactTitleViewHolder.setText(IdResources.title_tv, AppUtils2.getFirstLetterIndex(getItem(position).getFullName()));
        contactTitleViewHolder.setVisible(IdResources.icon_iv, false);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            ContactHeaderViewHolder contactHeaderViewHolder = new ContactHeaderViewHolder(LayoutInflater.from(context)
                    .inflate(LayoutResources.ct_contact_list_header_item_layout, parent, false));
            contactHeaderViewHolder.numberText = contactHeaderViewHolder.itemView.findViewById(IdResources.new_contact_number);
            contactHeaderViewHolder.itemView.setOnClickListener(new EmptyClickListener());
            return contactHeaderViewHolder;
        } else {
            final ContactListViewHolder holder = new ContactListViewHolder(LayoutInflater.from(context)
                    .inflate(LayoutResources.ct_mobile_contact_list_item_layout, parent, false));
            // The whole row is the click target, registered once per holder.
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
        // The name slot shows the full name, which is the value the section titles are grouped by.
        holder.setText(IdResources.contact_note_name, item.getFullName());
        // The raw phone value is formatted by CommonUtils before display.
        holder.setText(IdResources.contact_number, CommonUtils.formatPhoneForDisplay(item.getPhone()));
    }

    public MobileContactListAdapter(Context context) {
        super(context);
    }

}
