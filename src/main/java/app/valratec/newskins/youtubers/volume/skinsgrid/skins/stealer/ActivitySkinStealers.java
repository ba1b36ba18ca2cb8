/*
 * Shows one skin chosen by the static skinIndex: onCreate goes fullscreen, inflates the layout,
 * sets the skin name, loads a banner and an interstitial ad, and hands off to the base class to
 * set up the 3D view and buttons. Leaving the screen with back shows the interstitial if it has
 * finished loading.
 */
package app.valratec.newskins.youtubers.volume.skinsgrid.skins.stealer;

import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;

import app.valratec.newskins.youtubers.R;
import app.valratec.newskins.youtubers.YoutuberSkins;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivitySkinStealers extends SkinStealerBaseActivity {

	// Interstitial Ad
	private InterstitialAd interstitialAd;

	/**
	 * Static, so it is set before this activity starts and read by the base class to pick the
	 * drawable and name; it indexes the YoutuberSkins arrays.
	 */
	public static int skinIndex = 0;
	// Ad
	private AdView adView;

	private InterstitialAd createInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
			}
		});
		return interstitialAd;
	}

	private void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();

			// A shown interstitial can't be shown again, so a fresh one is created and requested
			// right away.
			loadInterstitialAd();
		}
	}

	private void loadInterstitialAd() {
		interstitialAd = createInterstitialAd();
		loadAdRequest();
	}

	private void allowNetworkOnMainThread() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}

	private void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		showInterstitialAd();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception here is swallowed, leaving a partly built screen.
		try {

			loadInterstitialAd();

			// setupFullscreen requests a window feature, which has to happen before
			// setContentView.
			setupFullscreen();
			setContentView(R.layout.skin_stealer);

			TextView nameTv = (TextView) findViewById(R.id.textView);
			nameTv.setText(YoutuberSkins.skinNames[skinIndex]);

			// Get ref to ad view
			adView = (AdView) findViewById(R.id.adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			allowNetworkOnMainThread();

			layoutSkinViews();
			setupSaveButton(this);
			setupFavouriteButton(this);
			setupMoreButton(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		// super.onResume runs the base class's onResume, which resumes the GL view and loads the
		// skin.
		super.onResume();
	}
}
