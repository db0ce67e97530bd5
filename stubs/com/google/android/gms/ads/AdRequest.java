/*
 * Stand-in for the ad service's AdRequest (Google Mobile Ads), which is not rebuilt here:
 * only the members this app calls. A request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
