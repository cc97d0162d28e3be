/*
 * Shows contact search results, one row per contact, with avatar, alias, an optional full-name
 * line and a formatted phone number. Each holder gets its click binding once when created, and
 * each bind fills the row fields from getItem with no header offset.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import app.drawee.AppUtils2;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public class JalreVoContactsSearchAdapter extends BaseRecyclerViewAdapter<JalreVoContact> {


    public JalreVoContactsSearchAdapter(Context context) {
        super(context);
    }

    /**
     * There is only one row layout, so viewType is ignored.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder vh;


        View view;
        view = LayoutInflater.from(context).inflate(LayoutResources.ct_jalrevo_contact_search_item_layout, parent, false);
        vh = new ContactListViewHolder(view);
        // The click binding runs once per created holder, not on every bind.
        vh.bindClickView(view);

        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        ContactListViewHolder holder = (ContactListViewHolder) holder1;

        // No header row exists in this adapter, so the adapter position goes to getItem unchanged.
        JalreVoContact contact = (JalreVoContact) getItem(position);
        ImageView contactPhotoView = (ImageView) holder.getView(IdResources.contact_photo);
        String photoPath = contact.getPhotoPath();
        AppUtils2.loadAvatar(context, photoPath, contactPhotoView);
        // The full-name line is hidden when it would repeat the alias; TextUtils.equals treats two
        // nulls as equal, so a contact with neither value also hides it. An alias "Mum" with a
        // different full name shows both lines.
        if (TextUtils.equals(contact.getAlias(), contact.getFullName())) {
            String alias = contact.getAlias();
            holder.setText(IdResources.contact_note_name, alias);
            holder.setVisible(IdResources.contact_full_name, false);
        } else {
            String alias = contact.getAlias();
            holder.setText(IdResources.contact_note_name, alias);
            holder.setVisible(IdResources.contact_full_name, true);
            String fullName = contact.getFullName();
            holder.setText(IdResources.contact_full_name, fullName);

        }
        holder.setText(IdResources.contact_number, CommonUtils.formatPhoneForDisplay(contact.getPhone()));
    }


    /**
     * Plain holder; row fields are reached through the BaseRecyclerViewHolder helpers getView,
     * setText and setVisible.
     */
    public class ContactListViewHolder extends BaseRecyclerViewHolder {

        public ContactListViewHolder(View itemView) {
            super(itemView);
        }
    }


}
