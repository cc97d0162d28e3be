/*
 * Sticky-header contact list with an optional extra header row at adapter position 0. When
 * showHeader is true, every adapter position is one ahead of its dataList index: getItem,
 * getItemCount and findSectionPosition all apply that shift, and getItemViewType returns 1 for the
 * header row only. Sticky section titles group rows by getHeaderId, where favourites share one
 * fixed id and the others use the hash of their alias's first-letter index. onBindHeaderViewHolder
 * writes the matching title. The header row shows a stored pending-request count, and it shows its
 * ad only while the list is empty.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import account.callbacks.SwitchClickListener;
import app.drawee.AppUtils2;
import app.resources.ids.DrawableResources;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;
import app.listener2.ActionClickListener;
import logging.Logger2;
import app.update.LocationManager2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvera.ad.AdViewListener;
import com.tencent.mmkv.MMKV;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public class JalreVoContactListAdapter extends BaseRecyclerViewAdapter<JalreVoContact> implements StickyRecyclerHeadersAdapter {


    public class ContactHeaderViewHolder extends RecyclerView.ViewHolder {

        public final static int typeHeader = 0;

        public final TextView numberText;
        public final SingleAdView adView;

        /**
         * All click and ad listeners are attached once here, so binding only updates the count
         * text and the ad's visibility.
         */
        public ContactHeaderViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(IdResources.adView);

            numberText = itemView.findViewById(IdResources.new_contact_number);
            itemView.findViewById(IdResources.new_contact_view).setOnClickListener(new OpenNewContactsRouteClickListener());
            itemView.findViewById(IdResources.add_contact_view).setOnClickListener(new ActionClickListener(2));
            // Both lookups use the same id, so the search listener receives the very view it is
            // attached to.
            View viewWithIds = itemView.findViewById(IdResources.viewSearch);
            View searchView = itemView.findViewById(IdResources.viewSearch);
            searchView.setOnClickListener(new ContactSearchClickListener(this, viewWithIds));
            adView.setAdListener(new AdViewListener(adView, "ContactHeaderViewHolder"));
        }

        /** The adapter this header belongs to; its context is the hosting activity. */
        public JalreVoContactListAdapter getAdapter() {
            return JalreVoContactListAdapter.this;
        }
    }


    public class ContactListViewHolder extends BaseRecyclerViewAdapter<JalreVoContact>.BaseRecyclerViewHolder {

        public final static int typeItem = 0;

        /**
         * The row click listener is attached once per holder and is given the holder itself.
         */
        public ContactListViewHolder(View view) {
            super(view);
            view.setOnClickListener(new SwitchClickListener(this, 18));
        }
    }

    public class ContactTitleViewHolder extends BaseRecyclerViewAdapter<JalreVoContact>.BaseRecyclerViewHolder {
        public ContactTitleViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Fixed at construction. It decides the one-position offset used throughout the adapter.
     */
    public final boolean showHeader;

    public JalreVoContactListAdapter(Context context, boolean showHeader) {
        super(context);
        this.showHeader = showHeader;
    }
    @Override
    public final JalreVoContact getItem(int position) {
        // With the header, position p reads dataList[p-1], so position 3 reads index 2. A bad
        // index, such as -1 for the header row or an index past the end, is logged and yields null
        // instead of throwing.
        try {
            if (showHeader) {
                return dataList.get(position - 1);
            } else {
                return dataList.get(position);
            }
        } catch (Exception e) {
            Logger2.e("JalreVoContactListAdapter", "getItem: ", e);
            return null;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 with showHeader set returns 1, the header row's type. Every other
        // position returns 0.
        if (showHeader) {
            if (position == 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    // Adapter position of the first non-favourite contact whose alias index matches the title
    public final int findSectionPosition(String title) {
        if (dataList == null || dataList.isEmpty()) {
            return RecyclerView.NO_POSITION;
        }
        // -2 means not found. Shifted by the header it becomes -1, the value of
        // RecyclerView.NO_POSITION. Without the header, -2 is returned as is.
        int position = -2;
        // For the star title the default becomes the first data row. With the header, a star title
        // that matches no alias index returns 1.
        if ("\u2605".equals(title)) {
            position = 0;
        }
        for (int i = 0; i < dataList.size(); i++) {
            // Favourites are skipped, so a letter always resolves to the first matching row
            // outside the favourites section.
            if (dataList.get(i).getFavouriteType() != 1) {
                if (AppUtils2.getFirstLetterIndex(dataList.get(i).getAlias()).equals(title)) {
                    position = i;
                    break;
                }
            }
        }
        // Converts the dataList index into an adapter position.
        return showHeader ? position + 1 : position;
    }

    @Override
    public final long getHeaderId(int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            // The header row gets -1, apart from any section id.
            return -1L;
        }
        // Every favourite returns the same constant, so adjacent favourites share one sticky
        // title. Other rows share a title when their alias first-letter indexes hash alike.
        if (getItem(position).getFavouriteType() == 1) {
            // fixed header id shared by the favourites section
            return 221757577;
        }
        return AppUtils2.getFirstLetterIndex(getItem(position).getAlias()).hashCode();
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
        // typeItem is 0, so only data rows get a title. The holder passed for the header row is
        // left unchanged.
        if (getItemViewType(position) == ContactListViewHolder.typeItem) {
            if (getItem(position).getFavouriteType() == 1) {
                contactTitleViewHolder.setText(IdResources.title_tv, context.getString(StringResIds.ct_favourite));
                contactTitleViewHolder.setVisible(IdResources.icon_iv, true);
                ImageView imageView = (ImageView) contactTitleViewHolder.getView(IdResources.icon_iv);
                imageView.setImageResource(DrawableResources.ct_favorite_icon);
            } else {
                contactTitleViewHolder.setText(IdResources.title_tv, AppUtils2.getFirstLetterIndex(getItem(position).getAlias()));
                contactTitleViewHolder.setVisible(IdResources.icon_iv, false);
            }

        }

    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so with the header the count is 1 and the header row alone
        // is shown.
        int itemCount = dataList == null ? 0 : dataList.size();
        if (showHeader) {
            return itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            ContactHeaderViewHolder contactHeaderViewHolder = new ContactHeaderViewHolder(LayoutInflater.from(context)
                    .inflate(LayoutResources.ct_contact_list_header_item_layout, parent, false));
            return contactHeaderViewHolder;
        } else {
            final ContactListViewHolder holder = new ContactListViewHolder(LayoutInflater.from(context)
                    .inflate(LayoutResources.ct_jalrevo_contact_list_item_layout, parent, false));
            return holder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            ContactHeaderViewHolder holder = (ContactHeaderViewHolder) vh;
            // The pending request count is read from the store under "key_new_contact_request_num"
            // with a default of 0. The count text shows only when the value is positive.
            int num = (LocationManager2.getInstance().store)
                    .getInt("key_new_contact_request_num", 0);
            if (num > 0) {
                holder.numberText.setVisibility(View.VISIBLE);
                String info = context.getString(StringResIds.ct_contacts_request_format, num);
                holder.numberText.setText(info);

            } else {
                holder.numberText.setVisibility(View.GONE);
            }
            int size = dataList == null ? 0 : dataList.size();
            // The ad shows only when there are no contacts to list.
            if (size > 0) {
                holder.adView.setVisibility(View.GONE);
            } else {
                holder.adView.setVisibility(View.VISIBLE);
            }
        } else {
            ContactListViewHolder holder = (ContactListViewHolder) vh;
            JalreVoContact item = getItem(position);
            ImageView photoImg = (ImageView) holder.getView(IdResources.contact_photo);
            AppUtils2.loadAvatar(context, item.getPhotoPath(), photoImg);
            // When alias and full name are equal, only one name line shows. Visibility is set in
            // both branches so a recycled row cannot keep the wrong state.
            if (TextUtils.equals(item.getAlias(), item.getFullName())) {
                holder.setText(IdResources.contact_note_name, item.getAlias());
                holder.setVisible(IdResources.contact_full_name, false);
            } else {
                holder.setText(IdResources.contact_note_name, item.getAlias());
                holder.setVisible(IdResources.contact_full_name, true);
                holder.setText(IdResources.contact_full_name, item.getFullName());
            }


        }

    }
}
