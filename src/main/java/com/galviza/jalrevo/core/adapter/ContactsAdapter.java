/*
 * Shows contacts as rows with a round photo and full name, using the share dialog's contact
 * layout. Each holder caches its image and text views when created. Binding loads the contact's
 * photo with Glide into that image view and sets the name.
 */
package com.galviza.jalrevo.core.adapter;

import app.image.ImageRequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import app.core.loader.ImageTextViewHolder;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;

public class ContactsAdapter extends BaseRecyclerViewAdapter<JalreVoContact> {

    public ContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the inflater builds no layout params for the item's root
        // view from a parent.
        View contactsItemView = LayoutInflater.from(context).inflate(LayoutIds.core_item_contact_in_share_dialog,null);
        ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(this, contactsItemView);
        imageTextViewHolder.imageView = contactsItemView.findViewById(ViewIds.cisa_iv);
        imageTextViewHolder.textView = contactsItemView.findViewById(ViewIds.cisa_tv);
        imageTextViewHolder.bindClickView(contactsItemView);
        return imageTextViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past dataList.size() are left unbound.
        if (holder != null && position < dataList.size()) {
            JalreVoContact contact = dataList.get(position);
            ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
            // The default avatar shows while the photo loads, and circleCrop makes the image
            // round.
            Glide.with(context)
                    .load(contact.getPhotoPath())
                    .apply(((ImageRequestOptions) new ImageRequestOptions()
                            .placeholder(DrawableIds.cv_avatar_default))
                            .circleCrop())
                    .into(imageTextViewHolder.imageView);
            imageTextViewHolder.textView.setText(contact.getFullName());
        }
    }
}
