/*
 * Looks up the views of the score_center_score_view layout once and keeps them as final fields, so
 * callers can reach each cell, table, image and container without repeated findViewById calls.
 * Either inflate overload inflates the layout and passes the new root to bind; bind can also be
 * called directly on a root that was inflated elsewhere. bind finds every required child by ID in
 * a fixed order and builds the holder only when all of them are found; otherwise it throws, naming
 * the first missing ID. The holder keeps no other state, and its fields never change after
 * construction.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has already
 * passed the check that all thirty looked-up child views exist.
 */
public final class ScoreCenterScoreViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public deviceListItemRoot field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of twelve guest-side cells, each matched by a host-side cell with the same suffix
   * further down; bind fails if any one of them is absent.
   */
  @NonNull
  public final TextView cellGuestAttack;

  @NonNull
  public final TextView cellGuestBallControl;

  @NonNull
  public final TextView cellGuestChange;

  @NonNull
  public final TextView cellGuestCorner;

  @NonNull
  public final TextView cellGuestCustom1;

  @NonNull
  public final TextView cellGuestCustom2;

  @NonNull
  public final TextView cellGuestCustom3;

  @NonNull
  public final TextView cellGuestDefense;

  @NonNull
  public final TextView cellGuestFoul;

  @NonNull
  public final TextView cellGuestGoal;

  @NonNull
  public final TextView cellGuestPass;

  @NonNull
  public final TextView cellGuestShoot;

  /**
   * First of the twelve host-side cells that mirror the guest ones above, one per suffix.
   */
  @NonNull
  public final TextView cellHostAttack;

  @NonNull
  public final TextView cellHostBallControl;

  @NonNull
  public final TextView cellHostChange;

  @NonNull
  public final TextView cellHostCorner;

  @NonNull
  public final TextView cellHostCustom1;

  @NonNull
  public final TextView cellHostCustom2;

  @NonNull
  public final TextView cellHostCustom3;

  @NonNull
  public final TextView cellHostDefense;

  @NonNull
  public final TextView cellHostFoul;

  @NonNull
  public final TextView cellHostGoal;

  @NonNull
  public final TextView cellHostPass;

  @NonNull
  public final TextView cellHostShoot;

  /**
   * Same ConstraintLayout as rootView, exposed publicly; bind fills it by casting the root itself,
   * not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout deviceListItemRoot;

  /**
   * guestTable and hostTable are looked up as separate views; which cells sit inside each table is
   * decided by the layout resource, not by this class.
   */
  @NonNull
  public final TableLayout guestTable;

  @NonNull
  public final TableLayout hostTable;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutDotArea;

  @NonNull
  public final LinearLayout layoutEditMiddle;

  /**
   * Only stores references; every lookup and null check happens in bind before this runs, so no
   * argument is null here.
   */
  private ScoreCenterScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellGuestAttack, @NonNull TextView cellGuestBallControl,
      @NonNull TextView cellGuestChange, @NonNull TextView cellGuestCorner,
      @NonNull TextView cellGuestCustom1, @NonNull TextView cellGuestCustom2,
      @NonNull TextView cellGuestCustom3, @NonNull TextView cellGuestDefense,
      @NonNull TextView cellGuestFoul, @NonNull TextView cellGuestGoal,
      @NonNull TextView cellGuestPass, @NonNull TextView cellGuestShoot,
      @NonNull TextView cellHostAttack, @NonNull TextView cellHostBallControl,
      @NonNull TextView cellHostChange, @NonNull TextView cellHostCorner,
      @NonNull TextView cellHostCustom1, @NonNull TextView cellHostCustom2,
      @NonNull TextView cellHostCustom3, @NonNull TextView cellHostDefense,
      @NonNull TextView cellHostFoul, @NonNull TextView cellHostGoal,
      @NonNull TextView cellHostPass, @NonNull TextView cellHostShoot,
      @NonNull ConstraintLayout deviceListItemRoot, @NonNull TableLayout guestTable,
      @NonNull TableLayout hostTable, @NonNull ImageView ivDot, @NonNull ImageView ivEdit,
      @NonNull LinearLayout layoutDotArea, @NonNull LinearLayout layoutEditMiddle) {
    this.rootView = rootView;
    this.cellGuestAttack = cellGuestAttack;
    this.cellGuestBallControl = cellGuestBallControl;
    this.cellGuestChange = cellGuestChange;
    this.cellGuestCorner = cellGuestCorner;
    this.cellGuestCustom1 = cellGuestCustom1;
    this.cellGuestCustom2 = cellGuestCustom2;
    this.cellGuestCustom3 = cellGuestCustom3;
    this.cellGuestDefense = cellGuestDefense;
    this.cellGuestFoul = cellGuestFoul;
    this.cellGuestGoal = cellGuestGoal;
    this.cellGuestPass = cellGuestPass;
    this.cellGuestShoot = cellGuestShoot;
    this.cellHostAttack = cellHostAttack;
    this.cellHostBallControl = cellHostBallControl;
    this.cellHostChange = cellHostChange;
    this.cellHostCorner = cellHostCorner;
    this.cellHostCustom1 = cellHostCustom1;
    this.cellHostCustom2 = cellHostCustom2;
    this.cellHostCustom3 = cellHostCustom3;
    this.cellHostDefense = cellHostDefense;
    this.cellHostFoul = cellHostFoul;
    this.cellHostGoal = cellHostGoal;
    this.cellHostPass = cellHostPass;
    this.cellHostShoot = cellHostShoot;
    this.deviceListItemRoot = deviceListItemRoot;
    this.guestTable = guestTable;
    this.hostTable = hostTable;
    this.ivDot = ivDot;
    this.ivEdit = ivEdit;
    this.layoutDotArea = layoutDotArea;
    this.layoutEditMiddle = layoutEditMiddle;
  }

  /**
   * Returns the layout root, which callers must add to a container themselves when they inflated
   * without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ScoreCenterScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreCenterScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent still
    // supplies the root's layout params, and attaching is done by hand below so that the bound
    // root is the layout root, not the parent.
    View root = inflater.inflate(R.layout.score_center_score_view, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required view in a fixed order; the first null result jumps
   * out of the labelled block to the error path, so later views are never searched. Example: if
   * cell_guest_corner is missing, the three guest cells before it are found, id holds
   * R.id.cell_guest_corner, and the exception names that ID.
   */
  @NonNull
  public static ScoreCenterScoreViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is set before each search so the error path can
    // report which view failed.
    int id;
    // Labelled block that gives every missing view a single exit; only the success path returns
    // from inside it.
    missingId: {
      id = R.id.cell_guest_attack;
      TextView cellGuestAttack = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestAttack == null) {
        break missingId;
      }

      id = R.id.cell_guest_ball_control;
      TextView cellGuestBallControl = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestBallControl == null) {
        break missingId;
      }

      id = R.id.cell_guest_change;
      TextView cellGuestChange = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestChange == null) {
        break missingId;
      }

      id = R.id.cell_guest_corner;
      TextView cellGuestCorner = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestCorner == null) {
        break missingId;
      }

      id = R.id.cell_guest_custom1;
      TextView cellGuestCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestCustom1 == null) {
        break missingId;
      }

      id = R.id.cell_guest_custom2;
      TextView cellGuestCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestCustom2 == null) {
        break missingId;
      }

      id = R.id.cell_guest_custom3;
      TextView cellGuestCustom3 = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestCustom3 == null) {
        break missingId;
      }

      id = R.id.cell_guest_defense;
      TextView cellGuestDefense = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestDefense == null) {
        break missingId;
      }

      id = R.id.cell_guest_foul;
      TextView cellGuestFoul = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestFoul == null) {
        break missingId;
      }

      id = R.id.cell_guest_goal;
      TextView cellGuestGoal = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestGoal == null) {
        break missingId;
      }

      id = R.id.cell_guest_pass;
      TextView cellGuestPass = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestPass == null) {
        break missingId;
      }

      id = R.id.cell_guest_shoot;
      TextView cellGuestShoot = ViewBindings.findChildViewById(rootView, id);
      if (cellGuestShoot == null) {
        break missingId;
      }

      // Host cells are searched only after all twelve guest cells have been found.
      id = R.id.cell_host_attack;
      TextView cellHostAttack = ViewBindings.findChildViewById(rootView, id);
      if (cellHostAttack == null) {
        break missingId;
      }

      id = R.id.cell_host_ball_control;
      TextView cellHostBallControl = ViewBindings.findChildViewById(rootView, id);
      if (cellHostBallControl == null) {
        break missingId;
      }

      id = R.id.cell_host_change;
      TextView cellHostChange = ViewBindings.findChildViewById(rootView, id);
      if (cellHostChange == null) {
        break missingId;
      }

      id = R.id.cell_host_corner;
      TextView cellHostCorner = ViewBindings.findChildViewById(rootView, id);
      if (cellHostCorner == null) {
        break missingId;
      }

      id = R.id.cell_host_custom1;
      TextView cellHostCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (cellHostCustom1 == null) {
        break missingId;
      }

      id = R.id.cell_host_custom2;
      TextView cellHostCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (cellHostCustom2 == null) {
        break missingId;
      }

      id = R.id.cell_host_custom3;
      TextView cellHostCustom3 = ViewBindings.findChildViewById(rootView, id);
      if (cellHostCustom3 == null) {
        break missingId;
      }

      id = R.id.cell_host_defense;
      TextView cellHostDefense = ViewBindings.findChildViewById(rootView, id);
      if (cellHostDefense == null) {
        break missingId;
      }

      id = R.id.cell_host_foul;
      TextView cellHostFoul = ViewBindings.findChildViewById(rootView, id);
      if (cellHostFoul == null) {
        break missingId;
      }

      id = R.id.cell_host_goal;
      TextView cellHostGoal = ViewBindings.findChildViewById(rootView, id);
      if (cellHostGoal == null) {
        break missingId;
      }

      id = R.id.cell_host_pass;
      TextView cellHostPass = ViewBindings.findChildViewById(rootView, id);
      if (cellHostPass == null) {
        break missingId;
      }

      id = R.id.cell_host_shoot;
      TextView cellHostShoot = ViewBindings.findChildViewById(rootView, id);
      if (cellHostShoot == null) {
        break missingId;
      }

      // No ID lookup is done for this field; the root itself is cast, which throws
      // ClassCastException if bind is given a root of another type.
      ConstraintLayout deviceListItemRoot = (ConstraintLayout) rootView;

      // The table IDs are camelCase while the cell IDs are snake_case, so the resource names must
      // match exactly as written.
      id = R.id.guestTable;
      TableLayout guestTable = ViewBindings.findChildViewById(rootView, id);
      if (guestTable == null) {
        break missingId;
      }

      id = R.id.hostTable;
      TableLayout hostTable = ViewBindings.findChildViewById(rootView, id);
      if (hostTable == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_dot_area;
      LinearLayout layoutDotArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotArea == null) {
        break missingId;
      }

      id = R.id.layout_edit_middle;
      LinearLayout layoutEditMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMiddle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded; the root is passed twice, once as
      // rootView and once as deviceListItemRoot.
      return new ScoreCenterScoreViewBinding((ConstraintLayout) rootView, cellGuestAttack,
          cellGuestBallControl, cellGuestChange, cellGuestCorner, cellGuestCustom1, cellGuestCustom2,
          cellGuestCustom3, cellGuestDefense, cellGuestFoul, cellGuestGoal, cellGuestPass,
          cellGuestShoot, cellHostAttack, cellHostBallControl, cellHostChange, cellHostCorner,
          cellHostCustom1, cellHostCustom2, cellHostCustom3, cellHostDefense, cellHostFoul,
          cellHostGoal, cellHostPass, cellHostShoot, deviceListItemRoot, guestTable, hostTable,
          ivDot, ivEdit, layoutDotArea, layoutEditMiddle);
    }
    // Turns the failing numeric ID back into its full resource name for the message, using the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view surfaces to callers as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
