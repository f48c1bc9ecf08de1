/*
 * Binds a LinearLayout-rooted list item holding twelve required child views: a frame, a check box,
 * a nested linear group, two image views, a progress bar and six text views. inflate builds the
 * view tree and always passes it to bind. bind resolves each id in declaration order and stops at
 * the first miss, throwing with that id's resource name. A returned instance therefore has every
 * public field set, and the fields never change after construction.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.OvalImageView;

public final class ListItemFileTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonLayer;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final LinearLayout groupProgress;

  @NonNull
  public final OvalImageView ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCompetitionName;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferSize;

  /**
   * Only bind calls this private constructor, so each argument has already passed a null check.
   */
  private ListItemFileTransferBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayer, @NonNull CheckBox cbDelete,
      @NonNull LinearLayout groupProgress, @NonNull OvalImageView ivLogo, @NonNull ImageView ivPlay,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCompetitionName,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvSize, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTransferSize) {
    this.rootView = rootView;
    this.buttonLayer = buttonLayer;
    this.cbDelete = cbDelete;
    this.groupProgress = groupProgress;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.tvCompetitionName = tvCompetitionName;
    this.tvProgressPercent = tvProgressPercent;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransferSize = tvTransferSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must insert getRoot() into the list
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root layout params for that parent's
    // type; attaching is left to the optional addView step.
    View root = inflater.inflate(R.layout.list_item_file_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFileTransferBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the block exits early the message below reports
    // exactly the id that returned null.
    missingId: {
      id = R.id.button_layer;
      FrameLayout buttonLayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayer == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.group_progress;
      LinearLayout groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      // The layout ids here mix naming styles (ivLogo, ivPlay, progressBar, tvStatus and tvTitle
      // are camelCase, the rest snake_case); any rename in the layout must keep these exact names
      // or bind throws.
      id = R.id.ivLogo;
      OvalImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The progress bar must be found by the same lookup, within the same root, as the
      // surrounding text views; if it is absent, the views after it are never searched.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_competition_name;
      TextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer_size;
      TextView tvTransferSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferSize == null) {
        break missingId;
      }

      // The cast assumes the item's root is a LinearLayout; any other root type throws
      // ClassCastException instead of reaching the constructor.
      return new ListItemFileTransferBinding((LinearLayout) rootView, buttonLayer, cbDelete,
          groupProgress, ivLogo, ivPlay, progressBar, tvCompetitionName, tvProgressPercent, tvSize,
          tvStatus, tvTitle, tvTransferSize);
    }
    // Converts the failing integer id to its full resource name so the message is readable; for
    // example, a layout without tv_size reports the id entry "tv_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
