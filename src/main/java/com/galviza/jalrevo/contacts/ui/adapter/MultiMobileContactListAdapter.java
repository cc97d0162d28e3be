package com.galviza.jalrevo.contacts.ui.adapter;

import app.drawee.AppUtils2;
import app.resources.ids.DrawableResources;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * Lists app contacts for picking several at once. A row click goes to itemClickListener; the row
 * shows the contact's selected state, which toggleSelected flips. Contacts are grouped under
 * sticky headers by the first-letter index of the alias, and, with showFavourite, favourites under
 * one header of their own.
 */
public class MultiMobileContactListAdapter extends BaseRecyclerViewAdapter<JalreVoContact> implements StickyRecyclerHeadersAdapter {

    public class ContactListViewHolder extends BaseRecyclerViewAdapter<JalreVoContact>.BaseRecyclerViewHolder {
        public ContactListViewHolder(View view) {
            super(view);
        }
    }

    public class ContactTitleViewHolder extends BaseRecyclerViewAdapter<JalreVoContact>.BaseRecyclerViewHolder {
        public ContactTitleViewHolder(View view) {
            super(view);
        }
    }

    /** Favourites get their own header (the side bar's star entry). */
    public final boolean showFavourite;

    /** Rows show the check mark of the selected state. */
    public final boolean selectable;

    public MultiMobileContactListAdapter(Context context, boolean showFavourite, boolean selectable) {
        super(context);
        this.showFavourite = showFavourite;
        this.selectable = selectable;
    }

    @Override
    public final JalreVoContact getItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    private boolean isFavourite(JalreVoContact contact) {
        return showFavourite && contact.getFavouriteType() == 1;
    }

    /**
     * Flips the contact's selected state and redraws its row.
     */
    public final void toggleSelected(JalreVoContact contact) {
        contact.setSelected(!contact.isSelected());
        int index = dataList == null ? -1 : dataList.indexOf(contact);
        if (index >= 0) {
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The position of the first contact (favourites aside) whose alias falls under letter, or -1
     * when none does.
     */
    public final int getPositionForLetter(String letter) {
        if (dataList == null) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            JalreVoContact contact = dataList.get(i);
            if (!isFavourite(contact) && AppUtils2.getFirstLetterIndex(contact.getAlias()).equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final long getHeaderId(int position) {
        JalreVoContact item = getItem(position);
        // All favourites share one id, as in JalreVoContactListAdapter.
        if (isFavourite(item)) {
            return 221757577;
        }
        return AppUtils2.getFirstLetterIndex(item.getAlias()).hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ContactTitleViewHolder(LayoutInflater.from(context)
                .inflate(LayoutResources.ct_list_title_item_layout, parent, false));
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactTitleViewHolder titleHolder = (ContactTitleViewHolder) holder;
        JalreVoContact item = getItem(position);
        if (isFavourite(item)) {
            titleHolder.setText(IdResources.title_tv, context.getString(StringResIds.ct_favourite));
            titleHolder.setVisible(IdResources.icon_iv, true);
            ((ImageView) titleHolder.getView(IdResources.icon_iv)).setImageResource(DrawableResources.ct_favorite_icon);
        } else {
            titleHolder.setText(IdResources.title_tv, AppUtils2.getFirstLetterIndex(item.getAlias()));
            titleHolder.setVisible(IdResources.icon_iv, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactListViewHolder(LayoutInflater.from(context)
                .inflate(LayoutResources.ct_multi_contact_list_item_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ContactListViewHolder holder = (ContactListViewHolder) vh;
        JalreVoContact item = getItem(position);
        AppUtils2.loadAvatar(context, item.getPhotoPath(), (ImageView) holder.getView(IdResources.contact_photo));
        holder.setText(IdResources.contact_note_name, item.getAlias());
        // The full name shows under the alias only when it differs from it.
        if (TextUtils.equals(item.getAlias(), item.getFullName())) {
            holder.setVisible(IdResources.contact_full_name, false);
        } else {
            holder.setVisible(IdResources.contact_full_name, true);
            holder.setText(IdResources.contact_full_name, item.getFullName());
        }
        View check = holder.getView(IdResources.contact_check);
        check.setVisibility(selectable ? View.VISIBLE : View.GONE);
        check.setSelected(item.isSelected());
    }
}
