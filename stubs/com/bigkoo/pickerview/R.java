// Stand-in for the resources of Android-PickerView (com.bigkoo.pickerview, not served): the one
// style the app names, which the app's own res defines.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = com.xh.hotme.R.style.picker_view_slide_anim;
    }
}
