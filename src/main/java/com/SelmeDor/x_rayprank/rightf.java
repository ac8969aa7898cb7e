/*
 * Shows another scanner screen with its own layout: it requests a banner ad, loops the scanner
 * sound and moves an image down and up without stopping. The player is paused when the screen is
 * hidden but not finishing, started again in onRestart and released in onDestroy. Pressing Back
 * opens the activity right and closes this one.
 */
package com.SelmeDor.x_rayprank;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class rightf extends AppCompatActivity {

	MediaPlayer mp;
	private ImageView mScanner;
	private Animation mAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rightf);
		
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		mp = MediaPlayer.create(rightf.this,
				R.raw.scanner);
		mp.start();
		// The sound keeps looping while the screen shows, until Back is pressed.
		mp.setLooping(true);
		mScanner = findViewById(R.id.scanmer);
		// Each leg of the sweep moves 500 px in 10 s.
		mAnimation = new TranslateAnimation(0, 0, 0, 500);
		mAnimation.setDuration(10000);
		mAnimation.setFillAfter(true);
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.REVERSE);
		mScanner.setAnimation(mAnimation);
		mScanner.setVisibility(View.VISIBLE);
	}

	protected void onRestart() {
		super.onRestart();
		mp.start();
	}

	protected void onStop() {
		super.onStop();
		// The pause is skipped while finishing, which leaves teardown to onDestroy. Otherwise the
		// paused player resumes where it left off.
		if (!isFinishing()) mp.pause();
	}

	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}

	public void onBackPressed() {
		mp.stop();
		mp.release();
		Intent i = new Intent(rightf.this, right.class);
		startActivity(i);
		finish();

	}
}
