package com.zalvitra;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lanvotor.utils.AdUtils;
import com.zalvitra.databinding.CcZalviTraActivityBinding;
import com.zalvitra.util.CallScreenPrefs;

/**
 * Entry of the colour call screen module; the hub starts it with a ZalviTraConfigure that drives
 * its ads. It hosts the module's screens (home, then the preview of a call screen).
 */
public class ZalviTraActivity extends AppCompatActivity {
    private static final String EXTRA_CONFIGURE = "configure";

    public ZalviTraConfigure configure;

    public static void start(Context context, ZalviTraConfigure configure) {
        Intent intent = new Intent(context, ZalviTraActivity.class);
        intent.putExtra(EXTRA_CONFIGURE, configure);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallScreenPrefs.instance.init(this);
        ZalviTraApp.adsEnabled = AdUtils.canShowAds(this);
        CcZalviTraActivityBinding binding = CcZalviTraActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            configure = getIntent().getSerializableExtra(EXTRA_CONFIGURE, ZalviTraConfigure.class);
        } else {
            configure = (ZalviTraConfigure) getIntent().getSerializableExtra(EXTRA_CONFIGURE);
        }
        if (configure != null) {
            configure.loadBottom(this, binding.ccFourthLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (configure != null) {
            configure.showOnResume(true);
        }
    }

    /** Runs {@code next} after the module's interstitial (at once without a configuration). */
    public void showInterstitialAd(Runnable next) {
        if (configure != null) {
            configure.displayOne(next, false);
        } else {
            next.run();
        }
    }
}
