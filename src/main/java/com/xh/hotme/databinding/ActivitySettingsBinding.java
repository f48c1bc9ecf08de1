/*
 * Binds the views of the activity_settings layout to final fields: a LinearLayout root, seven
 * LinearLayout children, two TextViews, a plain View and an included header. Both inflate
 * overloads end in bind, which looks up each required id in a fixed order, wraps the included
 * header in its own binding object, and builds the holder only if nothing was missing. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboutMe;

    @NonNull
    public final LinearLayout agreementView;

    @NonNull
    public final TextView cacheNum;

    @NonNull
    public final LinearLayout clearCache;

    @NonNull
    public final LinearLayout deleteAccount;

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final LinearLayout profile;

    @NonNull
    public final View titleSep;

    /**
     * Not a view but the binding of the included header; bind builds it from the view found under
     * R.id.titlebar, and that view itself is not stored.
     */
    @NonNull
    public final CommonIncludeHeaderBinding titlebar;

    @NonNull
    public final TextView verNum;

    @NonNull
    public final LinearLayout verUpdate;

    /**
     * Private, so bind is the only way to build an instance; it stores its arguments unchecked
     * because bind has already rejected any null.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutMe,
            @NonNull LinearLayout agreementView, @NonNull TextView cacheNum,
            @NonNull LinearLayout clearCache, @NonNull LinearLayout deleteAccount,
            @NonNull LinearLayout privacy, @NonNull LinearLayout profile, @NonNull View titleSep,
            @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView verNum,
            @NonNull LinearLayout verUpdate) {
        this.rootView = rootView;
        this.aboutMe = aboutMe;
        this.agreementView = agreementView;
        this.cacheNum = cacheNum;
        this.clearCache = clearCache;
        this.deleteAccount = deleteAccount;
        this.privacy = privacy;
        this.profile = profile;
        this.titleSep = titleSep;
        this.titlebar = titlebar;
        this.verNum = verNum;
        this.verUpdate = verUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout parameters declared on the XML root are not resolved against a
     * container and nothing is attached.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind needs; the
        // parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // parent must be non-null when this is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout because the constructor call casts it; any other class fails
     * with a ClassCastException after all lookups succeed.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id just searched,
        // so the code after the block can name it.
        missingId: {
            id = R.id.about_me;
            LinearLayout aboutMe = ViewBindings.findChildViewById(rootView, id);
            if (aboutMe == null) {
                break missingId;
            }

            id = R.id.agreement_view;
            LinearLayout agreementView = ViewBindings.findChildViewById(rootView, id);
            if (agreementView == null) {
                break missingId;
            }

            id = R.id.cache_num;
            TextView cacheNum = ViewBindings.findChildViewById(rootView, id);
            if (cacheNum == null) {
                break missingId;
            }

            id = R.id.clear_cache;
            LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
            if (clearCache == null) {
                break missingId;
            }

            id = R.id.delete_account;
            LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.privacy;
            LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.profile;
            LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.title_sep;
            View titleSep = ViewBindings.findChildViewById(rootView, id);
            if (titleSep == null) {
                break missingId;
            }

            id = R.id.titlebar;
            // Typed as a plain View because it is the include's root; it is passed to
            // CommonIncludeHeaderBinding.bind, and that binding, not the view, goes to the
            // constructor.
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

            id = R.id.ver_num;
            TextView verNum = ViewBindings.findChildViewById(rootView, id);
            if (verNum == null) {
                break missingId;
            }

            id = R.id.ver_update;
            LinearLayout verUpdate = ViewBindings.findChildViewById(rootView, id);
            if (verUpdate == null) {
                break missingId;
            }

            return new ActivitySettingsBinding((LinearLayout) rootView, aboutMe, agreementView,
                    cacheNum, clearCache, deleteAccount, privacy, profile, titleSep,
                    binding_titlebar, verNum, verUpdate);
        }
        // Example: with every view present except ver_update, id holds R.id.ver_update here, and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
