/*
 * Picks the app's first screen from two saved flags: privacy consent, then first launch. initData
 * shows the consent dialog until consent is stored, and its agree button stores consent and moves
 * on to showGuideOnFirstLaunch. That method builds one guide page and one indicator point per
 * image and hides the splash. The guide's start button clears the first-launch flag and shows the
 * splash. There, either button records the access model in Constants, opens MainActivity and
 * closes this screen.
 */
package com.xh.hotme;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivitySplashBinding;
import com.xh.hotme.databinding.PrivacyDialogBinding;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.me.setting.SimpleWebActivity;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher. Asks for privacy consent until it is given, shows the guide on the first launch,
 * then the splash with the two ways to reach the camera: btnLocal (over Bluetooth) and btnNetwork
 * (remote), either of which opens MainActivity.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * The tree holds no separate guide images, so the splash image is the one guide page.
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.splash};

    @Override
    protected void initView() {
        // The guide starts hidden and only showGuideOnFirstLaunch reveals it, so later launches
        // keep the splash as it is.
        viewBinding.guideView.setVisibility(View.GONE);
        viewBinding.btnLocal.setOnClickListener(v -> enter(0));
        viewBinding.btnNetwork.setOnClickListener(v -> enter(1));
        viewBinding.guideIbStart.setOnClickListener(v -> {
            // The flag is cleared only here, so a user who leaves during the guide sees it again
            // on the next launch.
            PrefsUtil.getInstance().setFirstLaunch(false);
            viewBinding.guideView.setVisibility(View.GONE);
            viewBinding.splashLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void initData() {
        // Without stored consent nothing else runs until the dialog's agree button is pressed.
        if (PrefsUtil.getInstance().isPrivacyContent()) {
            showGuideOnFirstLaunch();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialogBinding binding = PrivacyDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, R.style.hotme_custom_dialog);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps cannot close the dialog; only agree or exit do.
        dialog.setCancelable(false);
        binding.title.setText(R.string.privacy_agreement_dialog_title);
        // The consent text is HTML from a string resource, loaded with no base URL.
        binding.web.loadDataWithBaseURL(null, getString(R.string.info_agree_user_proxy_and_privacy_agreement),
                "text/html", "utf-8", null);
        binding.userAgreement.setOnClickListener(v -> SimpleWebActivity.launch(this,
                getString(R.string.user_proxy), "https://service.example/api/app/userproxy/default"));
        binding.privacyAgreement.setOnClickListener(v -> SimpleWebActivity.launch(this,
                getString(R.string.user_agreement), "https://service.example/api/app/private/default"));
        binding.ok.setText(R.string.privacy_agreement_dialog_btn_agree);
        binding.ok.setOnClickListener(v -> {
            // Consent is saved before the guide shows, so it is not asked for again even if the
            // guide is abandoned.
            PrefsUtil.getInstance().setPrivacyContent(this, true);
            dialog.dismiss();
            showGuideOnFirstLaunch();
        });
        // Without consent the app does not start.
        binding.cancel.setText(R.string.privacy_agreement_dialog_btn_exit_app);
        binding.cancel.setOnClickListener(v -> {
            dialog.dismiss();
            // Exit closes the splash without saving consent, so the dialog returns on the next
            // launch.
            finish();
        });
        dialog.show();
    }

    private void showGuideOnFirstLaunch() {
        // On later launches this returns without touching the views.
        if (!PrefsUtil.getInstance().isFirstLaunch()) {
            return;
        }
        List<View> pages = new ArrayList<>();
        // Each point is an 8 dp square with half its size as margin on each side, so neighbouring
        // points sit 8 dp apart.
        int pointSize = DensityUtil.dip2px(8);
        for (int image : GUIDE_IMAGES) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(image);
            pages.add(page);
            View point = new View(this);
            point.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pointSize, pointSize);
            lp.setMargins(pointSize / 2, 0, pointSize / 2, 0);
            // One point is added per page, so the point count matches GUIDE_IMAGES.length, which
            // selectGuidePage relies on.
            viewBinding.llGuidePoint.addView(point, lp);
        }
        GuidePageAdapter adapter = new GuidePageAdapter();
        adapter.pages = pages;
        viewBinding.guideVp.setAdapter(adapter);
        viewBinding.guideVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectGuidePage(position);
            }
        });
        // ViewPager does not report the first page when the adapter is set, so page 0 is selected
        // by hand.
        selectGuidePage(0);
        viewBinding.splashLayout.setVisibility(View.GONE);
        viewBinding.guideView.setVisibility(View.VISIBLE);
    }

    /**
     * The current page's point is opaque, the others faded; the start button shows on the last
     * page only.
     */
    private void selectGuidePage(int position) {
        for (int i = 0; i < viewBinding.llGuidePoint.getChildCount(); i++) {
            // Points beyond position just stay faded, so an out-of-range position fades them all.
            viewBinding.llGuidePoint.getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
        // With one image, page 0 is already the last, so the start button shows at once.
        viewBinding.guideIbStart.setVisibility(position == GUIDE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * @param accessModel Constants.ACCESS_MODEL: 0 local over Bluetooth, 1 network (remote)
     */
    private void enter(int accessModel) {
        // Set before MainActivity starts. BaseActivity's disconnect dialog and toast branch on
        // this value.
        Constants.ACCESS_MODEL = accessModel;
        MainActivity.start(this);
        // Finishing the splash keeps back navigation from MainActivity from returning here.
        finish();
    }
}
