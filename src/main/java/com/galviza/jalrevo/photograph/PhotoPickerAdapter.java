/*
 * Fills the picker grid with the current folder's photo Uris. Glide loads each one centre-cropped
 * at thumbnailWidth by thumbnailHeight pixels. The activity owns the photos list, changes its
 * contents in place and then notifies the adapter. It must set pickerActivity, photos and the
 * thumbnail size before the grid binds. Each cell gets a PhotoItemClickListener built from this
 * adapter, its position and the code 1.
 */
package com.galviza.jalrevo.photograph;

import app.image.ImageRequestOptions;

import ui.photo.picker.IdResIds;
import ui.photo.picker.LayoutResIds;
import ui.photo.picker.PhotoItemClickListener;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the photos of the selected folder as a grid of thumbnails.
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter {
    /**
     * Size in pixels passed to Glide's override, so images are decoded at cell size rather than at
     * full resolution.
     */
    public int thumbnailWidth;
    public int thumbnailHeight;

    public ArrayList photos;
    public PhotoPickerActivity callbackActivity;
    public PhotoPickerActivity pickerActivity;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.pickerActivity;
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(LayoutResIds.photo_pick_item, parent, false), context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Uri uri = (Uri) this.photos.get(position);
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        ImageView imageView = (ImageView) photoHolder.getView(IdResIds.photo_pick_item_iv);
        Glide.with(photoHolder.context).load(uri)
                .apply(((ImageRequestOptions) new ImageRequestOptions().override(this.thumbnailWidth, this.thumbnailHeight)).centerCrop())
                .into(imageView);
        photoHolder.itemView.setOnClickListener(new PhotoItemClickListener(this, position, 1));
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }

}
