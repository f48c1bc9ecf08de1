/*
 * Title and summary for one settings row; this constructor always leaves clickListener null.
 */
package com.xh.hotme.record.setting;

import android.view.View;

public class SettingItem {
    public final String title;
    public final String summary;
    public final View.OnClickListener clickListener;

    public SettingItem(String title, String summary) {
        this.title = title;
        this.summary = summary;
        this.clickListener = null;
    }
}
