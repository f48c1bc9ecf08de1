/*
 * Holds typed references to every required child of the activity_score_conter layout, whose root
 * is a LinearLayout. The children include two ScoreCounterView widgets, a ConstraintLayout tag
 * area, image toggles, a RecyclerView and several text views. Both inflate overloads end in bind,
 * which can also be called on an existing root. bind resolves the children one id at a time and
 * builds the nested header binding for title_bar. It either returns a fully populated instance or
 * throws, naming the first id it could not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.ScoreCounterView;

public final class ActivityScoreConterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ScoreCounterView, so the view under guest_team_score must be that class or a
   * subclass. The generic result of findChildViewById is cast on assignment and would otherwise
   * throw ClassCastException.
   */
  @NonNull
  public final ScoreCounterView guestTeamScore;

  @NonNull
  public final ScoreCounterView homeTeamScore;

  @NonNull
  public final ImageView ivGameTag;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the included header; its children are reached through this nested binding, not through
   * fields of this class.
   */
  @NonNull
  public final CommonIncludeHeaderBlackBinding titleBar;

  @NonNull
  public final ImageView toggleShowScore;

  @NonNull
  public final ImageView toggleShowTeamName;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTag;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvTagBtn;

  /**
   * Private: bind is the only caller, and it passes arguments only after all thirteen child
   * lookups have returned non-null views.
   */
  private ActivityScoreConterBinding(@NonNull LinearLayout rootView,
      @NonNull ScoreCounterView guestTeamScore, @NonNull ScoreCounterView homeTeamScore,
      @NonNull ImageView ivGameTag, @NonNull ConstraintLayout layoutTag,
      @NonNull RecyclerView recyclerView, @NonNull CommonIncludeHeaderBlackBinding titleBar,
      @NonNull ImageView toggleShowScore, @NonNull ImageView toggleShowTeamName,
      @NonNull TextView tvEditName, @NonNull TextView tvGameName, @NonNull TextView tvGameTag,
      @NonNull TextView tvGameTime, @NonNull TextView tvTagBtn) {
    this.rootView = rootView;
    this.guestTeamScore = guestTeamScore;
    this.homeTeamScore = homeTeamScore;
    this.ivGameTag = ivGameTag;
    this.layoutTag = layoutTag;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.toggleShowScore = toggleShowScore;
    this.toggleShowTeamName = toggleShowTeamName;
    this.tvEditName = tvEditName;
    this.tvGameName = tvGameName;
    this.tvGameTag = tvGameTag;
    this.tvGameTime = tvGameTime;
    this.tvTagBtn = tvTagBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreConterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreConterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachment is deferred to the
    // addView below. That way the value returned from inflate is the layout's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_score_conter, parent, false);
    // Calls addView on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreConterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the throw with id left at
    // the failing resource. The reported name is therefore the first absent view in this order,
    // e.g. layout_tag rather than recyclerView when both are missing.
    missingId: {
      id = R.id.guest_team_score;
      ScoreCounterView guestTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamScore == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      ScoreCounterView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.iv_game_tag;
      ImageView ivGameTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTag == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after title_bar is confirmed non-null, so the header binding's bind always
      // receives the included view itself.
      CommonIncludeHeaderBlackBinding binding_titleBar = CommonIncludeHeaderBlackBinding.bind(titleBar);

      id = R.id.toggle_show_score;
      ImageView toggleShowScore = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowScore == null) {
        break missingId;
      }

      id = R.id.toggle_show_team_name;
      ImageView toggleShowTeamName = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowTeamName == null) {
        break missingId;
      }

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

      id = R.id.tv_tag_btn;
      TextView tvTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element; a different root would throw
      // ClassCastException here even after all lookups passed.
      return new ActivityScoreConterBinding((LinearLayout) rootView, guestTeamScore, homeTeamScore,
          ivGameTag, layoutTag, recyclerView, binding_titleBar, toggleShowScore, toggleShowTeamName,
          tvEditName, tvGameName, tvGameTag, tvGameTime, tvTagBtn);
    }
    // Only reached by break; getResourceName produces the full resource name of the last id tried,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
