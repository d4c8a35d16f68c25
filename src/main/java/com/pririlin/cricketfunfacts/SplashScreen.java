/*
 * Start-up screen that plays splash animations while a SplashLoadTask loads data in the
 * background. The static allFacts, tagCounts and settingsList are stores shared across the process
 * and read by other screens; onCreate replaces allFacts and tagCounts with empty collections
 * before the task starts. If opening FactsDatabaseHelper fails, the crash dialog is shown and the
 * error kept in startupError, but the load task still starts. Orientation is requested as portrait
 * on configuration changes, and onDestroy cancels the task and drops its references.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashScreen extends SherlockFragmentActivity 
{
	//Splash Screen Image Declaration and their animations
	public static ArrayList allFacts = null;
	public static HashMap tagCounts = null;
	FactsDatabaseHelper factsDbHelper;
	ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage;
	Animation firstAnimation, secondAnimation, thirdAnimation, batAnimation, bellsAnimation1, bellsAnimation2, mainAnimation;
	/**
	 * Non-null only when creating the database helper failed in the latest onCreate.
	 */
	Exception startupError;
	public Context context;
	
	/**
	 * Read by SettingsActivity as two Settings entries; this class declares it but does not reset
	 * it.
	 */
	public static ArrayList settingsList = null;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Requests portrait again whenever the configuration changes.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	}

	/**
	 * Kept so that onDestroy can cancel the background load.
	 */
	protected SplashLoadTask loadTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = SplashScreen.this;
		
		getSupportActionBar().hide();
		startupError = null;
		if (CricketFunFacts.DEBUG) {
			Log.i("Splash Test",
					"******************** Starts **********************");
		}
		// New empty collections on each create, so data from an earlier run in the same process is
		// discarded before the load begins.
		allFacts = new ArrayList();
		tagCounts = new HashMap();
		setContentView(R.layout.splash);

		//Splash Screen Image Initialization
		firstImage = (ImageView) findViewById(R.id.imageView1);
		secondImage = (ImageView) findViewById(R.id.imageView2);
		thirdImage = (ImageView) findViewById(R.id.imageView3);
		fourthImage = (ImageView) findViewById(R.id.imageView4);
		fifthImage = (ImageView) findViewById(R.id.imageView5);
		seventhImage = (ImageView) findViewById(R.id.imageView7);
		sixthImage = (ImageView) findViewById(R.id.imageView6);

		batAnimation = AnimationUtils.loadAnimation(this, R.anim.bat);
		firstAnimation = AnimationUtils.loadAnimation(this, R.anim.st1);
		mainAnimation = AnimationUtils.loadAnimation(this, R.anim.animated);
		secondAnimation = AnimationUtils.loadAnimation(this, R.anim.st2);
		thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.st3);
		bellsAnimation1 = AnimationUtils.loadAnimation(this, R.anim.bells1);
		bellsAnimation2 = AnimationUtils.loadAnimation(this, R.anim.bells2);

		// Fill-after keeps each view at its final animated state rather than snapping back.
		mainAnimation.setFillAfter(true);
		batAnimation.setFillAfter(true);
		firstAnimation.setFillAfter(true);
		secondAnimation.setFillAfter(true);
		thirdAnimation.setFillAfter(true);
		bellsAnimation1.setFillAfter(true);
		bellsAnimation2.setFillAfter(true);
		// Only the first image starts here; the other six loaded animations are not started in
		// this method.
		firstImage.startAnimation(mainAnimation);

		// Register a animationListener for mainAnimation
		mainAnimation.setAnimationListener(new SplashAnimationListener(SplashScreen.this));
		
		Log.v("TEST", " tick");
		try {
			factsDbHelper = new FactsDatabaseHelper(SplashScreen.this);
		} catch (Exception e) {
			startupError = e;
			CrashReporter report=new CrashReporter(context, e);
			report.showCrashDialog();
			
			if (CricketFunFacts.DEBUG) {
				Log.i("Log second: ", "As follows");
				e.printStackTrace();
			}
		}

		if (CricketFunFacts.DEBUG) {
			Log.i("Splash Test",
					"******************** AsyncTask Called **********************");
		}
		// The task gets this activity both through its constructor and as the execute argument.
		loadTask = new SplashLoadTask(SplashScreen.this);
		loadTask.execute(SplashScreen.this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (CricketFunFacts.DEBUG) {
			Log.i("onDestroy()", "I am in onDestroy() of SplashScreen");
		}

		if (loadTask != null) {
			// Passing true interrupts background work that is already running as well as
			// cancelling it.
			loadTask.cancel(true);
			loadTask = null;
		}

		if (factsDbHelper != null) {
			factsDbHelper = null;
		}
		
		if(context != null)
			context = null;

		if (firstAnimation != null)
			firstAnimation = null;
		if (secondAnimation != null)
			secondAnimation = null;
		if (thirdAnimation != null)
			thirdAnimation = null;
		if (batAnimation != null)
			batAnimation = null;
		if (bellsAnimation1 != null)
			bellsAnimation1 = null;
		if (bellsAnimation2 != null)
			bellsAnimation2 = null;
		if (mainAnimation != null)
			mainAnimation = null;
		if (thirdImage != null)
			thirdImage = null;
		if (fourthImage != null)
			fourthImage = null;
		if (fifthImage != null)
			fifthImage = null;
		if (sixthImage != null)
			sixthImage = null;
		if (seventhImage != null)
			seventhImage = null;
		if (firstImage != null)
			firstImage = null;
		if (secondImage != null)
			secondImage = null;
	}


}
