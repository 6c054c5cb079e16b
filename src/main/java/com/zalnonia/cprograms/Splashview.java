/*
 * Shows the splash layout for SPLASH_DURATION milliseconds while an interstitial loads. It then
 * finishes and, unless back was pressed, opens MainActivity and shows the ad. The back handler and
 * the delayed runnable share mIsBackButtonPressed.
 */
package com.zalnonia.cprograms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splashview extends Activity {

	private static final int SPLASH_DURATION = 4000;
	String TAG = "GCM Tutorial::Activity";
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashview);
		loadInterstitial();
		// The Handler is bound to the main looper, so run executes on the UI thread after 4000 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
				// finish runs in both cases; the flag only stops MainActivity from opening after
				// the user has already backed out.
				if (!mIsBackButtonPressed) {
					// Start your app main activity
					Intent i = new Intent(Splashview.this, MainActivity.class);
					startActivity(i);
					interstitial.show();
				}
			}
		}, SPLASH_DURATION);

	}

	private boolean mIsBackButtonPressed;

	@Override
	public void onBackPressed() {
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

	public void loadInterstitial(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});
	}
}
