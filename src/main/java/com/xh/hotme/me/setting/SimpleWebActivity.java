/*
 * Shows one web page with a given title: launch puts "title" and "url" extras into the Intent,
 * initView reads them into static fields, sets the title bar and loads the URL in the WebView. The
 * back button finishes the activity.
 */
package com.xh.hotme.me.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.databinding.ActivitySimpleWebBinding;

public class SimpleWebActivity extends BaseActivity<ActivitySimpleWebBinding> {

    /**
     * Static, so every instance shares them; each initView overwrites both, and a null Intent
     * keeps the previous page's values.
     */
    public static String pageTitle = "", pageUrl = "";

    public static void launch(Context context, String title, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if(getIntent() != null) {
            pageTitle = getIntent().getStringExtra("title");
            pageUrl = getIntent().getStringExtra("url");
        }

        TitleBarHelper.initTitle(viewBinding.title,
                pageTitle, this::onBackClicked);

        // Sets UTF-8 as the default text encoding.
        viewBinding.web.getSettings().setDefaultTextEncodingName("utf-8");
        viewBinding.web.loadUrl(pageUrl);
    }

    @Override
    public void initData() {
    }

    private void onBackClicked(View view){
        finish();
    }
}
