/*
 * Builds and loads interstitial, banner and rewarded ads that all share one AdRequestWrapper,
 * which the constructor creates from the ad unit id. Each load method builds its ad object from
 * the context, the shared wrapper, the callback holder, the inherited d and the given listener. It
 * then wraps the ad's load call in a Runnable handed to k_2.a. When an interstitial or rewarded ad
 * reports it has loaded, it is put into b under the callback holder's ad id. Banner loads pass no
 * callback, so they never reach b. The constructor must run first because it creates the wrapper
 * and assigns the AdListener to a.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;

import scarconfig.AdUnitConfig;
import scarcallbacks.AdLoadCallbackHolder;
import scarcallbacks.AdLoadedCallback;
import scarrequests.AdRequestWrapper;
import scarads.ScarBannerAd;
import scarads.ScarInterstitialAd;
import scarads.ScarRewardedAd;
import scarlisteners.AdListener;

public class ScarAdAdapter extends j_2 implements e_2 {

    /**
     * One wrapper per adapter, built from the ad unit id; every ad created below receives this
     * same instance.
     */
    private AdRequestWrapper adWrapper;

    public ScarAdAdapter(c_2 adapterCallback, String adUnitId) {
        super(adapterCallback);
        this.adWrapper = new AdRequestWrapper(new AdUnitConfig(adUnitId));
        // Runs after adWrapper is assigned, so the listener gets the wrapper and not null.
        this.a = new AdListener(adWrapper);
    }

    @Override
    public void d(Context context, final AdLoadCallbackHolder callbackHolder, g_2 interstitialListener) {
        final ScarInterstitialAd interstitialAd = new ScarInterstitialAd(context, adWrapper, callbackHolder, d,
                interstitialListener);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                interstitialAd.load(new AdLoadedCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Only reached after a successful load, so b holds only interstitials that
                        // finished loading, keyed by ad id; a second load with the same id
                        // replaces the earlier entry.
                        b.put(callbackHolder.getAdId(), interstitialAd);
                    }
                });
            }
        });
    }

    @Override
    public void f(Context context, RelativeLayout bannerView,
                  final AdLoadCallbackHolder callbackHolder,
                  int width, int height,
                  f_2 bannerListener) {
        final ScarBannerAd bannerAd = new ScarBannerAd(context, bannerView, adWrapper,
                callbackHolder, width, height, d, bannerListener);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                // A null loaded callback means a banner is never put into b.
                bannerAd.load(null);
            }
        });
    }

    @Override
    public void g(Context context, final AdLoadCallbackHolder callbackHolder, h_2 rewardedListener) {
        final ScarRewardedAd rewardedAd = new ScarRewardedAd(context, adWrapper, callbackHolder,
                d, rewardedListener);

        k_2.a(new Runnable() {
            @Override
            public void run() {
                rewardedAd.load(new AdLoadedCallback() {
                    @Override
                    public void onAdLoaded() {
                        // As with interstitials, the rewarded ad enters b only once loaded, under
                        // the holder's ad id.
                        b.put(callbackHolder.getAdId(), rewardedAd);
                    }
                });
            }
        });
    }
}
