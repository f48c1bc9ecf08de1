/*
 * Holds direct references to the views of the list_item_live_task layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, and a caller that already has the tree can call bind directly. Bind looks up each required
 * child by id in a fixed order and builds the holder only when all of them are present. Otherwise
 * it throws a NullPointerException naming the first missing id. The root must be a SlipView, and
 * the slipView field points at that same root object.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.live.view.SlipView;

public final class ListItemLiveTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as SlipView.
   */
  @NonNull
  private final SlipView rootView;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView menuDelete;

  @NonNull
  public final TextView menuEdit;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SlipView slipView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned a
   * non-null view.
   */
  private ListItemLiveTaskBinding(@NonNull SlipView rootView, @NonNull ImageView ivTime,
      @NonNull TextView menuDelete, @NonNull TextView menuEdit, @NonNull SlipView slipView,
      @NonNull TextView tvContent, @NonNull TextView tvStart, @NonNull TextView tvStyle,
      @NonNull TextView tvTitle, @NonNull TextView tvVs, @NonNull View viewLine,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.menuDelete = menuDelete;
    this.menuEdit = menuEdit;
    this.slipView = slipView;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvVs = tvVs;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public SlipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams for that
    // parent while still returning the item root, which addView then attaches by hand; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_live_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveTaskBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names the first missing view: if iv_time,
    // menu_delete and menu_edit are found but tv_content is not, the block is left with id equal
    // to R.id.tv_content.
    int id;
    missingId: {
      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.menu_delete;
      TextView menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menu_edit;
      TextView menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a SlipView throws
      // ClassCastException only once the first three lookups succeed; a missing earlier view is
      // reported first.
      SlipView slipView = (SlipView) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ListItemLiveTaskBinding((SlipView) rootView, ivTime, menuDelete, menuEdit, slipView,
          tvContent, tvStart, tvStyle, tvTitle, tvVs, viewLine, viewTop);
    }
    // getResourceName turns the int id back into its full resource name, so a missing tv_vs yields
    // a message ending in ":id/tv_vs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
