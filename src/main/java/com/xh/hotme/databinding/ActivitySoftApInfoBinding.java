/*
 * Binds the activity_soft_ap_info layout, a LinearLayout root, to final fields for three
 * TextViews, an ImageView and an included header. Both inflate overloads end in bind, which
 * resolves each id in order, wraps the header include in CommonIncludeHeaderBinding and builds the
 * holder only when every view exists. Otherwise it throws a NullPointerException that names the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivitySoftApInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView password;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final TextView softapHint;

    @NonNull
    public final TextView ssid;

    @NonNull
    public final CommonIncludeHeaderBinding titleBar;

    private ActivitySoftApInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView password,
            @NonNull ImageView qrcode, @NonNull TextView softapHint, @NonNull TextView ssid,
            @NonNull CommonIncludeHeaderBinding titleBar) {
        this.rootView = rootView;
        this.password = password;
        this.qrcode = qrcode;
        this.softapHint = softapHint;
        this.ssid = ssid;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoftApInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoftApInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root; when attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_soft_ap_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout because the constructor call casts it; another class fails
     * with a ClassCastException after all lookups pass.
     */
    @NonNull
    public static ActivitySoftApInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.password;
            TextView password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.qrcode;
            // Assigned as an ImageView, so a view of an incompatible class under R.id.qrcode fails
            // with a ClassCastException rather than the missing-id path.
            ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.softap_hint;
            TextView softapHint = ViewBindings.findChildViewById(rootView, id);
            if (softapHint == null) {
                break missingId;
            }

            id = R.id.ssid;
            TextView ssid = ViewBindings.findChildViewById(rootView, id);
            if (ssid == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The include's root is found as a plain View and then wrapped; only the resulting
            // binding reaches the constructor.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

            return new ActivitySoftApInfoBinding((LinearLayout) rootView, password, qrcode,
                    softapHint, ssid, binding_titleBar);
        }
        // Example: if ssid is missing, password, qrcode and softap_hint were already found, but id
        // holds R.id.ssid here, so the message names ssid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
