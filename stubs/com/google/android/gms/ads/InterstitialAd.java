/*
 * Stand-in for the ad service's InterstitialAd (Google Mobile Ads), which is not rebuilt here:
 * only the members this app calls. No ad is ever loaded, so isLoaded() is false and each
 * screen's quit just closes the screen.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
