/*
 * Fills the picker's folder list: each row shows a folder's cover image, name and photo count, and
 * a check box that is visible only on the row at selectedIndex. The owner must set context and
 * folders before the RecyclerView asks for rows, because holder creation inflates with context and
 * every bind and count reads folders. Rows are PhotoViewHolder instances, which cache the child
 * views they look up. Each row gets a PhotoItemClickListener built from this adapter, its position
 * and the code 0.
 */
package com.galviza.jalrevo.photograph;

import ui.photo.picker.IdResIds;
import ui.photo.picker.LayoutResIds;
import ui.photo.picker.PhotoFolder;
import ui.photo.picker.PhotoItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists the photo folders in the picker and marks the selected one.
 */

public class PhotoFolderAdapter extends RecyclerView.Adapter {


    /**
     * Rows are inflated with this context, so a null value fails in onCreateViewHolder.
     */
    public Context context;
    /**
     * Elements are cast to PhotoFolder in onBindViewHolder, so an element of any other type throws
     * ClassCastException.
     */
    public ArrayList folders;
    /**
     * Position of the checked row; a value outside 0 to size-1 leaves every row unchecked.
     */
    public int selectedIndex;
    /** Hears the tapped folder: the picker's folder popup, or a PhotoFolderViewController. */
    public OnItemClickListener folderController;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(LayoutResIds.photo_folder_pick_item, parent, false), context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoFolder folder = (PhotoFolder) folders.get(position);
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        ImageView coverView = (ImageView) photoHolder.getView(IdResIds.photo_folder_cover_iv);
        // Glide loads the cover path asynchronously into the reused ImageView and replaces any
        // earlier request on that view.
        Glide.with(photoHolder.context).load(folder.coverPath).into(coverView);
        ((TextView) photoHolder.getView(IdResIds.photo_folder_name_tv)).setText(folder.name);
        ((TextView) photoHolder.getView(IdResIds.photo_folder_num_tv)).setText(String.valueOf(folder.uris.size()));
        // Both branches are needed because holders are recycled: without the GONE branch, a reused
        // row would keep the check box of the folder it showed before.
        if (position == selectedIndex) {
            photoHolder.getView(IdResIds.photo_folder_check_box).setVisibility(View.VISIBLE);
        } else {
            photoHolder.getView(IdResIds.photo_folder_check_box).setVisibility(View.GONE);
        }

        photoHolder.itemView.setOnClickListener(new PhotoItemClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }

}
