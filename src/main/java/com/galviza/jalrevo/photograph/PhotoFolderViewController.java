/*
 * Shows a list of photo folders in a RecyclerView, with a mask view behind it, and passes the
 * folder the user picks to a callback. The constructor finds both views in the activity and sets
 * up a vertical list with dividers. It also creates an adapter whose folder list starts empty and
 * points back to this controller, and loads the enter and exit animations once. Tapping the mask
 * calls hide(). Tapping a row reaches onItemClick through the adapter's link back to this
 * controller.
 */
package com.galviza.jalrevo.photograph;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;

import ui.photo.picker.AnimResIds;
import ui.photo.picker.DrawableResIds;
import com.galviza.jalrevo.custom_view.Id;
import ui.photo.picker.PhotoFolder;

public class PhotoFolderViewController implements OnItemClickListener {
    public Activity activity;
    public RecyclerView recyclerView;
    public View maskView;
    public PhotoFolderAdapter adapter;
    public OnClickFolderCallback callback;
    public Animation enterAnimation, exitAnimation;

    public PhotoFolderViewController(Activity activity, OnClickFolderCallback callback) {
        this.activity = activity;
        recyclerView = (RecyclerView) activity.findViewById(Id.photo_folder_rv);
        maskView = activity.findViewById(Id.mask_view);
        // A tap on the mask closes the list through the same hide() path.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                hide();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(this.activity, DrawableResIds.photo_folder_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new PhotoFolderAdapter();
        adapter.context = activity;
        adapter.folders = new ArrayList();
        // The adapter keeps this controller as its click listener, so row taps arrive in
        // onItemClick below.
        adapter.folderController = this;
        recyclerView.setAdapter(adapter);
        this.callback = callback;
        enterAnimation = AnimationUtils.loadAnimation(activity, AnimResIds.pop_enter_anim);
        exitAnimation = AnimationUtils.loadAnimation(activity, AnimResIds.pop_exit_anim);
    }

    /**
     * Hides the mask and the list but does not notify the callback, so a caller cannot tell a
     * dismissal from no action.
     */
    public void hide() {
        maskView.setVisibility(View.GONE);
        recyclerView.startAnimation(exitAnimation);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(Object model) {
        // The cast assumes the adapter only passes PhotoFolder items; any other type throws
        // ClassCastException here.
        PhotoFolder photoFolder = (PhotoFolder) model;
        // With no callback set, a row tap does nothing.
        if (callback != null) {
            callback.onClick(photoFolder);
        }
    }

    public interface OnClickFolderCallback {
        void onClick(PhotoFolder photoFolder);
    }
}
