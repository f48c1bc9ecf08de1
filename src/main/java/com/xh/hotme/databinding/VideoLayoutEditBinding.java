/*
 * Wraps the video_layout_edit layout in a typed holder for its six TextView tabs and its
 * FrameLayout root. Either inflate creates the view tree and passes its root to bind, or callers
 * give bind an existing root. bind looks up every tab by id and fails on the first one that is
 * absent, so a holder it builds always has all fields set.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class VideoLayoutEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabDelete;

  @NonNull
  public final TextView tabDownload;

  @NonNull
  public final TextView tabDownloadToPhone;

  @NonNull
  public final TextView tabRename;

  @NonNull
  public final TextView tabShare;

  @NonNull
  public final TextView tabUpload;

  /**
   * Same object as rootView, because bind casts the root itself for this field rather than
   * searching for a child.
   */
  @NonNull
  public final FrameLayout videoEditLayout;

  private VideoLayoutEditBinding(@NonNull FrameLayout rootView, @NonNull TextView tabDelete,
      @NonNull TextView tabDownload, @NonNull TextView tabDownloadToPhone,
      @NonNull TextView tabRename, @NonNull TextView tabShare, @NonNull TextView tabUpload,
      @NonNull FrameLayout videoEditLayout) {
    this.rootView = rootView;
    this.tabDelete = tabDelete;
    this.tabDownload = tabDownload;
    this.tabDownloadToPhone = tabDownloadToPhone;
    this.tabRename = tabRename;
    this.tabShare = tabShare;
    this.tabUpload = tabUpload;
    this.videoEditLayout = videoEditLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent only supplies layout params, and the
    // root is added in the next step. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // in this fixed order. For example, if tab_download and tab_share are both missing, the error
    // names tab_download.
    missingId: {
      id = R.id.tab_delete;
      TextView tabDelete = ViewBindings.findChildViewById(rootView, id);
      if (tabDelete == null) {
        break missingId;
      }

      id = R.id.tab_download;
      TextView tabDownload = ViewBindings.findChildViewById(rootView, id);
      if (tabDownload == null) {
        break missingId;
      }

      id = R.id.tab_download_to_phone;
      TextView tabDownloadToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tabDownloadToPhone == null) {
        break missingId;
      }

      id = R.id.tab_rename;
      TextView tabRename = ViewBindings.findChildViewById(rootView, id);
      if (tabRename == null) {
        break missingId;
      }

      id = R.id.tab_share;
      TextView tabShare = ViewBindings.findChildViewById(rootView, id);
      if (tabShare == null) {
        break missingId;
      }

      id = R.id.tab_upload;
      TextView tabUpload = ViewBindings.findChildViewById(rootView, id);
      if (tabUpload == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; a root of another type fails this cast with a
      // ClassCastException instead of the missing-view error.
      FrameLayout videoEditLayout = (FrameLayout) rootView;

      return new VideoLayoutEditBinding((FrameLayout) rootView, tabDelete, tabDownload,
          tabDownloadToPhone, tabRename, tabShare, tabUpload, videoEditLayout);
    }
    // Turns the numeric id into a resource name such as package:id/tab_download for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
