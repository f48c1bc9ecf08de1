/*
 * Binds the views of the score_center_layout_second layout (one LinearLayout, two TableLayouts, a
 * background View, and sixteen guest and sixteen host TextView cells) to final fields, so callers
 * reach them without doing their own lookups. inflate puts the layout's views into a given parent
 * and then binds that parent, which makes the parent itself the binding's root. bind can also be
 * called alone on a hierarchy that is already inflated. bind resolves every id before it
 * constructs anything, so an instance exists only when all required views are present; otherwise
 * it throws, naming the first id it could not find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Holds view references only: it sets no text and keeps no other state, so callers fill the cells
 * themselves through these fields.
 */
public final class ScoreCenterLayoutSecondBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was passed to bind, not necessarily the
   * layout's own top element; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Guest cells are numbered 0 to 15, but the fields, the constructor parameters and the lookups
   * all list them in string order (0, 1, 10 to 15, 2 to 9), not numeric order.
   */
  @NonNull
  public final TextView secondCellGuest0;

  @NonNull
  public final TextView secondCellGuest1;

  @NonNull
  public final TextView secondCellGuest10;

  @NonNull
  public final TextView secondCellGuest11;

  @NonNull
  public final TextView secondCellGuest12;

  @NonNull
  public final TextView secondCellGuest13;

  @NonNull
  public final TextView secondCellGuest14;

  @NonNull
  public final TextView secondCellGuest15;

  @NonNull
  public final TextView secondCellGuest2;

  @NonNull
  public final TextView secondCellGuest3;

  @NonNull
  public final TextView secondCellGuest4;

  @NonNull
  public final TextView secondCellGuest5;

  @NonNull
  public final TextView secondCellGuest6;

  @NonNull
  public final TextView secondCellGuest7;

  @NonNull
  public final TextView secondCellGuest8;

  @NonNull
  public final TextView secondCellGuest9;

  /**
   * Host cells use the same 0 to 15 numbering and the same string ordering as the guest cells.
   */
  @NonNull
  public final TextView secondCellHost0;

  @NonNull
  public final TextView secondCellHost1;

  @NonNull
  public final TextView secondCellHost10;

  @NonNull
  public final TextView secondCellHost11;

  @NonNull
  public final TextView secondCellHost12;

  @NonNull
  public final TextView secondCellHost13;

  @NonNull
  public final TextView secondCellHost14;

  @NonNull
  public final TextView secondCellHost15;

  @NonNull
  public final TextView secondCellHost2;

  @NonNull
  public final TextView secondCellHost3;

  @NonNull
  public final TextView secondCellHost4;

  @NonNull
  public final TextView secondCellHost5;

  @NonNull
  public final TextView secondCellHost6;

  @NonNull
  public final TextView secondCellHost7;

  @NonNull
  public final TextView secondCellHost8;

  @NonNull
  public final TextView secondCellHost9;

  /**
   * The tables are bound as views in their own right; nothing in this class ties a given cell
   * field to a particular table.
   */
  @NonNull
  public final TableLayout secondGuestTable;

  @NonNull
  public final TableLayout secondHostTable;

  @NonNull
  public final View viewSecondBg;

  /**
   * Every cell parameter is a TextView, so the compiler cannot catch swapped arguments; the call
   * in bind must pass the cells in exactly this order, or a field such as secondCellGuest10 would
   * silently point at another cell's view.
   */
  private ScoreCenterLayoutSecondBinding(@NonNull View rootView, @NonNull LinearLayout layoutSecond,
      @NonNull TextView secondCellGuest0, @NonNull TextView secondCellGuest1,
      @NonNull TextView secondCellGuest10, @NonNull TextView secondCellGuest11,
      @NonNull TextView secondCellGuest12, @NonNull TextView secondCellGuest13,
      @NonNull TextView secondCellGuest14, @NonNull TextView secondCellGuest15,
      @NonNull TextView secondCellGuest2, @NonNull TextView secondCellGuest3,
      @NonNull TextView secondCellGuest4, @NonNull TextView secondCellGuest5,
      @NonNull TextView secondCellGuest6, @NonNull TextView secondCellGuest7,
      @NonNull TextView secondCellGuest8, @NonNull TextView secondCellGuest9,
      @NonNull TextView secondCellHost0, @NonNull TextView secondCellHost1,
      @NonNull TextView secondCellHost10, @NonNull TextView secondCellHost11,
      @NonNull TextView secondCellHost12, @NonNull TextView secondCellHost13,
      @NonNull TextView secondCellHost14, @NonNull TextView secondCellHost15,
      @NonNull TextView secondCellHost2, @NonNull TextView secondCellHost3,
      @NonNull TextView secondCellHost4, @NonNull TextView secondCellHost5,
      @NonNull TextView secondCellHost6, @NonNull TextView secondCellHost7,
      @NonNull TextView secondCellHost8, @NonNull TextView secondCellHost9,
      @NonNull TableLayout secondGuestTable, @NonNull TableLayout secondHostTable,
      @NonNull View viewSecondBg) {
    this.rootView = rootView;
    this.layoutSecond = layoutSecond;
    this.secondCellGuest0 = secondCellGuest0;
    this.secondCellGuest1 = secondCellGuest1;
    this.secondCellGuest10 = secondCellGuest10;
    this.secondCellGuest11 = secondCellGuest11;
    this.secondCellGuest12 = secondCellGuest12;
    this.secondCellGuest13 = secondCellGuest13;
    this.secondCellGuest14 = secondCellGuest14;
    this.secondCellGuest15 = secondCellGuest15;
    this.secondCellGuest2 = secondCellGuest2;
    this.secondCellGuest3 = secondCellGuest3;
    this.secondCellGuest4 = secondCellGuest4;
    this.secondCellGuest5 = secondCellGuest5;
    this.secondCellGuest6 = secondCellGuest6;
    this.secondCellGuest7 = secondCellGuest7;
    this.secondCellGuest8 = secondCellGuest8;
    this.secondCellGuest9 = secondCellGuest9;
    this.secondCellHost0 = secondCellHost0;
    this.secondCellHost1 = secondCellHost1;
    this.secondCellHost10 = secondCellHost10;
    this.secondCellHost11 = secondCellHost11;
    this.secondCellHost12 = secondCellHost12;
    this.secondCellHost13 = secondCellHost13;
    this.secondCellHost14 = secondCellHost14;
    this.secondCellHost15 = secondCellHost15;
    this.secondCellHost2 = secondCellHost2;
    this.secondCellHost3 = secondCellHost3;
    this.secondCellHost4 = secondCellHost4;
    this.secondCellHost5 = secondCellHost5;
    this.secondCellHost6 = secondCellHost6;
    this.secondCellHost7 = secondCellHost7;
    this.secondCellHost8 = secondCellHost8;
    this.secondCellHost9 = secondCellHost9;
    this.secondGuestTable = secondGuestTable;
    this.secondHostTable = secondHostTable;
    this.viewSecondBg = viewSecondBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the inflated views go directly into it and the parent then serves
   * as the binding root; no overload here leaves the views detached.
   */
  @NonNull
  public static ScoreCenterLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check fails fast with the message
    // "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, which is why the
    // lookups in bind can run beneath parent rather than beneath a returned view.
    inflater.inflate(R.layout.score_center_layout_second, parent);
    // Binding parent means getRoot on the result returns the caller's parent, not a view created
    // by this inflation.
    return bind(parent);
  }

  /**
   * Looks up each required view under rootView in a fixed sequence; any miss jumps out of the
   * labeled block with id still set to that view's id. For example, if second_cell_guest_0 exists
   * but second_cell_guest_1 does not, the block exits with id equal to R.id.second_cell_guest_1,
   * and no later lookups run.
   */
  @NonNull
  public static ScoreCenterLayoutSecondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving the block by break skips the constructor and reaches the throw below; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.layout_second;
      // A null result drives the break. The generic return type is cast on assignment, so a view
      // with this id but of another type throws ClassCastException instead of returning null.
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // Guest cells are checked before host cells, so when views from both sets are missing, the
      // error names a guest cell.
      id = R.id.second_cell_guest_0;
      TextView secondCellGuest0 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest0 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_1;
      TextView secondCellGuest1 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest1 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_10;
      TextView secondCellGuest10 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest10 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_11;
      TextView secondCellGuest11 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest11 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_12;
      TextView secondCellGuest12 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest12 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_13;
      TextView secondCellGuest13 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest13 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_14;
      TextView secondCellGuest14 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest14 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_15;
      TextView secondCellGuest15 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest15 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_2;
      TextView secondCellGuest2 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest2 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_3;
      TextView secondCellGuest3 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest3 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_4;
      TextView secondCellGuest4 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest4 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_5;
      TextView secondCellGuest5 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest5 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_6;
      TextView secondCellGuest6 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest6 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_7;
      TextView secondCellGuest7 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest7 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_8;
      TextView secondCellGuest8 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest8 == null) {
        break missingId;
      }

      id = R.id.second_cell_guest_9;
      TextView secondCellGuest9 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellGuest9 == null) {
        break missingId;
      }

      // Host cell lookups start only after all sixteen guest cells have been found.
      id = R.id.second_cell_host_0;
      TextView secondCellHost0 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost0 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_1;
      TextView secondCellHost1 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost1 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_10;
      TextView secondCellHost10 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost10 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_11;
      TextView secondCellHost11 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost11 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_12;
      TextView secondCellHost12 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost12 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_13;
      TextView secondCellHost13 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost13 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_14;
      TextView secondCellHost14 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost14 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_15;
      TextView secondCellHost15 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost15 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_2;
      TextView secondCellHost2 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost2 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_3;
      TextView secondCellHost3 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost3 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_4;
      TextView secondCellHost4 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost4 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_5;
      TextView secondCellHost5 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost5 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_6;
      TextView secondCellHost6 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost6 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_7;
      TextView secondCellHost7 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost7 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_8;
      TextView secondCellHost8 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost8 == null) {
        break missingId;
      }

      id = R.id.second_cell_host_9;
      TextView secondCellHost9 = ViewBindings.findChildViewById(rootView, id);
      if (secondCellHost9 == null) {
        break missingId;
      }

      // These ids are written exactly as the R.id constants name them, in mixed styles, and must
      // match the layout's ids character for character.
      id = R.id.second_guestTable;
      TableLayout secondGuestTable = ViewBindings.findChildViewById(rootView, id);
      if (secondGuestTable == null) {
        break missingId;
      }

      id = R.id.secondHostTable;
      TableLayout secondHostTable = ViewBindings.findChildViewById(rootView, id);
      if (secondHostTable == null) {
        break missingId;
      }

      // Bound as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.view_second_bg;
      View viewSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondBg == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly.
      return new ScoreCenterLayoutSecondBinding(rootView, layoutSecond, secondCellGuest0,
          secondCellGuest1, secondCellGuest10, secondCellGuest11, secondCellGuest12,
          secondCellGuest13, secondCellGuest14, secondCellGuest15, secondCellGuest2,
          secondCellGuest3, secondCellGuest4, secondCellGuest5, secondCellGuest6, secondCellGuest7,
          secondCellGuest8, secondCellGuest9, secondCellHost0, secondCellHost1, secondCellHost10,
          secondCellHost11, secondCellHost12, secondCellHost13, secondCellHost14, secondCellHost15,
          secondCellHost2, secondCellHost3, secondCellHost4, secondCellHost5, secondCellHost6,
          secondCellHost7, secondCellHost8, secondCellHost9, secondGuestTable, secondHostTable,
          viewSecondBg);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
