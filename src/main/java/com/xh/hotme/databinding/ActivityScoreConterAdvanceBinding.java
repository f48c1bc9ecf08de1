/*
 * Binds the views of the activity_score_conter_advance layout, rooted at a LinearLayout, into
 * final fields so screen code can reach each child directly. Both inflate overloads pass the new
 * root on to bind, and bind can also be called on a root the caller already holds. bind looks up
 * each required child by id in a fixed order and wraps the title bar in its own nested header
 * binding. It throws as soon as one child is absent, so a returned instance has every field set.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityScoreConterAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llScoreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View teamSplit;

  /**
   * A nested binding rather than a widget: bind finds the title_bar view and builds this from it,
   * so the header's children are reached through it.
   */
  @NonNull
  public final CommonIncludeHeaderBlackBinding titleBar;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTag;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTagBtn;

  private ActivityScoreConterAdvanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llScoreView, @NonNull RecyclerView recyclerView, @NonNull View teamSplit,
      @NonNull CommonIncludeHeaderBlackBinding titleBar, @NonNull TextView tvEditName,
      @NonNull TextView tvGameName, @NonNull TextView tvGameTag, @NonNull TextView tvGameTime,
      @NonNull TextView tvGuestName, @NonNull TextView tvHostName, @NonNull TextView tvScore,
      @NonNull TextView tvTagBtn) {
    this.rootView = rootView;
    this.llScoreView = llScoreView;
    this.recyclerView = recyclerView;
    this.teamSplit = teamSplit;
    this.titleBar = titleBar;
    this.tvEditName = tvEditName;
    this.tvGameName = tvGameName;
    this.tvGameTag = tvGameTag;
    this.tvGameTime = tvGameTime;
    this.tvGuestName = tvGuestName;
    this.tvHostName = tvHostName;
    this.tvScore = tvScore;
    this.tvTagBtn = tvTagBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters have no parent
   * to resolve against.
   */
  @NonNull
  public static ActivityScoreConterAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreConterAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and done by hand below, because inflate with
    // attachment returns the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_score_conter_advance, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreConterAdvanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labeled block
    // to the throw after it. The error therefore names the first missing view in lookup order. For
    // example, with both tv_game_tag and tv_score absent, the break happens at tv_game_tag and id
    // still holds R.id.tv_game_tag.
    missingId: {
      id = R.id.ll_score_view;
      FrameLayout llScoreView = ViewBindings.findChildViewById(rootView, id);
      if (llScoreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.team_split;
      View teamSplit = ViewBindings.findChildViewById(rootView, id);
      if (teamSplit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View, then passed to the header binding's bind only after the null check,
      // so that bind never receives null.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBlackBinding binding_titleBar = CommonIncludeHeaderBlackBinding.bind(titleBar);

      id = R.id.tv_edit_name;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_tag;
      TextView tvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTag == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tag_btn;
      TextView tvTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBtn == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityScoreConterAdvanceBinding((LinearLayout) rootView, llScoreView,
          recyclerView, teamSplit, binding_titleBar, tvEditName, tvGameName, tvGameTag, tvGameTime,
          tvGuestName, tvHostName, tvScore, tvTagBtn);
    }
    // Reached only through a break; getResourceName converts the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
