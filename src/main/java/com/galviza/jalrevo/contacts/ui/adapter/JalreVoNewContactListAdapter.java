/*
 * Lists incoming contact requests held as RequestContact entries in contacts, each row a swipe
 * layout with a delete action. onCreateViewHolder caches the row's child views in the holder.
 * onBindViewHolder fills them and attaches per-position listeners that forward taps to
 * itemClickListener. Expired requests show an expired status and lose their row click, but every
 * row keeps its delete listener. activity supplies the inflater and image-loading context, so it
 * and contacts must be set before the list is laid out.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import contacts.IntentFactory;
import app.drawee.AppUtils2;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;
import app.util.CommonUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.galviza.jalrevo.contacts.ui.activity.JalreVoNewContactsListActivity;
import com.galviza.jalrevo.core.db.entity.RequestContact;
import com.galviza.jalrevo.util.TimeUtils;

import java.util.ArrayList;

public class JalreVoNewContactListAdapter extends RecyclerSwipeAdapter {
    /**
     * Raw list that must hold only RequestContact entries, because bind and both click listeners
     * cast its elements to that type.
     */
    public ArrayList contacts;

    public IntentFactory itemClickListener;
    public JalreVoNewContactsListActivity activity;

    @Override
    public final int getItemCount() {
        // contacts must be non-null whenever the RecyclerView asks for the count.
        return contacts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(LayoutResources.ct_jalrevo_new_contact_list_item_layout, parent, false);
        ContactListViewHolder holder  = new ContactListViewHolder(view);

        holder.photoView = (ImageView) view.findViewById(IdResources.contact_photo);
        holder.noteNameView = (TextView)view.findViewById(IdResources.contact_note_name);
        holder.fullNameView = (TextView)view.findViewById(IdResources.contact_full_name);
        holder.statusView = (TextView) view.findViewById(IdResources.contact_status);
        holder.deleteView = (TextView) view.findViewById(IdResources.delete_tv);
        holder.swipeLayout = (ViewGroup) view.findViewById(IdResources.contact_swipe);

        return holder;
    }


    @Override
    public final int getSwipeLayoutResourceId(int i) {
        return IdResources.contact_swipe;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        ContactListViewHolder holder = (ContactListViewHolder)holder1;

        RequestContact contact = (RequestContact) contacts.get(position);
        AppUtils2.loadAvatar(activity, contact.getPhotoPath() ,holder.photoView);
        // Without an alias, the normalized phone number is shown as the name instead.
        if (TextUtils.isEmpty(contact.getAlias())){
            holder.noteNameView.setText(CommonUtils.normalizePhoneNumber(contact.getPhone()));
        } else {
            holder.noteNameView.setText(contact.getAlias());
        }

        long nowMills = TimeUtils.getNowMills();
        // A request is expired once the current time reaches its expire time, so with expireTime
        // 5000 a current time of 5000 already counts. Its status is disabled and the row click
        // cleared, because a recycled row may still carry a listener from an earlier bind.
        if (nowMills >= contact.getExpireTime()){
            //过期了
            holder.statusView.setText(StringResIds.ct_expired);
            holder.statusView.setEnabled(false);
            holder.swipeLayout.setOnClickListener(null);
        } else{
            // For a contact who is already a friend, the status is disabled and shows ct_added;
            // otherwise it is enabled and shows ct_view.
            holder.statusView.setEnabled(!contact.isFriend());
            holder.statusView.setText(contact.isFriend()?StringResIds.ct_added:StringResIds.ct_view);
            // Listeners capture the bound position and look up the entry in contacts only when
            // clicked.
            NewContactItemClickListener itemClickListener = new NewContactItemClickListener(this ,position);
            holder.swipeLayout.setOnClickListener(itemClickListener);
        }

        NewContactDeleteClickListener deleteRequestClickListener = new NewContactDeleteClickListener(this ,position);
        holder.deleteView.setOnClickListener(deleteRequestClickListener);
        // Registers the row with the swipe library's item manager for this position, which tracks
        // whether the row is open or closed.
        mItemManger.bind(holder.itemView, position);
    }

    /**
     * Fields are assigned by onCreateViewHolder right after construction, so they are still null
     * inside the constructor.
     */
    public class ContactListViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public TextView noteNameView;
        public TextView fullNameView;
        public TextView statusView;

        public TextView deleteView;
        public ViewGroup swipeLayout;


        public ContactListViewHolder(View itemView) {
            super(itemView);


        }

    }

    /**
     * Callback shape with one method for row taps and one for delete taps, each given the tapped
     * RequestContact.
     */
    public interface ItemViewOnClickListener{
        void onItemViewOnClick(RequestContact contact);

        void onDeleteViewOnClick(RequestContact contact);
    }


}
