/*
 * Binds the views of the activity_setmeal_record_details layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root to bind directly. bind resolves each required child by its
 * resource id in a fixed order and only then calls the private constructor, so an instance exists
 * only when every view was found. The first absent id ends the process with a NullPointerException
 * that names that id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Holds a ConstraintLayout root, three ImageView children and seventeen TextView children; every
 * reference is set once in the constructor and never reassigned.
 */
public final class ActivitySetmealRecordDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivViewbg;

    @NonNull
    public final ImageView ivViewbg2;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressLeft;

    @NonNull
    public final TextView tvAddressType;

    @NonNull
    public final TextView tvAddressTypeLeft;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvHomeLeft;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameLeft;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLeft;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopName;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeLeft;

    @NonNull
    public final TextView tvVisiting;

    @NonNull
    public final TextView tvVisitingLeft;

    /**
     * Private, so bind is the only way to build an instance; it stores the views without checking
     * them and relies on bind to have rejected any null.
     */
    private ActivitySetmealRecordDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivViewbg, @NonNull ImageView ivViewbg2, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressLeft, @NonNull TextView tvAddressType,
            @NonNull TextView tvAddressTypeLeft, @NonNull TextView tvHome, @NonNull TextView tvHomeLeft,
            @NonNull TextView tvName, @NonNull TextView tvNameLeft, @NonNull TextView tvNumber,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle,
            @NonNull TextView tvTopName, @NonNull TextView tvType, @NonNull TextView tvTypeLeft,
            @NonNull TextView tvVisiting, @NonNull TextView tvVisitingLeft) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivViewbg = ivViewbg;
        this.ivViewbg2 = ivViewbg2;
        this.tvAddress = tvAddress;
        this.tvAddressLeft = tvAddressLeft;
        this.tvAddressType = tvAddressType;
        this.tvAddressTypeLeft = tvAddressTypeLeft;
        this.tvHome = tvHome;
        this.tvHomeLeft = tvHomeLeft;
        this.tvName = tvName;
        this.tvNameLeft = tvNameLeft;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTitle = tvTitle;
        this.tvTopName = tvTopName;
        this.tvType = tvType;
        this.tvTypeLeft = tvTypeLeft;
        this.tvVisiting = tvVisiting;
        this.tvVisitingLeft = tvVisitingLeft;
    }

    /**
     * Returns the root that bind received; even when inflate attached it to a parent, this is the
     * inflated root and not that parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout parameters declared on the XML root are not resolved against any
     * container and nothing is attached; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivitySetmealRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetmealRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than the parent,
        // which bind needs as its starting point; the parent, if any, only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_setmeal_record_details, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout: a root of another class passes all lookups but fails
     * with a ClassCastException at the constructor call.
     */
    @NonNull
    public static ActivitySetmealRecordDetailsBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, on the failure path, it still holds the id that was
        // just searched for.
        int id;
        // Any failed lookup breaks out to the error code after this block and skips the
        // constructor; reaching the end of the block means every view was found, and the method
        // returns from inside it.
        missingId: {
            id = R.id.iv_back;
            // The result takes the type of the local variable, so a view with this id but of an
            // incompatible class fails with a ClassCastException instead of taking the null path.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_viewbg;
            ImageView ivViewbg = ViewBindings.findChildViewById(rootView, id);
            if (ivViewbg == null) {
                break missingId;
            }

            id = R.id.iv_viewbg2;
            ImageView ivViewbg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivViewbg2 == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_left;
            TextView tvAddressLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressLeft == null) {
                break missingId;
            }

            id = R.id.tv_address_type;
            TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressType == null) {
                break missingId;
            }

            id = R.id.tv_address_type_left;
            TextView tvAddressTypeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTypeLeft == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_home_left;
            TextView tvHomeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeLeft == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_left;
            TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLeft == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_left;
            TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLeft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_name;
            TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
            if (tvTopName == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_left;
            TextView tvTypeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeLeft == null) {
                break missingId;
            }

            id = R.id.tv_visiting;
            TextView tvVisiting = ViewBindings.findChildViewById(rootView, id);
            if (tvVisiting == null) {
                break missingId;
            }

            id = R.id.tv_visiting_left;
            TextView tvVisitingLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitingLeft == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeeded, so every argument is non-null, as
            // the @NonNull fields require.
            return new ActivitySetmealRecordDetailsBinding((ConstraintLayout) rootView, ivBack,
                    ivViewbg, ivViewbg2, tvAddress, tvAddressLeft, tvAddressType, tvAddressTypeLeft,
                    tvHome, tvHomeLeft, tvName, tvNameLeft, tvNumber, tvTime, tvTimeLeft, tvTitle,
                    tvTopName, tvType, tvTypeLeft, tvVisiting, tvVisitingLeft);
        }
        // Example: if tv_title is absent but the fourteen ids before it were found, id still holds
        // R.id.tv_title, so the message names tv_title; only the first missing id in the order
        // above is reported, even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry form, so the message ends with a
        // name such as id/tv_title prefixed by its package.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
