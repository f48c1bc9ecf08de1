/*
 * Wraps the activity_live layout in one object whose final fields hold every child view the screen
 * needs, so callers reach each view without their own lookups. Both inflate overloads build the
 * view tree from R.layout.activity_live and pass its root to bind, and code that already has a
 * tree calls bind directly. bind looks up each required ID in a fixed order and calls the private
 * constructor only when every lookup succeeded. An absent ID stops the lookups and ends in a
 * NullPointerException naming that ID, so a partly filled instance is never returned. The nested
 * loading view is wrapped in its own HotmeLoadingBinding.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.live.view.CmoIjkVideoView;

import io.github.controlwear.virtual.joystick.android.JoystickView;

/**
 * Instances come only from bind, either called directly or through inflate, so every non-null
 * field below is guaranteed by the null checks made there and not by any check inside this class.
 */
public final class ActivityLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is the view bind found for the matching R.id. The fields are final,
     * so a holder keeps pointing at the views of the one tree it was built from.
     */
    @NonNull
    public final FrameLayout btnBackgroundRun;

    @NonNull
    public final FrameLayout btnCopyPullStreamWithCommentary;

    @NonNull
    public final ImageView btnFullscreen;

    @NonNull
    public final TextView btnHideVideoControl;

    @NonNull
    public final TextView btnIspSettings;

    @NonNull
    public final FrameLayout btnPauseResume;

    @NonNull
    public final TextView btnRecorder;

    @NonNull
    public final TextView btnResetDefaultIspSettings;

    @NonNull
    public final FrameLayout btnScoreControl;

    @NonNull
    public final ImageView btnShowVideoControl;

    @NonNull
    public final LinearLayout btnToggleTrainingMode;

    /**
     * Holds the same view type as player but is looked up under a separate ID, so the two fields
     * refer to distinct views within one tree.
     */
    @NonNull
    public final CmoIjkVideoView commentaryPlayer;

    @NonNull
    public final LinearLayout groupCommentary;

    @NonNull
    public final FrameLayout groupPlayer;

    @NonNull
    public final ImageView icBackgroundRun;

    @NonNull
    public final TextView indicator;

    @NonNull
    public final FrameLayout ispSettingsContainer;

    @NonNull
    public final ImageView ivBack;

    /**
     * Held apart from ivBack because bind resolves it from its own ID. Both must exist for bind to
     * succeed.
     */
    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ImageView ivCopyPullStream;

    @NonNull
    public final ImageView ivPauseResume;

    @NonNull
    public final ImageView ivScoreControl;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivSignal;

    /**
     * Typed as the JoystickView from the virtual joystick library. If the view under this ID has
     * another class, bind fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final JoystickView joystick;

    @NonNull
    public final TextView labelVideoMode;

    @NonNull
    public final FrameLayout landscapeLayout;

    @NonNull
    public final FrameLayout landscapePlayerContainer;

    @NonNull
    public final FrameLayout layoutEnergy;

    @NonNull
    public final FrameLayout layoutSignal;

    @NonNull
    public final FrameLayout layoutStorage;

    /**
     * Holds a HotmeLoadingBinding, not a View. bind wraps the view found under the loading ID
     * before storing it, so callers reach the views inside that view through this nested holder.
     */
    @NonNull
    public final HotmeLoadingBinding loading;

    @NonNull
    public final LinearLayout panelSetting;

    /**
     * The second CmoIjkVideoView in the layout, distinct from commentaryPlayer. Each is resolved
     * from its own ID.
     */
    @NonNull
    public final CmoIjkVideoView player;

    @NonNull
    public final FrameLayout playerCover;

    @NonNull
    public final LinearLayout portraitLayout;

    @NonNull
    public final FrameLayout portraitPlayerContainer;

    @NonNull
    public final TextView recordTime;

    @NonNull
    public final ImageView resetRoi;

    @NonNull
    public final LinearLayout rlEye;

    @NonNull
    public final LinearLayout scaleRoi;

    @NonNull
    public final SeekBar sliderBrightness;

    /**
     * A second SeekBar kept apart from sliderBrightness. bind requires both IDs, so removing
     * either from the layout makes bind throw.
     */
    @NonNull
    public final SeekBar sliderBrightness2;

    @NonNull
    public final SeekBar sliderContrast;

    @NonNull
    public final SeekBar sliderHue;

    @NonNull
    public final SeekBar sliderSaturation;

    @NonNull
    public final SeekBar sliderSharpness;

    /**
     * The one RelativeLayout among the fields. The view under this ID in the layout must be a
     * RelativeLayout or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvBackgroundRun;

    @NonNull
    public final TextView tvBrightness;

    /**
     * Paired with tvBrightness the same way sliderBrightness2 is paired with sliderBrightness.
     * Each has its own ID and its own required lookup.
     */
    @NonNull
    public final TextView tvBrightness2;

    @NonNull
    public final TextView tvContrast;

    @NonNull
    public final TextView tvCopyPullStream;

    @NonNull
    public final TextView tvCopyPullStreamWithoutCommentary;

    @NonNull
    public final TextView tvCopyPushStreamWithCommentary;

    @NonNull
    public final TextView tvEnergy;

    @NonNull
    public final TextView tvEnergyLabel;

    @NonNull
    public final TextView tvHue;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPauseResume;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSaturation;

    @NonNull
    public final TextView tvScaleRatio;

    @NonNull
    public final TextView tvScoreControl;

    @NonNull
    public final TextView tvSharpness;

    @NonNull
    public final TextView tvSignalType;

    @NonNull
    public final TextView tvStorageInfo;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that only bind can build an instance, after every lookup has passed. The
     * parameter order must match the argument list in bind exactly, because many neighbouring
     * parameters share a type. Swapping two TextView arguments would still compile but would
     * silently wire each field to the other's view.
     */
    private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBackgroundRun,
            @NonNull FrameLayout btnCopyPullStreamWithCommentary, @NonNull ImageView btnFullscreen,
            @NonNull TextView btnHideVideoControl, @NonNull TextView btnIspSettings,
            @NonNull FrameLayout btnPauseResume, @NonNull TextView btnRecorder,
            @NonNull TextView btnResetDefaultIspSettings, @NonNull FrameLayout btnScoreControl,
            @NonNull ImageView btnShowVideoControl, @NonNull LinearLayout btnToggleTrainingMode,
            @NonNull CmoIjkVideoView commentaryPlayer, @NonNull LinearLayout groupCommentary,
            @NonNull FrameLayout groupPlayer, @NonNull ImageView icBackgroundRun,
            @NonNull TextView indicator, @NonNull FrameLayout ispSettingsContainer,
            @NonNull ImageView ivBack, @NonNull ImageView ivBack2,
            @NonNull ImageView ivCopyPullStream, @NonNull ImageView ivPauseResume,
            @NonNull ImageView ivScoreControl, @NonNull ImageView ivShare,
            @NonNull ImageView ivSignal, @NonNull JoystickView joystick,
            @NonNull TextView labelVideoMode, @NonNull FrameLayout landscapeLayout,
            @NonNull FrameLayout landscapePlayerContainer, @NonNull FrameLayout layoutEnergy,
            @NonNull FrameLayout layoutSignal, @NonNull FrameLayout layoutStorage,
            @NonNull HotmeLoadingBinding loading, @NonNull LinearLayout panelSetting,
            @NonNull CmoIjkVideoView player, @NonNull FrameLayout playerCover,
            @NonNull LinearLayout portraitLayout, @NonNull FrameLayout portraitPlayerContainer,
            @NonNull TextView recordTime, @NonNull ImageView resetRoi, @NonNull LinearLayout rlEye,
            @NonNull LinearLayout scaleRoi, @NonNull SeekBar sliderBrightness,
            @NonNull SeekBar sliderBrightness2, @NonNull SeekBar sliderContrast,
            @NonNull SeekBar sliderHue, @NonNull SeekBar sliderSaturation,
            @NonNull SeekBar sliderSharpness, @NonNull RelativeLayout titleBar,
            @NonNull TextView tvBackgroundRun, @NonNull TextView tvBrightness,
            @NonNull TextView tvBrightness2, @NonNull TextView tvContrast,
            @NonNull TextView tvCopyPullStream, @NonNull TextView tvCopyPullStreamWithoutCommentary,
            @NonNull TextView tvCopyPushStreamWithCommentary, @NonNull TextView tvEnergy,
            @NonNull TextView tvEnergyLabel, @NonNull TextView tvHue, @NonNull TextView tvNumber,
            @NonNull TextView tvPauseResume, @NonNull TextView tvResolution,
            @NonNull TextView tvRight, @NonNull TextView tvSaturation, @NonNull TextView tvScaleRatio,
            @NonNull TextView tvScoreControl, @NonNull TextView tvSharpness,
            @NonNull TextView tvSignalType, @NonNull TextView tvStorageInfo,
            @NonNull TextView tvTemp, @NonNull TextView tvTempLabel, @NonNull TextView tvTitle) {
        // Only stores references and makes no checks. Non-nullness rests entirely on bind having
        // broken out before this point for any missing view.
        this.rootView = rootView;
        this.btnBackgroundRun = btnBackgroundRun;
        this.btnCopyPullStreamWithCommentary = btnCopyPullStreamWithCommentary;
        this.btnFullscreen = btnFullscreen;
        this.btnHideVideoControl = btnHideVideoControl;
        this.btnIspSettings = btnIspSettings;
        this.btnPauseResume = btnPauseResume;
        this.btnRecorder = btnRecorder;
        this.btnResetDefaultIspSettings = btnResetDefaultIspSettings;
        this.btnScoreControl = btnScoreControl;
        this.btnShowVideoControl = btnShowVideoControl;
        this.btnToggleTrainingMode = btnToggleTrainingMode;
        this.commentaryPlayer = commentaryPlayer;
        this.groupCommentary = groupCommentary;
        this.groupPlayer = groupPlayer;
        this.icBackgroundRun = icBackgroundRun;
        this.indicator = indicator;
        this.ispSettingsContainer = ispSettingsContainer;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivCopyPullStream = ivCopyPullStream;
        this.ivPauseResume = ivPauseResume;
        this.ivScoreControl = ivScoreControl;
        this.ivShare = ivShare;
        this.ivSignal = ivSignal;
        this.joystick = joystick;
        this.labelVideoMode = labelVideoMode;
        this.landscapeLayout = landscapeLayout;
        this.landscapePlayerContainer = landscapePlayerContainer;
        this.layoutEnergy = layoutEnergy;
        this.layoutSignal = layoutSignal;
        this.layoutStorage = layoutStorage;
        // Receives the nested binding that bind built from the loading view, not the raw view
        // itself.
        this.loading = loading;
        this.panelSetting = panelSetting;
        this.player = player;
        this.playerCover = playerCover;
        this.portraitLayout = portraitLayout;
        this.portraitPlayerContainer = portraitPlayerContainer;
        this.recordTime = recordTime;
        this.resetRoi = resetRoi;
        this.rlEye = rlEye;
        this.scaleRoi = scaleRoi;
        this.sliderBrightness = sliderBrightness;
        this.sliderBrightness2 = sliderBrightness2;
        this.sliderContrast = sliderContrast;
        this.sliderHue = sliderHue;
        this.sliderSaturation = sliderSaturation;
        this.sliderSharpness = sliderSharpness;
        this.titleBar = titleBar;
        this.tvBackgroundRun = tvBackgroundRun;
        this.tvBrightness = tvBrightness;
        this.tvBrightness2 = tvBrightness2;
        this.tvContrast = tvContrast;
        this.tvCopyPullStream = tvCopyPullStream;
        this.tvCopyPullStreamWithoutCommentary = tvCopyPullStreamWithoutCommentary;
        this.tvCopyPushStreamWithCommentary = tvCopyPushStreamWithCommentary;
        this.tvEnergy = tvEnergy;
        this.tvEnergyLabel = tvEnergyLabel;
        this.tvHue = tvHue;
        this.tvNumber = tvNumber;
        this.tvPauseResume = tvPauseResume;
        this.tvResolution = tvResolution;
        this.tvRight = tvRight;
        this.tvSaturation = tvSaturation;
        this.tvScaleRatio = tvScaleRatio;
        this.tvScoreControl = tvScoreControl;
        this.tvSharpness = tvSharpness;
        this.tvSignalType = tvSignalType;
        this.tvStorageInfo = tvStorageInfo;
        this.tvTemp = tvTemp;
        this.tvTempLabel = tvTempLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding by returning the tree's root with the narrower FrameLayout type, so
     * callers can pass it, for example to setContentView, without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for screens that use the layout as their whole content. It passes a null
     * parent and false, so the root is inflated with no parent to resolve its layout parameters
     * against and is not attached anywhere.
     */
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. With a null parent and true, the
     * addView call below dereferences null and throws NullPointerException.
     */
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater even when attachment is wanted. A non-null parent
        // still lets the inflater build layout parameters for the root, while the attaching step
        // is done by hand below. Attaching here instead would make the inflater return the parent,
        // not the layout's root.
        View root = inflater.inflate(R.layout.activity_live, parent, false);
        // The root is added only when asked, and it is added before bind runs. So if bind then
        // throws for a missing view, the root stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routes the inflated root through the same checks as a direct bind call, so both entry
        // points share one failure path.
        return bind(root);
    }

    /**
     * rootView must be the root of an activity_live tree and must be a FrameLayout: the final cast
     * throws ClassCastException for any other root type. Each local is assigned from a generic
     * lookup, so a view of the wrong class under a known ID also surfaces as ClassCastException,
     * not as the missing-view error.
     */
    @NonNull
    public static ActivityLiveBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A labelled block stands in for one error branch per view. Any break skips the
        // constructor call and lands on the throw that follows the block, while a run with no
        // break returns from inside the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first failure, so only one missing
            // ID is ever reported. For example, if both btn_fullscreen and tv_title are absent,
            // the message names btn_fullscreen because it is checked earlier.
            id = R.id.btn_background_run;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // ID. That null is the only signal the checks rely on.
            FrameLayout btnBackgroundRun = ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundRun == null) {
                break missingId;
            }

            id = R.id.btn_copy_pull_stream_with_commentary;
            FrameLayout btnCopyPullStreamWithCommentary = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyPullStreamWithCommentary == null) {
                break missingId;
            }

            id = R.id.btn_fullscreen;
            ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFullscreen == null) {
                break missingId;
            }

            id = R.id.btn_hide_video_control;
            TextView btnHideVideoControl = ViewBindings.findChildViewById(rootView, id);
            if (btnHideVideoControl == null) {
                break missingId;
            }

            id = R.id.btn_isp_settings;
            TextView btnIspSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnIspSettings == null) {
                break missingId;
            }

            id = R.id.btn_pause_resume;
            FrameLayout btnPauseResume = ViewBindings.findChildViewById(rootView, id);
            if (btnPauseResume == null) {
                break missingId;
            }

            // Typed as TextView although named as a button. The declared field type, not the name,
            // fixes what class the view in the layout must be.
            id = R.id.btn_recorder;
            TextView btnRecorder = ViewBindings.findChildViewById(rootView, id);
            if (btnRecorder == null) {
                break missingId;
            }

            id = R.id.btn_reset_default_isp_settings;
            TextView btnResetDefaultIspSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnResetDefaultIspSettings == null) {
                break missingId;
            }

            id = R.id.btn_score_control;
            FrameLayout btnScoreControl = ViewBindings.findChildViewById(rootView, id);
            if (btnScoreControl == null) {
                break missingId;
            }

            id = R.id.btn_show_video_control;
            ImageView btnShowVideoControl = ViewBindings.findChildViewById(rootView, id);
            if (btnShowVideoControl == null) {
                break missingId;
            }

            id = R.id.btn_toggle_training_mode;
            LinearLayout btnToggleTrainingMode = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleTrainingMode == null) {
                break missingId;
            }

            id = R.id.commentary_player;
            // If this lookup fails, none of the later lookups run, including player and the
            // sliders.
            CmoIjkVideoView commentaryPlayer = ViewBindings.findChildViewById(rootView, id);
            if (commentaryPlayer == null) {
                break missingId;
            }

            id = R.id.group_commentary;
            LinearLayout groupCommentary = ViewBindings.findChildViewById(rootView, id);
            if (groupCommentary == null) {
                break missingId;
            }

            id = R.id.group_player;
            FrameLayout groupPlayer = ViewBindings.findChildViewById(rootView, id);
            if (groupPlayer == null) {
                break missingId;
            }

            id = R.id.ic_background_run;
            ImageView icBackgroundRun = ViewBindings.findChildViewById(rootView, id);
            if (icBackgroundRun == null) {
                break missingId;
            }

            id = R.id.indicator;
            TextView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.isp_settings_container;
            FrameLayout ispSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (ispSettingsContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Checked separately from iv_back. A layout that keeps iv_back but drops iv_back2
            // still fails here.
            id = R.id.iv_back2;
            ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack2 == null) {
                break missingId;
            }

            id = R.id.iv_copy_pull_stream;
            ImageView ivCopyPullStream = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyPullStream == null) {
                break missingId;
            }

            id = R.id.iv_pause_resume;
            ImageView ivPauseResume = ViewBindings.findChildViewById(rootView, id);
            if (ivPauseResume == null) {
                break missingId;
            }

            id = R.id.iv_score_control;
            ImageView ivScoreControl = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreControl == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_signal;
            ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivSignal == null) {
                break missingId;
            }

            // The assignment casts the found view to the library's JoystickView. A plain View left
            // under this ID would pass the null check and then fail the cast.
            id = R.id.joystick;
            JoystickView joystick = ViewBindings.findChildViewById(rootView, id);
            if (joystick == null) {
                break missingId;
            }

            id = R.id.label_video_mode;
            TextView labelVideoMode = ViewBindings.findChildViewById(rootView, id);
            if (labelVideoMode == null) {
                break missingId;
            }

            id = R.id.landscape_layout;
            FrameLayout landscapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (landscapeLayout == null) {
                break missingId;
            }

            id = R.id.landscape_player_container;
            FrameLayout landscapePlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (landscapePlayerContainer == null) {
                break missingId;
            }

            id = R.id.layout_energy;
            FrameLayout layoutEnergy = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnergy == null) {
                break missingId;
            }

            id = R.id.layout_signal;
            FrameLayout layoutSignal = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignal == null) {
                break missingId;
            }

            id = R.id.layout_storage;
            FrameLayout layoutStorage = ViewBindings.findChildViewById(rootView, id);
            if (layoutStorage == null) {
                break missingId;
            }

            // Fetched as a plain View because its contents are bound by HotmeLoadingBinding, not
            // by this class.
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, and it runs before the remaining
            // lookups. So it is invoked even when a later ID turns out to be missing and the whole
            // call then throws.
            HotmeLoadingBinding binding_loading = HotmeLoadingBinding.bind(loading);

            id = R.id.panel_setting;
            LinearLayout panelSetting = ViewBindings.findChildViewById(rootView, id);
            if (panelSetting == null) {
                break missingId;
            }

            // The main CmoIjkVideoView. It must be present alongside commentary_player for bind to
            // succeed.
            id = R.id.player;
            CmoIjkVideoView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.player_cover;
            FrameLayout playerCover = ViewBindings.findChildViewById(rootView, id);
            if (playerCover == null) {
                break missingId;
            }

            id = R.id.portrait_layout;
            LinearLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
            if (portraitLayout == null) {
                break missingId;
            }

            id = R.id.portrait_player_container;
            FrameLayout portraitPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (portraitPlayerContainer == null) {
                break missingId;
            }

            id = R.id.record_time;
            TextView recordTime = ViewBindings.findChildViewById(rootView, id);
            if (recordTime == null) {
                break missingId;
            }

            // Typed as ImageView while scale_roi below is a LinearLayout. Each field's type
            // follows what the layout declares, not a shared naming pattern.
            id = R.id.reset_roi;
            ImageView resetRoi = ViewBindings.findChildViewById(rootView, id);
            if (resetRoi == null) {
                break missingId;
            }

            id = R.id.rl_eye;
            LinearLayout rlEye = ViewBindings.findChildViewById(rootView, id);
            if (rlEye == null) {
                break missingId;
            }

            id = R.id.scale_roi;
            LinearLayout scaleRoi = ViewBindings.findChildViewById(rootView, id);
            if (scaleRoi == null) {
                break missingId;
            }

            id = R.id.slider_brightness;
            SeekBar sliderBrightness = ViewBindings.findChildViewById(rootView, id);
            if (sliderBrightness == null) {
                break missingId;
            }

            // The second brightness slider has its own required ID. Both slider lookups must pass.
            id = R.id.slider_brightness2;
            SeekBar sliderBrightness2 = ViewBindings.findChildViewById(rootView, id);
            if (sliderBrightness2 == null) {
                break missingId;
            }

            id = R.id.slider_contrast;
            SeekBar sliderContrast = ViewBindings.findChildViewById(rootView, id);
            if (sliderContrast == null) {
                break missingId;
            }

            id = R.id.slider_hue;
            SeekBar sliderHue = ViewBindings.findChildViewById(rootView, id);
            if (sliderHue == null) {
                break missingId;
            }

            id = R.id.slider_saturation;
            SeekBar sliderSaturation = ViewBindings.findChildViewById(rootView, id);
            if (sliderSaturation == null) {
                break missingId;
            }

            id = R.id.slider_sharpness;
            SeekBar sliderSharpness = ViewBindings.findChildViewById(rootView, id);
            if (sliderSharpness == null) {
                break missingId;
            }

            // The only lookup cast to RelativeLayout. A layout change that wraps the title bar in
            // another container type would break here with ClassCastException.
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_background_run;
            TextView tvBackgroundRun = ViewBindings.findChildViewById(rootView, id);
            if (tvBackgroundRun == null) {
                break missingId;
            }

            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }

            id = R.id.tv_brightness2;
            TextView tvBrightness2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness2 == null) {
                break missingId;
            }

            id = R.id.tv_contrast;
            TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
            if (tvContrast == null) {
                break missingId;
            }

            id = R.id.tv_copy_pull_stream;
            TextView tvCopyPullStream = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyPullStream == null) {
                break missingId;
            }

            // This ID and tv_copy_push_stream_with_commentary below are looked up separately, so
            // the two TextViews are independent views.
            id = R.id.tv_copy_pull_stream_without_commentary;
            TextView tvCopyPullStreamWithoutCommentary = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyPullStreamWithoutCommentary == null) {
                break missingId;
            }

            id = R.id.tv_copy_push_stream_with_commentary;
            TextView tvCopyPushStreamWithCommentary = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyPushStreamWithCommentary == null) {
                break missingId;
            }

            id = R.id.tv_energy;
            TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergy == null) {
                break missingId;
            }

            id = R.id.tv_energy_label;
            TextView tvEnergyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergyLabel == null) {
                break missingId;
            }

            id = R.id.tv_hue;
            TextView tvHue = ViewBindings.findChildViewById(rootView, id);
            if (tvHue == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_pause_resume;
            TextView tvPauseResume = ViewBindings.findChildViewById(rootView, id);
            if (tvPauseResume == null) {
                break missingId;
            }

            id = R.id.tv_resolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_saturation;
            TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturation == null) {
                break missingId;
            }

            id = R.id.tv_scale_ratio;
            TextView tvScaleRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleRatio == null) {
                break missingId;
            }

            id = R.id.tv_score_control;
            TextView tvScoreControl = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreControl == null) {
                break missingId;
            }

            id = R.id.tv_sharpness;
            TextView tvSharpness = ViewBindings.findChildViewById(rootView, id);
            if (tvSharpness == null) {
                break missingId;
            }

            id = R.id.tv_signal_type;
            TextView tvSignalType = ViewBindings.findChildViewById(rootView, id);
            if (tvSignalType == null) {
                break missingId;
            }

            id = R.id.tv_storage_info;
            TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageInfo == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_label;
            TextView tvTempLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTempLabel == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every earlier lookup found its
            // view.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to FrameLayout only after all the child lookups succeed, so a root of
            // the wrong type is detected last. The arguments follow the constructor's parameter
            // order one for one, with binding_loading taking the slot of the loading view.
            return new ActivityLiveBinding((FrameLayout) rootView, btnBackgroundRun,
                    btnCopyPullStreamWithCommentary, btnFullscreen, btnHideVideoControl,
                    btnIspSettings, btnPauseResume, btnRecorder, btnResetDefaultIspSettings,
                    btnScoreControl, btnShowVideoControl, btnToggleTrainingMode, commentaryPlayer,
                    groupCommentary, groupPlayer, icBackgroundRun, indicator, ispSettingsContainer,
                    ivBack, ivBack2, ivCopyPullStream, ivPauseResume, ivScoreControl, ivShare,
                    ivSignal, joystick, labelVideoMode, landscapeLayout, landscapePlayerContainer,
                    layoutEnergy, layoutSignal, layoutStorage, binding_loading, panelSetting, player,
                    playerCover, portraitLayout, portraitPlayerContainer, recordTime, resetRoi,
                    rlEye, scaleRoi, sliderBrightness, sliderBrightness2, sliderContrast, sliderHue,
                    sliderSaturation, sliderSharpness, titleBar, tvBackgroundRun, tvBrightness,
                    tvBrightness2, tvContrast, tvCopyPullStream, tvCopyPullStreamWithoutCommentary,
                    tvCopyPushStreamWithCommentary, tvEnergy, tvEnergyLabel, tvHue, tvNumber,
                    tvPauseResume, tvResolution, tvRight, tvSaturation, tvScaleRatio,
                    tvScoreControl, tvSharpness, tvSignalType, tvStorageInfo, tvTemp, tvTempLabel,
                    tvTitle);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its qualified name in
        // package:type/entry form, so the message shows the layout ID that is missing rather than
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view with NullPointerException. Callers that
        // catch it can read the missing resource name from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
