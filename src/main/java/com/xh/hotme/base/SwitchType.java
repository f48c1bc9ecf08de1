/*
 * Three plain constants with no fields or methods; their declaration order fixes their ordinals.
 */
package com.xh.hotme.base;

/**
 * How a BaseFragment is switched in and out of view, which decides where its visibility
 * callbacks come from: hide/show, attach/detach, or a ViewPager's user-visible hint.
 */
public enum SwitchType {
    SHOW_HIDE,
    ATTACH_DETACH,
    VIEW_PAGER
}
