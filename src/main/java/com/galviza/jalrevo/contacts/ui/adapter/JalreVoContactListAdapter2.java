/*
 * Backs the contacts list: an optional header row at position 0, with the ad, new-request count,
 * add and search entries, followed by one row per contact under sticky section titles. hasHeader
 * shifts every adapter position by one against dataList, and getItem, getItemCount and
 * getItemViewType all apply that shift. The sticky header library asks getHeaderId for a section
 * id per row, and onCreateHeaderViewHolder and onBindHeaderViewHolder build the title for it.
 * LinkFaves contacts with a relationship form one section; the other contacts are grouped by the
 * first-letter index of their alias.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import app.drawee.AppUtils2;
import app.listener2.ActionClickListener;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;
import app.update.LocationManager2;
import app.util.CommonUtils;

import account.callbacks.SwitchClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.ad.AdViewListener;
import com.tencent.mmkv.MMKV;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

public class JalreVoContactListAdapter2 extends BaseRecyclerViewAdapter<JalreVoContact> implements StickyRecyclerHeadersAdapter {
    /**
     * When true, position 0 is the header and contact i sits at position i + 1; toggling it moves
     * every row, so the list must be notified afterwards.
     */
    public boolean hasHeader;

    public JalreVoContactListAdapter2(Context context) {
        super(context);
    }

    /**
     * Maps an adapter position to dataList, subtracting one when the header is present; with
     * hasHeader, position 3 returns dataList[2]. Any exception, such as the header position 0
     * giving index -1 or an out-of-range index, is logged and returns null.
     */
    @Nullable
    @Override
    public final JalreVoContact getItem(int position) {
        try{
            if (hasHeader) {
                return dataList.get(position - 1);
            } else {
                return dataList.get(position);
            }
        }catch (Exception e){
            logging.Logger2.e("PalmPayContactListAdapter2", "getItem: ", e);
            return null;
        }
    }

    /**
     * Only position 0 with hasHeader is TYPE_HEADER (1); every other position is type 0, the
     * contact row.
     */
    @Override
    public final int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return ContactHeaderViewHolder.TYPE_HEADER;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        // A null dataList counts as empty, so with hasHeader the list still shows the header row
        // on its own.
        int itemCount = (dataList == null ? 0 : dataList.size());
        return hasHeader ? itemCount + 1 : itemCount;
    }

    /**
     * The header layout is inflated for TYPE_HEADER and the contact row layout for any other type;
     * both holders attach their click listeners here once instead of on each bind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ContactHeaderViewHolder.TYPE_HEADER) {
            View itemView = LayoutInflater.from(context).inflate(LayoutResources.ct_contact_list_header_item_layout2, parent, false);
            return new ContactHeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(LayoutResources.ct_jalrevo_contact_list_item_layout2, parent, false);
            return new ContactListViewHolder(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == ContactHeaderViewHolder.TYPE_HEADER) {
            ContactHeaderViewHolder holder = (ContactHeaderViewHolder) holder1;

            // The ad is only shown while the contact list is empty
            holder.adView.setVisibility((dataList == null ? 0 : dataList.size()) <= 0 ? View.VISIBLE : View.GONE);
            // The pending request count comes from the key_new_contact_request_num entry in
            // LocationManager2's MMKV store, defaulting to 0; the badge appears only for a
            // positive count, for example 2 formatted through ct_contacts_request_format.
            int i = LocationManager2.getInstance().mmkv.getInt("key_new_contact_request_num", 0);
            if (i > 0) {
                holder.newContactNumberView.setVisibility(View.VISIBLE);
                String msg = context.getString(StringResIds.ct_contacts_request_format, i);
                holder.newContactNumberView.setText(msg);
            } else {
                holder.newContactNumberView.setVisibility(View.GONE);
            }
        } else {
            ContactListViewHolder holder = (ContactListViewHolder) holder1;

            // getItem already subtracts the header offset, so the adapter position is passed in
            // unchanged.
            JalreVoContact contact = getItem(position);
            ImageView contactPhotoView = (ImageView) holder.getView(IdResources.contact_photo);
            String photoPath = contact.getPhotoPath();
            AppUtils2.loadAvatar(context, photoPath, contactPhotoView);

            String alias = contact.getAlias();
            holder.setText(IdResources.contact_note_name, alias);

            // The tag image is shown only for contacts with a non-empty relationship.
            boolean isTag = !TextUtils.isEmpty(contact.getRelationship());
            holder.tagView.setVisibility(isTag ? View.VISIBLE : View.GONE);

            String relationshipPic = contact.getRelationshipPic();

            int width = Integer.MIN_VALUE;
            // The tag height is 24dp converted to pixels for the current screen density.
            int heightDp = SizeUtils.dp2px(24);
            CommonUtils.loadImageWithSize(holder.tagView, relationshipPic, width, heightDp);
        }
    }

    /**
     * The header row gets -1, keeping it apart from every contact section. A contact with a
     * relationship that isFromLinkFaves gets one fixed id, so all such rows share a single
     * LinkFaves title. Any other contact gets the hashCode of its alias's first-letter index, so
     * two aliases with the same index get the same id.
     */
    @Override
    public final long getHeaderId(int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == ContactHeaderViewHolder.TYPE_HEADER) {
            return -1;
        } else {
            //判断如果是LinkFaves列表的，其sectionID应该都相同
            if (!TextUtils.isEmpty(getItem(position).getRelationship()) && getItem(position).isFromLinkFaves) {
                return 1333692771;
            }

            String firstLetterIndex = AppUtils2.getFirstLetterIndex(getItem(position).getAlias());
            return firstLetterIndex.hashCode();
        }
    }

    /**
     * Every section title uses the same title layout, and onBindHeaderViewHolder leaves the header
     * row's title unset.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View localContactView = LayoutInflater.from(context).inflate(LayoutResources.ct_list_title_item_layout, parent, false);
        return new ContactTitleViewHolder(localContactView);
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ContactTitleViewHolder holder = (ContactTitleViewHolder) holder1;

        if (getItemViewType(position) == ContactHeaderViewHolder.TYPE_HEADER) {
            //Header不需要展示Title
        } else {
            // This test must stay identical to the one in getHeaderId, so the title text agrees
            // with how the rows were grouped into sections.
            if (!TextUtils.isEmpty(getItem(position).getRelationship()) && getItem(position).isFromLinkFaves) {
                holder.setText(IdResources.title_tv, context.getString(StringResIds.ct_link_faves));
            } else {
                String firstLetterIndex = AppUtils2.getFirstLetterIndex(getItem(position).getAlias());
                holder.setText(IdResources.title_tv, firstLetterIndex);
            }
        }
    }

    /**
     * Holder for a sticky section title; its text is written through setText on title_tv.
     */
    public class ContactTitleViewHolder extends BaseRecyclerViewHolder {

        public ContactTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Contact row holder; tagView is looked up once, and the whole row's click goes to a
     * SwitchClickListener built with this holder and 19.
     */
    public class ContactListViewHolder extends BaseRecyclerViewHolder {
        public final ImageView tagView;

        public ContactListViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(IdResources.contact_tag);
            itemView.setOnClickListener(new SwitchClickListener(this, 19));
        }
    }

    /**
     * Holder for the header row at position 0. It wires the new-contacts, add-contact and search
     * entries and the ad listener once, at creation.
     */
    public class ContactHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Returned by getItemViewType for the header row, and it must differ from 0, which the
         * contact rows use.
         */
        static final int TYPE_HEADER = 1;

        public final SingleAdView adView;
        public final TextView newContactNumberView;

        public ContactHeaderViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(IdResources.adView);
            newContactNumberView = itemView.findViewById(IdResources.new_contact_number);
            View newContactView = itemView.findViewById(IdResources.new_contact_view);
            newContactView.setOnClickListener(new OpenNewContactsListClickListener());
            View addContactView = itemView.findViewById(IdResources.add_contact_view);
            addContactView.setOnClickListener(new ActionClickListener(3));

            // The search view itself is the shared transition element, so the animation starts
            // from the control that was tapped.
            View viewSearch = itemView.findViewById(IdResources.viewSearch);
            itemView.findViewById(IdResources.viewSearch).setOnClickListener(new ContactSearchV2ClickListener(this, viewSearch));

            adView.setAdListener(new AdViewListener(adView, "ContactHeaderViewHolder"));
        }

        /**
         * Gives click listeners the enclosing adapter, whose context ContactSearchV2ClickListener
         * casts to an Activity.
         */
        public JalreVoContactListAdapter2 getAdapter() {
            return JalreVoContactListAdapter2.this;
        }
    }
}
