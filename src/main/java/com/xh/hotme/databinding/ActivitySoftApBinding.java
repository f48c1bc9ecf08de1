/*
 * Binds the activity_soft_ap layout, a LinearLayout root, to final fields for two TextViews, two
 * EditTexts, a LinearLayout, a RelativeLayout, a SwitchButtonO and an included header. Either
 * inflate overload ends in bind, which resolves each id in a fixed order and wraps the header
 * include in CommonIncludeHeaderBinding. It builds the holder only after every lookup succeeds;
 * the first missing id produces a NullPointerException carrying its resource name.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivitySoftApBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSetup;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSsid;

    @NonNull
    public final LinearLayout layoutSetup;

    @NonNull
    public final TextView photoName;

    @NonNull
    public final RelativeLayout photoSelect;

    /**
     * Typed as com.xh.hotme.widget.SwitchButtonO; since the lookup in bind assigns to this type, a
     * view of another class under R.id.soft_ap_switch fails with a ClassCastException rather than
     * a missing-id error.
     */
    @NonNull
    public final SwitchButtonO softApSwitch;

    @NonNull
    public final CommonIncludeHeaderBinding titleBar;

    private ActivitySoftApBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetup,
            @NonNull EditText etPassword, @NonNull EditText etSsid,
            @NonNull LinearLayout layoutSetup, @NonNull TextView photoName,
            @NonNull RelativeLayout photoSelect, @NonNull SwitchButtonO softApSwitch,
            @NonNull CommonIncludeHeaderBinding titleBar) {
        this.rootView = rootView;
        this.btnSetup = btnSetup;
        this.etPassword = etPassword;
        this.etSsid = etSsid;
        this.layoutSetup = layoutSetup;
        this.photoName = photoName;
        this.photoSelect = photoSelect;
        this.softApSwitch = softApSwitch;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoftApBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoftApBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root itself; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_soft_ap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, since the constructor call casts it; another root class
     * fails only after every lookup has passed.
     */
    @NonNull
    public static ActivitySoftApBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just searched;
        // completing the block means every view was found, and the method returns from inside.
        missingId: {
            id = R.id.btn_setup;
            TextView btnSetup = ViewBindings.findChildViewById(rootView, id);
            if (btnSetup == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_ssid;
            EditText etSsid = ViewBindings.findChildViewById(rootView, id);
            if (etSsid == null) {
                break missingId;
            }

            id = R.id.layout_setup;
            LinearLayout layoutSetup = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetup == null) {
                break missingId;
            }

            id = R.id.photo_name;
            TextView photoName = ViewBindings.findChildViewById(rootView, id);
            if (photoName == null) {
                break missingId;
            }

            id = R.id.photo_select;
            RelativeLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
            if (photoSelect == null) {
                break missingId;
            }

            id = R.id.soft_ap_switch;
            SwitchButtonO softApSwitch = ViewBindings.findChildViewById(rootView, id);
            if (softApSwitch == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The title bar is the last lookup, so its header binding is created only after every
            // other view was found; if R.id.title_bar is missing, the error names title_bar.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

            return new ActivitySoftApBinding((LinearLayout) rootView, btnSetup, etPassword, etSsid,
                    layoutSetup, photoName, photoSelect, softApSwitch, binding_titleBar);
        }
        // Example: if et_ssid is missing, btn_setup and et_password were already found but id is
        // R.id.et_ssid at the break, so the message names et_ssid and the later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
