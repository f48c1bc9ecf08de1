/*
 * Binds the test_dialog_confirm layout, a RelativeLayout root with twenty-three required children:
 * text views, linear containers, a relative title container and two plain views. inflate creates
 * the tree, then bind looks up every child by id in a fixed order. Only when all of them are
 * present does bind call the private constructor. So every public field of a returned binding
 * refers to a real view, and callers can use any of them without checks. The first absent id
 * aborts bind with an exception that names it, and no partial binding is ever produced.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class TestDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dlgAgainView;

  @NonNull
  public final TextView dlgAgcOutPlay;

  @NonNull
  public final TextView dlgAnrInPlay;

  @NonNull
  public final TextView dlgAnrOutPlay;

  @NonNull
  public final TextView dlgArecordPlay;

  @NonNull
  public final LinearLayout dlgArecordView;

  @NonNull
  public final TextView dlgAudioDownload;

  @NonNull
  public final TextView dlgAudioRecord;

  @NonNull
  public final LinearLayout dlgAudioView;

  @NonNull
  public final LinearLayout dlgBtnView;

  @NonNull
  public final LinearLayout dlgDownloadView;

  @NonNull
  public final LinearLayout dlgDumpView;

  @NonNull
  public final TextView dlgExtendMsg;

  @NonNull
  public final TextView dlgHpfOutPlay;

  @NonNull
  public final TextView dlgLeftBtn;

  @NonNull
  public final TextView dlgMsg;

  @NonNull
  public final TextView dlgRebootBtn;

  @NonNull
  public final TextView dlgRetryBtn;

  @NonNull
  public final TextView dlgRightBtn;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final RelativeLayout dlgTitleView;

  /**
   * Both split bars are held as plain View, so bind accepts a widget of any class under those ids.
   */
  @NonNull
  public final View splitBar;

  @NonNull
  public final View splitBar2;

  /**
   * This constructor is private, so instances come only from bind, after all twenty-three children
   * were found. The constructor itself does no checking.
   */
  private TestDialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dlgAgainView, @NonNull TextView dlgAgcOutPlay,
      @NonNull TextView dlgAnrInPlay, @NonNull TextView dlgAnrOutPlay,
      @NonNull TextView dlgArecordPlay, @NonNull LinearLayout dlgArecordView,
      @NonNull TextView dlgAudioDownload, @NonNull TextView dlgAudioRecord,
      @NonNull LinearLayout dlgAudioView, @NonNull LinearLayout dlgBtnView,
      @NonNull LinearLayout dlgDownloadView, @NonNull LinearLayout dlgDumpView,
      @NonNull TextView dlgExtendMsg, @NonNull TextView dlgHpfOutPlay,
      @NonNull TextView dlgLeftBtn, @NonNull TextView dlgMsg, @NonNull TextView dlgRebootBtn,
      @NonNull TextView dlgRetryBtn, @NonNull TextView dlgRightBtn, @NonNull TextView dlgTitle,
      @NonNull RelativeLayout dlgTitleView, @NonNull View splitBar, @NonNull View splitBar2) {
    this.rootView = rootView;
    this.dlgAgainView = dlgAgainView;
    this.dlgAgcOutPlay = dlgAgcOutPlay;
    this.dlgAnrInPlay = dlgAnrInPlay;
    this.dlgAnrOutPlay = dlgAnrOutPlay;
    this.dlgArecordPlay = dlgArecordPlay;
    this.dlgArecordView = dlgArecordView;
    this.dlgAudioDownload = dlgAudioDownload;
    this.dlgAudioRecord = dlgAudioRecord;
    this.dlgAudioView = dlgAudioView;
    this.dlgBtnView = dlgBtnView;
    this.dlgDownloadView = dlgDownloadView;
    this.dlgDumpView = dlgDumpView;
    this.dlgExtendMsg = dlgExtendMsg;
    this.dlgHpfOutPlay = dlgHpfOutPlay;
    this.dlgLeftBtn = dlgLeftBtn;
    this.dlgMsg = dlgMsg;
    this.dlgRebootBtn = dlgRebootBtn;
    this.dlgRetryBtn = dlgRetryBtn;
    this.dlgRightBtn = dlgRightBtn;
    this.dlgTitle = dlgTitle;
    this.dlgTitleView = dlgTitleView;
    this.splitBar = splitBar;
    this.splitBar2 = splitBar2;
  }

  /**
   * The return type is narrowed to RelativeLayout from the interface's View, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    // Whichever container later adds the view supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation instead of by the inflater, so bind receives the same root
    // object whether or not it was attached.
    View root = inflater.inflate(R.layout.test_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestDialogConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each step sets id before it searches, and the steps run in field order. If several views are
    // missing, the one reported is the earliest in this sequence, for example dlg_again_view
    // before dlg_msg.
    missingId: {
      id = R.id.dlg_again_view;
      // findChildViewById is generic, so a view of another class under this id passes the null
      // check and then fails with ClassCastException at this assignment.
      LinearLayout dlgAgainView = ViewBindings.findChildViewById(rootView, id);
      if (dlgAgainView == null) {
        break missingId;
      }

      id = R.id.dlg_agc_out_play;
      TextView dlgAgcOutPlay = ViewBindings.findChildViewById(rootView, id);
      if (dlgAgcOutPlay == null) {
        break missingId;
      }

      id = R.id.dlg_anr_in_play;
      TextView dlgAnrInPlay = ViewBindings.findChildViewById(rootView, id);
      if (dlgAnrInPlay == null) {
        break missingId;
      }

      id = R.id.dlg_anr_out_play;
      TextView dlgAnrOutPlay = ViewBindings.findChildViewById(rootView, id);
      if (dlgAnrOutPlay == null) {
        break missingId;
      }

      id = R.id.dlg_arecord_play;
      TextView dlgArecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (dlgArecordPlay == null) {
        break missingId;
      }

      id = R.id.dlg_arecord_view;
      LinearLayout dlgArecordView = ViewBindings.findChildViewById(rootView, id);
      if (dlgArecordView == null) {
        break missingId;
      }

      id = R.id.dlg_audio_download;
      TextView dlgAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (dlgAudioDownload == null) {
        break missingId;
      }

      id = R.id.dlg_audio_record;
      TextView dlgAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (dlgAudioRecord == null) {
        break missingId;
      }

      id = R.id.dlg_audio_view;
      LinearLayout dlgAudioView = ViewBindings.findChildViewById(rootView, id);
      if (dlgAudioView == null) {
        break missingId;
      }

      id = R.id.dlg_btn_view;
      LinearLayout dlgBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtnView == null) {
        break missingId;
      }

      id = R.id.dlg_download_view;
      LinearLayout dlgDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (dlgDownloadView == null) {
        break missingId;
      }

      id = R.id.dlg_dump_view;
      LinearLayout dlgDumpView = ViewBindings.findChildViewById(rootView, id);
      if (dlgDumpView == null) {
        break missingId;
      }

      id = R.id.dlg_extend_msg;
      TextView dlgExtendMsg = ViewBindings.findChildViewById(rootView, id);
      if (dlgExtendMsg == null) {
        break missingId;
      }

      id = R.id.dlg_hpf_out_play;
      TextView dlgHpfOutPlay = ViewBindings.findChildViewById(rootView, id);
      if (dlgHpfOutPlay == null) {
        break missingId;
      }

      id = R.id.dlg_left_btn;
      TextView dlgLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgLeftBtn == null) {
        break missingId;
      }

      id = R.id.dlg_msg;
      TextView dlgMsg = ViewBindings.findChildViewById(rootView, id);
      if (dlgMsg == null) {
        break missingId;
      }

      id = R.id.dlg_reboot_btn;
      TextView dlgRebootBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgRebootBtn == null) {
        break missingId;
      }

      id = R.id.dlg_retry_btn;
      TextView dlgRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgRetryBtn == null) {
        break missingId;
      }

      id = R.id.dlg_right_btn;
      TextView dlgRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgRightBtn == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.dlg_title_view;
      RelativeLayout dlgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitleView == null) {
        break missingId;
      }

      // split_bar and split_bar2 are checked only for presence, because any View satisfies these
      // assignments.
      id = R.id.split_bar;
      View splitBar = ViewBindings.findChildViewById(rootView, id);
      if (splitBar == null) {
        break missingId;
      }

      id = R.id.split_bar2;
      View splitBar2 = ViewBindings.findChildViewById(rootView, id);
      if (splitBar2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top element is not a RelativeLayout
      // therefore throws ClassCastException here, after every child check has passed.
      return new TestDialogConfirmBinding((RelativeLayout) rootView, dlgAgainView, dlgAgcOutPlay,
          dlgAnrInPlay, dlgAnrOutPlay, dlgArecordPlay, dlgArecordView, dlgAudioDownload,
          dlgAudioRecord, dlgAudioView, dlgBtnView, dlgDownloadView, dlgDumpView, dlgExtendMsg,
          dlgHpfOutPlay, dlgLeftBtn, dlgMsg, dlgRebootBtn, dlgRetryBtn, dlgRightBtn, dlgTitle,
          dlgTitleView, splitBar, splitBar2);
    }
    // getResourceName turns the numeric id back into a string of the form package:type/name. For
    // example, a layout without dlg_msg gives a message ending in id/dlg_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
