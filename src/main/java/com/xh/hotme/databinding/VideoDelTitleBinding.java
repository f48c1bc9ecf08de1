/*
 * Wraps the inflated delete-title header layout in an object whose public fields point straight at
 * its views: two ImageViews, two TextViews and the ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each child once by id and returns a fully built binding. If any child
 * is absent, it throws an exception naming the first id it could not find, so a caller never holds
 * a half-filled binding.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * A view binding class for the layout R.layout.video_del_title.
 */
@SuppressWarnings("unused")
public final class VideoDelTitleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; lltDel refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCLose;

  @NonNull
  public final ImageView ivDelAllSelect;

  @NonNull
  public final ConstraintLayout lltDel;

  @NonNull
  public final TextView tvDelTitle;

  @NonNull
  public final TextView tvSelectAll;

  private VideoDelTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCLose,
      @NonNull ImageView ivDelAllSelect, @NonNull ConstraintLayout lltDel,
      @NonNull TextView tvDelTitle, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivCLose = ivCLose;
    this.ivDelAllSelect = ivDelAllSelect;
    this.lltDel = lltDel;
    this.tvDelTitle = tvDelTitle;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without attaching the view. Attaching happens below only when asked, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.video_del_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDelTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. The code
    // after the block therefore runs only on failure, and a successful bind returns from inside
    // it.
    missingId: {
      id = R.id.ivCLose;
      ImageView ivCLose = ViewBindings.findChildViewById(rootView, id);
      if (ivCLose == null) {
        break missingId;
      }

      id = R.id.ivDelAllSelect;
      ImageView ivDelAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAllSelect == null) {
        break missingId;
      }

      // lltDel is the root itself rather than a child, so it needs no lookup. A root that is not a
      // ConstraintLayout fails with a ClassCastException.
      ConstraintLayout lltDel = (ConstraintLayout) rootView;

      id = R.id.tvDelTitle;
      TextView tvDelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new VideoDelTitleBinding((ConstraintLayout) rootView, ivCLose, ivDelAllSelect, lltDel,
          tvDelTitle, tvSelectAll);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, a
    // layout without tvDelTitle is reported with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
