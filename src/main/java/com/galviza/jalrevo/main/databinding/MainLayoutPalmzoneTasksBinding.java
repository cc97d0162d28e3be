package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;

public final class MainLayoutPalmzoneTasksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final MainLayoutRewardTasksProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final AppCompatTextView tvExpireTime;

  @NonNull
  public final IconicsTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvExpiredTime;

  public MainLayoutPalmzoneTasksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFinger, @NonNull MainLayoutRewardTasksProgressBinding layoutProgress, @NonNull RecyclerView taskList, @NonNull AppCompatTextView tvExpireTime, @NonNull IconicsTextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFinger = ivFinger;
    this.layoutProgress = layoutProgress;
    this.taskList = taskList;
    this.tvExpireTime = tvExpireTime;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.layoutRoot = rootView;
    this.tvExpiredTime = tvExpireTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
