package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The sections' and launches' door to the ads.
 */
public final class AdManager {
	private static final AdNetworkManager networkManager = new AdNetworkManager();

	/**
	 * Shows a banner of the picked network in the container, unless ads are disabled.
	 */
	public static void setupAds(Activity activity, LinearLayout container, AdPosition position) {
		if(AdConfigFlags.isAdsDisabled()) {
			return;
		}
		BannerPresenter presenter = networkManager.pickRandomNetwork();
		if(presenter != null) {
			presenter.show(activity, container, position);
		}
	}

	public static void onStart(Activity activity) {
		AdNetworkManager.onActivityStart(activity);
	}

	public static void onResume(Activity activity) {
		AdNetworkManager.onActivityResume(activity);
	}

	public static void onPause(Activity activity) {
		AdNetworkManager.onActivityPause(activity);
	}

	public static void onStop(Activity activity) {
		AdNetworkManager.onActivityStop();
	}

	public static void onDestroy(Activity activity) {
		AdNetworkManager.onActivityDestroy();
	}

	public static void onBackPressed(Activity activity) {
		AdNetworkManager.onBackPressed();
	}

	public static void beforeLaunch() {
		AdNetworkManager.resetCutOffs();
	}

	/**
	 * Offers the launch to each interstitial in turn; the first that shows runs the starter when
	 * closed, and with none shown it runs at once.
	 */
	public static void launch(Activity from, ActivityStarter starter) {
		InterstitialProvider[] providers = {
				new AdMobInterstitialProvider(0, "AdMob"),
				new FacebookInterstitialProvider(1, "Facebook")
		};
		for(InterstitialProvider provider : providers) {
			if(provider.createHelper().show(from, starter)) {
				return;
			}
		}
		starter.run();
	}
}
