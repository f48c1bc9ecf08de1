/*
 * Binds the activity_simple_web layout, a LinearLayout root holding an included header and a
 * WebView, to final fields. The inflate overloads end in bind, which first resolves the header
 * include and wraps it in CommonIncludeHeaderBinding, then finds the WebView. It constructs the
 * holder only when both exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivitySimpleWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonIncludeHeaderBinding title;

    @NonNull
    public final WebView web;

    private ActivitySimpleWebBinding(@NonNull LinearLayout rootView,
            @NonNull CommonIncludeHeaderBinding title, @NonNull WebView web) {
        this.rootView = rootView;
        this.title = title;
        this.web = web;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root for bind; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_simple_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            // If R.id.title is absent, id still names it, so the error reports title and the
            // WebView lookup is never reached.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            CommonIncludeHeaderBinding binding_title = CommonIncludeHeaderBinding.bind(title);

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            return new ActivitySimpleWebBinding((LinearLayout) rootView, binding_title, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
