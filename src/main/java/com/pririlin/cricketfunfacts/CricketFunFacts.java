/*
 * Runs the main screen: a ViewPager pages through one of three fact lists held in static fields
 * (all facts, search results and favorites), with a left menu of categories and an optional right
 * slider. onCreate must set the static settings and versionName before showPage builds the first
 * pages, because each page reads them. Results for request codes 0 (search) and 1 come back
 * through onActivityResult, which picks the list and page to show. The options menu stars and
 * unstars facts, toggles the looping background sound and shares the current fact. onStart and
 * onStop keep the tracker's count of active activities, and onDestroy clears the shared static
 * data.
 */
package com.pririlin.cricketfunfacts;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.NotTrackingActivityStartTask;
import com.google.analytics.tracking.android.Tracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

@SuppressLint("NewApi")
public class CricketFunFacts extends SlidingMenuActivity{
	
	final Context context = this;
	/**
	 * searchResults is the list paged in mode 2, and favoriteFacts, refilled by collectFavorites,
	 * is the list paged in mode 3.
	 */
	public static List favoriteFacts = null,searchResults = null;
	/**
	 * Read by every fact page while it builds its markup, so it must be set before the pager
	 * creates pages.
	 */
	public static Settings settings = null;
	CricketFunFacts$MyAdapter pagerAdapter;
	ViewPager pager;
	public static final Boolean DEBUG = false;
	public FactsDatabaseHelper favoritesStore = null;
	/**
	 * Set from the package info in onCreate and compared as a decimal number with the vote
	 * threshold, both here and in each page.
	 */
	static String versionName = null;
	/**
	 * soundEnabled decides whether onResume restarts the player; soundOn below picks which of the
	 * two sound items the menu shows.
	 */
	public static Boolean soundEnabled;
	/**
	 * favoriteVisible mirrors the current fact's starred flag: true shows the add item, which
	 * unstars the fact, and false shows the remove item, which stars it.
	 */
	private Boolean favoriteVisible = true, soundOn = true;
	/**
	 * Chooses the add item's branch: when true, unstarring also rebuilds the favorites list and
	 * pages through it.
	 */
	Boolean inFavoritesView = false;
	ListView favListView = null,menuListView = null;
	TextView pathText = null;
	/**
	 * pathBuffer holds the navigation trail text; shareBuffer is emptied and refilled each time
	 * onCreateOptionsMenu runs.
	 */
	StringBuffer pathBuffer = new StringBuffer(), shareBuffer = new StringBuffer();
	/**
	 * The class name, passed to the right slider adapter on each configure call.
	 */
	final String tag = getClass().getName();
	FactsListAdapter menuAdapter = null;
	RightSliderAdapter sideAdapter = null;
	CategoryLoader menuDataSource = null;
	MediaPlayer player = null;
	View menuFrame = null;
	Boolean restartFlag=false;
	private AdView adView;
	/**
	 * Static so the static favorite helpers can send events; set in onCreate, so those helpers
	 * need onCreate to have run.
	 */
	static Tracker tracker;
	

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_pager);
		if(DEBUG)
			Log.i(getClass().getSimpleName(),"**************** CricketFunFacts started *****************");
		// Registers this activity before the tracker is read; if the context is still null, onCreate
		// stops with IllegalStateException instead of going on without a tracker.
		EasyTracker.getInstance().setContext(this);
        if(EasyTracker.getInstance().context == null)
            throw new IllegalStateException ("You must call EasyTracker.getInstance().setContext(context) or startActivity(activity) before calling getTracker()");
        tracker = EasyTracker.getInstance().tracker;
		tracker.sendEvent("OnCreate:CricketFunFacts", "OnCreate", "OnCreate", 0L);
		// A new empty favorites list on each create; collectFavorites fills it later.
		favoriteFacts = new ArrayList();
		Intent intent = this.getIntent();
		try{
			// On failure a crash dialog is shown and onCreate carries on.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			favoritesStore = new FactsDatabaseHelper(this);
		}
		catch(Exception e){
			CrashReporter reporter = new CrashReporter(this, e);
			reporter.showCrashDialog();
			if(DEBUG) e.printStackTrace();
		}
		/*
		 * Pick the active user Settings
		 */
		if(((Settings) SplashScreen.settingsList.get(0)).getCurrent()==true)
			settings = (Settings) SplashScreen.settingsList.get(0);
		else if(((Settings) SplashScreen.settingsList.get(1)).getCurrent()==true)
			settings = (Settings) SplashScreen.settingsList.get(1);
		if(DEBUG)
			Log.i("Settings", "Settings.rightSlider: " + settings.getRightSliding());
		// settings was picked just above: index 1 is read only when index 0 is not current, and
		// with neither current it keeps its earlier value, which this line then reads.
		soundEnabled = settings.getSoundOn();
		// Music Player
		player = MediaPlayer.create(this, R.raw.sound);
		// The player loops at full volume and starts only when sound is on; otherwise soundOn is
		// cleared so the menu shows the off state.
		player.setLooping(true);
		player.setVolume(1, 1);
		if(soundEnabled)
			player.start();
		else
			soundOn = false;
		/* Show the tool tip screen if it is enabled in the settings */
		if(settings.getToolTipEnabled()){
			// The tool tip screen opens on top of this one.
			Intent intent_for_toop_tip = new Intent(this, ShowToolTip.class);
			startActivity(intent_for_toop_tip);
		}
		// Under the same version test the pages fetch vote counts while they are being built; the
		// permit-all policy lifts StrictMode's checks on this thread.
		if(Double.parseDouble(versionName) >= Double.parseDouble(getResources().getString(R.string.VOTE_AND_IMAGE_DISPLAY))){
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		        StrictMode.setThreadPolicy(policy);
			}
		}
		this.handleSearchIntent(intent);
		// Hides the status bar for this window.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(getResources().getDrawable(R.drawable.ic_stumps));
		actionBar.setTitle(getResources().getString(R.string.view_all_txt));
		actionBar.setDisplayShowTitleEnabled(false);
		// Adapter and pager must exist before showPage(1) below. That call also needs settings and
		// versionName set, because the pages read them, and a non-empty allFacts.
		pagerAdapter  = new CricketFunFacts$MyAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.pager_linearLayout);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		linearLayout.addView(adView);
		String AdMobDeviceId = "INSERT_YOUR_HASHED_DEVICE_ID_HERE";
		AdRequest.Builder adBuilder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		AdRequest adRequest = adBuilder.addTestDevice(AdMobDeviceId).build();
		adView.loadAd(adRequest);
		menuAdapter = new FactsListAdapter(context);
		sideAdapter = new RightSliderAdapter(context);
		menuDataSource = new CategoryLoader(context);
		pathText = (TextView) this.findViewById(R.id.path);
		// The home_btn case compares this label with home_prefix plus view_all_txt, so the home
		// label must stay exactly that; fromHtml strips the <b> tags.
		pathText.setText(Html.fromHtml("<b>"+getResources().getString(R.string.home_prefix)+getResources().getString(R.string.view_all_txt)+"</b>"));
		this.pathBuffer.setLength(0);
		this.pathBuffer.append(getResources().getString(R.string.view_all_txt)+" >> ");
		/*
		 * Show main list by default
		 */
		showPage(1);
		/*
		 * Initialize right slider List View
		 */
		menuFrame = ((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_frame_two, null, true);
		favListView = (ListView)menuFrame.findViewById(R.id.list);
		/*
		 * Initialize Menu List View
		 */
		View menuFragment = ((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_frame, null, true);
		menuListView = (ListView) menuFragment.findViewById(R.id.list);
		/*
		 * Initialize the menu with category list from CategoryLoader.loadItems()
		 */
		updateMenuAdapter();
		/*
		 * Initialize the right slider menu if it is enabled
		 */
		if(settings.getRightSliding())
			this.showSideMenu(SplashScreen.allFacts,true);
		/*
		 * Attach the menu frame
		 */
		slidingHelper.slidingMenu.setMenu(menuFragment);
		// showSideMenu above needs menuFrame and favListView, so it must stay after their
		// inflation.
		slidingHelper.slidingMenu.setBehindCanvasTransformer(new BehindCanvasTransformer(this));
		// The listeners are attached last, once the views and adapters they act on exist.
		menuListView.setOnItemClickListener(new FactsMenuClickListener(this));
		favListView.setOnItemClickListener(new PagerItemClickListener(this));
		pager.setOnPageChangeListener(new PageChangeListener(this));
		if(DEBUG)
			Log.i(this.getClass().getSimpleName(),"**************** CricketFunFacts Loaded ****************");
	}



	private void handleSearchIntent(Intent intent) {
		// Only ACTION_SEARCH intents act. The content view is disabled until onActivityResult
		// enables it again, the query is saved for recent suggestions, and SearchActivity is
		// started with request code 0.
		if(Intent.ACTION_SEARCH.equals(intent.getAction())){
			this.getWindow().getDecorView().findViewById(android.R.id.content).setEnabled(false);
			String query =  intent.getStringExtra(SearchManager.QUERY);
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, SuggestionProvider.authority, SuggestionProvider.DATABASE_MODE_QUERIES);
			suggestions.saveRecentQuery(query, null);
			Intent searchIntent = new Intent(this, SearchActivity.class);
			searchIntent.putExtra(SearchManager.QUERY, query);
			this.startActivityForResult(searchIntent, 0);
		}
	}
	
	@Override
	public boolean onSearchRequested() {
		// The bundle goes to the search as app data; returning true tells the framework the search
		// was handled.
		Bundle appDataBundle = new Bundle();
		appDataBundle.putString("extra", "exttra info");
		startSearch(null, false, appDataBundle, false);
		return true;	
	}

	// Starts tracking this activity and sends its view to the tracker
	@Override
	public void onStart() {
        super.onStart();
        EasyTracker easyTracker = EasyTracker.getInstance();
        easyTracker.setContext(this);
        if(easyTracker.isEnabled){
        	easyTracker.clearExistingTimer();
        	// A new session starts only on a start out of the foreground with no activity active,
        	// and then only when the timeout is 0 or more than the timeout has passed since the last
        	// stop. With a stop at 10000 and a timeout of 30000, 45000 qualifies and 35000 does not.
        	// A negative timeout never qualifies.
        	if(!easyTracker.isInForeground && easyTracker.activitiesActive == 0 && (easyTracker.sessionTimeout != 0L && (easyTracker.sessionTimeout <= 0L || easyTracker.clock.currentTimeMillis() <= easyTracker.lastOnStopTime + easyTracker.sessionTimeout) ? 0 : 1) != 0){
        		easyTracker.tracker.startNewSession();
        	}
        	// Counted after the session test, so the first activity to start sees a count of 0.
        	easyTracker.isInForeground = true;
        	easyTracker.activitiesActive++;
        	if(easyTracker.isAutoActivityTracking){
        		Tracker viewTracker = easyTracker.tracker;
        		String canonicalName = getClass().getCanonicalName();
        		String screenName;
        		// Screen names are cached by canonical class name, so screenNames is consulted once
        		// per class; a null from it falls back to the class name itself.
        		if(easyTracker.activityNameMap.containsKey(canonicalName)){
        			screenName = (String) easyTracker.activityNameMap.get(canonicalName);
        		}
        		else{
        			screenName = easyTracker.screenNames.getScreenName(canonicalName);
        			if(screenName == null)
        				screenName = canonicalName;
        			easyTracker.activityNameMap.put(canonicalName, screenName);
        		}
        		viewTracker.sendView(screenName);
        	}
        }
    }
	
	// Stops tracking this activity; when no activity is left, a timer ends the session
	@Override
	public void onStop() {
        super.onStop();
        EasyTracker easyTracker = EasyTracker.getInstance();
        easyTracker.setContext(this);
        if(easyTracker.isEnabled){
        	// Clamped so an extra stop cannot drive the count below 0 and skew the test of no
        	// activity active in onStart. The stop time is what onStart measures the timeout from.
        	easyTracker.activitiesActive--;
        	easyTracker.activitiesActive = Math.max(0, easyTracker.activitiesActive);
        	easyTracker.lastOnStopTime = easyTracker.clock.currentTimeMillis();
        	// Only when the last counted activity stops is the task scheduled, 1000 ms later on a
        	// new Timer thread.
        	if(easyTracker.activitiesActive == 0){
        		easyTracker.clearExistingTimer();
        		easyTracker.timerTask = new NotTrackingActivityStartTask(easyTracker);
        		easyTracker.timer = new Timer("waitForActivityStart");
        		easyTracker.timer.schedule(easyTracker.timerTask, 1000L);
        	}
        }
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent){
		super.onActivityResult(requestCode, resultCode, intent);
		// Enabled again for any request code, undoing the disable in handleSearchIntent.
		this.getWindow().getDecorView().findViewById(android.R.id.content).setEnabled(true);
		int pageToShow = 0;
		switch(requestCode){
			case 0://Search
				if(resultCode == RESULT_OK){
					// Zero-based page, 0 when the extra is missing.
					pageToShow = intent.getIntExtra("position", pageToShow);
					Boolean isAll = intent.getBooleanExtra("isHome", false);
					String query = intent.getStringExtra(SearchManager.QUERY);
					if(!isAll){
						if(settings.getRightSliding()){
							// searchResults must already hold the results; its size sizes the
							// right slider.
							sideAdapter.configure(2, searchResults.size(), tag);
							sideAdapter.notifyDataSetChanged();
							favListView.setAdapter(sideAdapter);
						}
						updateMenuAdapter();
						pathText.setText(Html.fromHtml("<b>"+getResources().getString(R.string.home_prefix)+"Search for '"+query+"' "+"</b>"));
						pathBuffer.setLength(0);
						// This break ends the case; the else path shows all facts and reaches the
						// break below.
						showPageAt(2, pageToShow);
						break;
					}
					else
						//go to view all
						this.showHome();
				}
				break;
			case 1:
				if(resultCode == RESULT_OK){
					Boolean isHome = intent.getBooleanExtra("isHome", false);
					Boolean clearFav = intent.getBooleanExtra("is_fav_clear", false);
					//refresh settings
					if(((Settings) SplashScreen.settingsList.get(0)).getCurrent()==true)
						settings = (Settings) SplashScreen.settingsList.get(0);
					else
						settings = (Settings) SplashScreen.settingsList.get(1);
					// Settings were read again just above, with index 1 taken whenever index 0 is
					// not current.
					int curPage = pager.getCurrentItem(); 
					// The list on screen becomes the mode 2 list, so showPageAt(2, curPage) below
					// shows the same facts at the same page, whichever mode was active.
					searchResults = pagerAdapter.facts; 
					if(isHome){
						if(settings.getRightSliding()){
						   this.showSideMenu(SplashScreen.allFacts, false);
						 }
						else
						   this.disableSideMenu();   
						this.showHome();
						break;
					}
					// In the favorites view a cleared favorites list sends the user home instead
					// of paging an empty list.
					if(inFavoritesView){
						if(clearFav)
							this.showHome();
						else{
							if(settings.getRightSliding()){
								this.showSideMenu(searchResults, false);
							}
							else
								this.disableSideMenu();
							showPageAt(2, curPage);
						}	
					}
					else{
						if(settings.getRightSliding()){
							this.showSideMenu(searchResults, false);
						}	
						else
								this.disableSideMenu();
						showPageAt(2, curPage);
					}
						updateMenuAdapter();
				}		
				break;
		}
	}

	// mode: 1 = all facts, 2 = search results, 3 = favorites
	public final void showPage(int mode){
		// Any other mode keeps the list already in the adapter.
		switch (mode) {
		case 1:
			pagerAdapter.setFacts(SplashScreen.allFacts);
			break;
		case 2:
			pagerAdapter.setFacts(searchResults);
			break;
		case 3:
			pagerAdapter.setFacts(favoriteFacts);
			break;
		default:
			break;
		}
		//Notify pager adapter of data change
		pagerAdapter.notifyDataSetChanged();
		// Setting the same adapter again makes the pager drop its pages and rebuild them from the
		// new list, starting at page 0. The favorite items then follow that page's starred flag;
		// an empty list throws at that lookup.
		pager.setAdapter(pagerAdapter);
		/*
		 * Enable side menu by default when changing the facts shown in the View Pager
		 */
		slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		/*
		 * Update the favorite menu items for the current fact
		 */
		refreshOptionsMenu(((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getStarred());
	}
	
	private void showPageAt(int mode, int screen){
		switch (mode) {
		case 1:
			pagerAdapter.setFacts(SplashScreen.allFacts);
			break;
		case 2:
			pagerAdapter.setFacts(searchResults);
			break;
		case 3:
			pagerAdapter.setFacts(favoriteFacts);
			break;	
		default:
			break;
		}
		pagerAdapter.notifyDataSetChanged();
		pager.setAdapter(pagerAdapter);
		// screen is zero-based, and the pager clamps values outside the list.
		pager.setCurrentItem(screen);
		// Only the first page turns on full-screen touch for the menu; other pages leave the touch
		// mode as it is.
		if(screen == 0)
			slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		this.refreshOptionsMenu(((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getStarred());
	}
	
	public static void resetFavorites(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		// Clears the starred flag in memory only; the favorites store is not updated here.
		for(Facts fact : (ArrayList<Facts>) SplashScreen.allFacts)
			if(fact.getStarred())
				fact.setStarred(false);
	}
	
	public static Boolean collectFavorites(){
		Boolean hasFavorites = false;
		// Refilled in allFacts order, so a caller that wants another order sorts afterwards, as
		// the add item does.
		if(!favoriteFacts.isEmpty())
			favoriteFacts.clear();
		for(Facts fact : (ArrayList<Facts>) SplashScreen.allFacts){
			if(fact.getStarred()){
				hasFavorites = true;
				favoriteFacts.add(fact);
			}	
		}
		return hasFavorites;
	}
	
	public static Boolean hasFavorites(){
		Boolean hasFavorites = false;
		// The same test as collectFavorites, but it leaves favoriteFacts alone and stops at the
		// first starred fact.
		for(Facts fact : (ArrayList<Facts>) SplashScreen.allFacts){
			if(fact.getStarred()){
				hasFavorites = true;
				break;
			}	
		}
		return hasFavorites;
	}
	
	/**
	 * sideAdapter is dropped here and only showSideMenu creates a new one, so no other path
	 * may use it while the slider is off.
	 */
	private void disableSideMenu(){
		slidingHelper.slidingMenu.setMode(0);
		slidingHelper.slidingMenu.setTouchModeAbove(2);
		this.sideAdapter = null;
	}
	
	private void updateMenuAdapter(){
		// Reloads the Main category items on each call, so the menu follows changes to the data.
		menuAdapter.setItems(menuDataSource.loadItems("Main"));
		menuAdapter.notifyDataSetChanged();
		menuListView.setAdapter(menuAdapter);
	}
	
	public final void refreshOptionsMenu(Boolean isVisible){
		if(DEBUG)
			Log.i("setBackgroundImage", "calling supportInvalidateOPtionMenu");
		// The two branches differ only in the flag. Invalidation rebuilds the menu, so
		// onCreateOptionsMenu renews the share text and onPrepareOptionsMenu applies
		// favoriteVisible.
		if(isVisible){
			favoriteVisible = true;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				invalidateOptionsMenu();
			}
			else
    			supportInvalidateOptionsMenu();
		}	
		else{
			favoriteVisible = false;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				invalidateOptionsMenu();
			}
			else
    			supportInvalidateOptionsMenu();
		}	
	}
	
	private void showSideMenu(List facts, Boolean isViewAll){
		slidingHelper.slidingMenu.setMode(2);
		slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		// Created again here after disableSideMenu dropped it.
		if(sideAdapter == null)
			sideAdapter = new RightSliderAdapter(context);
		// Configure mode 1 is for the full list and 2 for any other list; the count sizes the
		// slider.
		if(isViewAll){
			sideAdapter.configure(1, facts.size(), tag);
			sideAdapter.notifyDataSetChanged();
		}
		else{
			sideAdapter.configure(2, facts.size(), tag);
			sideAdapter.notifyDataSetChanged();
		}
		favListView.setAdapter(sideAdapter);
		// The slider frame is attached as the secondary menu only after its list has an adapter.
		slidingHelper.slidingMenu.setSecondaryMenu(menuFrame);
		slidingHelper.slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState){
	    super.onSaveInstanceState(savedInstanceState);
	    savedInstanceState.putBoolean("MyBoolean", true);
	    savedInstanceState.putDouble("myDouble", 1.9);
	    savedInstanceState.putInt("MyInt", 1);
	    savedInstanceState.putString("MyString", "Welcome back to Android");
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Static data is cleared, so it must be filled again before onCreate next runs, since
		// onCreate reads settingsList and allFacts.
		if(SplashScreen.allFacts!=null)
			SplashScreen.allFacts = null;
		if(SplashScreen.tagCounts!=null)
			SplashScreen.tagCounts = null;
		if(SplashScreen.settingsList!=null)
			SplashScreen.settingsList = null;
		if(favoritesStore!=null)
			favoritesStore = null;
		if(player!=null){
			player.release();
			player = null;
		}
		if(settings!=null)
			settings = null;
		if(favoriteFacts!=null)
			favoriteFacts = null;
		if(searchResults!=null)
			searchResults = null;
		if(menuListView!=null)
			menuListView = null;
		if(favListView!=null)
			favListView = null;
		if(pager!=null)
			pager = null;
		if(DEBUG)
			Log.i("onDestroy()","This is onDestroy menthod of cricketfunfacts");
		// Walks the pager's layout after super.onDestroy, while findViewById still reaches it.
		releaseViews(this.findViewById(R.id.pager_linearLayout));
		System.gc();
	}
	
	@Override
	protected void onNewIntent(Intent newIntent){
		// Stored so that onResume, which reads getIntent, sees the new extras.
		setIntent(newIntent);
		handleSearchIntent(newIntent);
	}

	@Override
	public void onBackPressed(){
		// super is not called, so Back shows the exit dialog instead of finishing; leaving depends
		// on the dialog's buttons.
		this.showExitDialog();
		if(DEBUG)
			System.out.println("Inside Method " + DebugUtils.currentMethodName());
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		if(DEBUG)
			System.out.println("Apps Status::OF");
	}

	@Override
	public void onRestart(){
		super.onRestart();
		if(DEBUG)
			System.out.println("Test:OnRestart");
	}

	/**
	 * Any dialog already under the shared fragment tag is removed before the new one is
	 * shown under the same tag. Mode 1 loads the help page.
	 */
	final void showHelpDialog(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.fragmentTag));
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        CricketFunFacts$MyDialogFragment newFragment = CricketFunFacts$MyDialogFragment.newInstance(1,context);
        newFragment.show(ft, getResources().getString(R.string.fragmentTag));
	}
	
	public final void showGotoDialog(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getResources().getString(R.string.goto_alert_title));
		alert.setMessage(getResources().getString(R.string.goto_alert_message));
		// Set an EditText view to get user input 
		final EditText input = new EditText(this);
		alert.setView(input);
		// The listener receives the input field along with the activity.
		alert.setPositiveButton(getResources().getString(R.string.goto_alert_positive_button), new GotoPageClickListener(this, input));
		alert.setNegativeButton(getResources().getString(R.string.goto_alert_negative_button), new IgnoreClickListener(this));
		alert.show();
	}

	final void showAboutDialog(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.fragmentTag));
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Mode 0 loads the about page under the same tag showHelpDialog uses, so either dialog
        // replaces the other.
        CricketFunFacts$MyDialogFragment newFragment = CricketFunFacts$MyDialogFragment.newInstance(0,context);
        newFragment.show(ft, getResources().getString(R.string.fragmentTag));
	}
		
	final void showExitDialog(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		new AlertDialog.Builder(this)
        .setTitle(getResources().getString(R.string.app_name)+" "+getResources().getString(R.string.app_ver))
        .setMessage(getResources().getString(R.string.exit_alert_message))
        .setPositiveButton(getResources().getString(R.string.alert_positive_button), new ExitClickListener(this))
        .setNegativeButton(getResources().getString(R.string.alert_negative_button), new CloseClickListener(this))
        .create()
        .show(); 
	}
	
	final void showRateDialog(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		new AlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.app_name)+" "+getResources().getString(R.string.app_ver))
            .setMessage(getResources().getString(R.string.rate_alert_message))
            .setPositiveButton(getResources().getString(R.string.rate_alert_positive_button), new RateYesListener(this))
            .setNegativeButton(getResources().getString(R.string.rate_alert_negative_button), new DismissClickListener(this))
            .create()
            .show();
	}
	/**
	 * Called first by most menu actions, so this dialog opens while the action they go on to
	 * perform is carried out.
	 */
	public final void showUpgradeDialog(){
		tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), DebugUtils.currentMethodName(), 0L);
		new AlertDialog.Builder(this)
        .setTitle(getResources().getString(R.string.app_name)+" "+getResources().getString(R.string.app_ver))
        .setMessage(getResources().getString(R.string.Upgrade_alert_message))
        .setPositiveButton(getResources().getString(R.string.Upgrade_alert_positive_button), new UpgradeYesListener(this))
        .setNegativeButton(getResources().getString(R.string.Upgrade_alert_negative_button), new NeutralClickListener(this))
        .create()
        .show();
	}
		
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	if(DEBUG)
    		Log.i("OnCreateOptionsMenu","I am in Creating Menu");
        getSupportMenuInflater().inflate(R.menu.activity_cricket_fun_facts, menu);
        if(DEBUG)
        	DebugUtils.logMemoryUsage("Called from cricketfunfacts");
        this.shareBuffer.setLength(0);
        // The share intent is fixed when the menu is built; the invalidation in refreshOptionsMenu
        // rebuilds it for the current page.
        ShareActionProvider shareActionProvider = (ShareActionProvider) menu.findItem(R.id.menu_item_share).getActionProvider();
        Intent actionInetent = new Intent(Intent.ACTION_SEND);
        actionInetent.setType(getResources().getString(R.string.text_type_plain));
        actionInetent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        // Breaks become newlines, as in the page's own share.
        shareBuffer.append("Amazing Cricket Fun Fact By Sample Studio - \n\n" + ((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFact().replaceAll("<br>", "\n"));
        actionInetent.putExtra(Intent.EXTRA_TEXT, "\n\n"+shareBuffer);
        shareActionProvider.setShareIntent(actionInetent);
		return true;
	}
		
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
    	super.onPrepareOptionsMenu(menu);
    	if(DEBUG)
    	   Log.i("onPrepareOptionsMenu","I am preparing menu");
        // add and remove are mutually exclusive, as are sound_on and sound_off; the search view is
        // collapsed whenever the menu is prepared.
        menu.findItem(R.id.add).setVisible(favoriteVisible);
    	menu.findItem(R.id.remove).setVisible(!favoriteVisible);
    	menu.findItem(R.id.menu_item_search).collapseActionView();
    	menu.findItem(R.id.sound_on).setVisible(soundOn);
    	menu.findItem(R.id.sound_off).setVisible(!soundOn);
    	return true;
	}
    
    /**
     * Every id gets the same unlicensed dialog, which cannot be cancelled, so the user must choose
     * buy or quit.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // We have only one dialog.
        return new AlertDialog.Builder(this)
            .setTitle(R.string.unlicensed_dialog_title)
            .setMessage(R.string.unlicensed_dialog_body)
            .setPositiveButton(R.string.buy_button, new BuyListener(this))
            .setCancelable(false)
            .setNegativeButton(R.string.quit_button, new QuitClickListener(this))
            .create();
    }
    
    public final void showNoFavoritesToast(){
    	Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_fav_toast_msg), Toast.LENGTH_SHORT);
		toast.show();	
    }
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item){
		if(DEBUG)
			Log.i("onOptionItemSelected", "I am onOptionItemSelected menu");	
		// Taken once per selection, so the store and the sort key in a case get the same time.
		final Date currentDate = Calendar.getInstance().getTime();
		final DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
    	switch(item.getItemId()){
    	        
    		case android.R.id.home:
    			if(DEBUG)
    				Log.i("Home","Home is pressed");
    			this.showUpgradeDialog();
    			toggle();
    			break;
    		case R.id.menu_item_search:
    			if(DEBUG)
					Log.i("Search","Search is pressed");
    			this.inFavoritesView = false;
    			 if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
    				 invalidateOptionsMenu();
    			 }
    			 else
    				 supportInvalidateOptionsMenu();
    			onSearchRequested();
				break;
    		case R.id.menu_item_share:
    			if(DEBUG)
    				Log.i("Share","Share is pressed");
    			this.showUpgradeDialog();
    			// Replaces the share intent with the fact text alone, without the prefix set in
    			// onCreateOptionsMenu.
    			ShareActionProvider shareActionProvider = (ShareActionProvider) item.getActionProvider();
                Intent actionInetent = new Intent(Intent.ACTION_SEND);
                actionInetent.setType(getResources().getString(R.string.text_type_plain));
                actionInetent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                actionInetent.putExtra(Intent.EXTRA_TEXT, "\n\n" + ((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFact().replaceAll("<br>", "\n"));
                shareActionProvider.setShareIntent(actionInetent);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	   				 invalidateOptionsMenu();
                }
	   			 else
	   				 supportInvalidateOptionsMenu();
                break;
    		case R.id.add:
    			if(DEBUG)
    				Log.i("Add","Add to fav");
    			this.showUpgradeDialog();
    			// add is shown only for a starred fact and unstars it. In the favorites view the
    			// item is disabled while the list is rebuilt and enabled again only if favorites
    			// remain; with none left it stays disabled and a dialog is shown.
    			if(this.inFavoritesView){
    				item.setEnabled(false);
    				try{
    					favoritesStore.updateFact(((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber() , false, currentDate);
    				}
    				catch(Exception e){
    					CrashReporter reporter = new CrashReporter(context, e);
    					reporter.showCrashDialog();
    				}
    				// allFacts is searched by fact number because the paged list here can be
    				// favoriteFacts, whose indexes do not match allFacts.
    				for(int i=0; i<SplashScreen.allFacts.size();i++)
    					if(((Facts) SplashScreen.allFacts.get(i)).getFactNumber()==((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber()){
    						((Facts) SplashScreen.allFacts.get(i)).setStarred(false);
    						break;
    					}
    				if(collectFavorites()){
    					if(settings.getRightSliding()){
    						sideAdapter.configure(3, favoriteFacts.size(), tag);
    						sideAdapter.notifyDataSetChanged();
    						favListView.setAdapter(sideAdapter);
    					}
    					// Sorted with the ordering of Facts before being paged in mode 3.
    					Collections.sort(favoriteFacts);
    					showPage(3);
    					item.setEnabled(true);
    				}
    				else{
    					new AlertDialog.Builder(context)
        		            .setTitle(getResources().getString(R.string.app_name)+" "+getResources().getString(R.string.app_ver))
        		            .setMessage("No facts added in Favourite List.")
        		            .setCancelable(false)
        		            .setPositiveButton("Ok", new ViewAllConfirmListener(this))
        		            .create().show();
    				}
    			}
    			else{
    				// Outside the favorites view, allFacts is indexed by fact number minus one,
    				// which needs fact number n at index n - 1: fact 7 is read from index 6.
    				final int id = ((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber();
    				favoriteVisible = false;
    				/*
    				 * Update the Facts object in the currently displayed view pager - make favorite false
    				 */
    				((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).setStarred(false);
    				/*
    				 * update it in the All topics list
    				 */
    				((Facts) SplashScreen.allFacts.get(((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber() -1)).setStarred(false);
    				try{
    					favoritesStore.updateFact(id, false, currentDate);
    				}
    				catch(Exception e){
    					CrashReporter reporter = new CrashReporter(this, e);
    					reporter.showCrashDialog();
    				}
    				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
      				   invalidateOptionsMenu();
    				}
    				else
    				   supportInvalidateOptionsMenu();	
    			}
    			// Redraws the menu rows so they pick up the star change.
    			menuListView.invalidateViews();
    			break;
    		case R.id.remove:
    			if(DEBUG)
    				Log.i("Remove","Remove to fav");
    			this.showUpgradeDialog();
    			this.inFavoritesView = false;
				// remove is shown only for an unstarred fact and stars it, writing the formatted
				// time as the fact's sort key in allFacts and passing the time to the store.
				final int id = ((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber();
				favoriteVisible = true;
				/*
				 * Update the Facts object in the currently displayed view pager - make favorite true
				 */
				((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).setStarred(true);
				/*
				 * update it in the All topics list
				 */
				((Facts) SplashScreen.allFacts.get(((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber() -1)).setStarred(true);
				//set added date for this fact which added into favorite
				((Facts) SplashScreen.allFacts.get(((Facts)pagerAdapter.facts.get(pager.getCurrentItem())).getFactNumber() -1)).setSortKey(dateFormat.format(currentDate));
				try{
					favoritesStore.updateFact(id, true, currentDate);
				}
				catch(Exception e){
					CrashReporter reporter = new CrashReporter(this, e);
					reporter.showCrashDialog();
					e.printStackTrace();
				}
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
      				   invalidateOptionsMenu();
    			}
   			    else
   				   supportInvalidateOptionsMenu();
				menuListView.invalidateViews();
				break;
    		case R.id.sound_on:// sound is on: turn it off
    			if(DEBUG)
    				Log.i("Sound","Sound is on");
    			this.showUpgradeDialog();
    			// The item shown while sound plays: it pauses the player and clears both flags, so
    			// onResume leaves the sound off.
    			soundOn = false;
    			player.pause();
    			soundEnabled = false;
    			if(DEBUG)
    				Log.i("Sound","Sound on is pressed");
    			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
       				   invalidateOptionsMenu();
    			}
    			else
    				   supportInvalidateOptionsMenu();
    			break;
    		case R.id.sound_off:// sound is off: turn it on
    			if(DEBUG)
    				Log.i("Sound","Sound is off");
    			this.showUpgradeDialog();
    			// The item shown while sound is off: it starts the player and sets both flags, so
    			// onResume starts the sound again.
    			soundOn = true;
    			if(DEBUG)
    				Log.i("Sound","Sound off is pressed");
    			player.start();
    			soundEnabled = true;
    			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
      				   invalidateOptionsMenu();
    			}
    			else
    				   supportInvalidateOptionsMenu();	
    			break;
    		case R.id.home_btn:
    			if(DEBUG)
    				Log.i("All facts","All Facts btn is pressed ");
    			this.showUpgradeDialog();
    			this.inFavoritesView = false;
    			String path = getResources().getString(R.string.home_prefix)+getResources().getString(R.string.view_all_txt);
    			// Any label other than the home label triggers showHome.
    			if(!pathText.getText().toString().equals(path)){
    				this.showHome();
    			}
    			else{
    				// Already home: the menu is reloaded and a toast is shown instead of the pager
    				// being reset.
    				this.updateMenuAdapter();
    				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.home_user_toast), Toast.LENGTH_SHORT);
    				toast.show();
    			}	
    			break;
		}
    	return true;
    }
    
    /**
     * Resets the label and trail and shows all facts from page 0. With the right slider on,
     * sideAdapter must exist; showSideMenu recreates it after disableSideMenu.
     */
    private void showHome(){
    	this.inFavoritesView = false;
		if(settings.getRightSliding()){
			sideAdapter.configure(1, SplashScreen.allFacts.size(), tag);
			sideAdapter.notifyDataSetChanged();
			favListView.setAdapter(sideAdapter);
		}
		updateMenuAdapter();
		pathText.setText(Html.fromHtml("<b>"+getResources().getString(R.string.home_prefix)+getResources().getString(R.string.view_all_txt)+"</b>"));
		pathBuffer.setLength(0);
		showPage(1);
    }
    
    @Override
	public void onPause() {
		super.onPause();
		// Paused, not released, so onResume can start it again when soundEnabled is set.
		if(player.isPlaying())
			/* Suspend sound*/
			player.pause();
		if (adView != null) {
		    adView.pause();
		}
	}
	
	@Override
	public void onResume() {
	   super.onResume();
	   if (adView != null) {
		    adView.resume();
		}
	   // Runs on every resume, including the first one after onCreate.
	   if(soundEnabled)
			/* Resuming the sound */
		     player.start();
	   if(DEBUG)
		   System.out.println("RESUME");
	   Intent intent = this.getIntent();
	   String WidgStatus=intent.getStringExtra("ShowWidget");
	   if(DEBUG)
	     System.out.println("Test:OnResume");
	   if(DEBUG)
	     System.out.println("Test:Got Response from ShowWidget"+WidgStatus);
	   // ShowWidget comes as the string true and is set to false on the intent, so later resumes
	   // do not jump again. FactID is one-based: FactID 12 opens page 11 of all facts.
	   if(Boolean.parseBoolean(WidgStatus)){
		 	   intent.putExtra("ShowWidget", "false");
	           int FactID =intent.getExtras().getInt("FactID");
	           if(DEBUG)
	             System.out.println("Test:Got Response from Widget"+FactID);
	           pathText.setText(Html.fromHtml("<b>"+getResources().getString(R.string.home_prefix)+getResources().getString(R.string.view_all_txt)+"</b>"));
			   pathBuffer.setLength(0);
	           --FactID;
	           showPageAt(1,FactID);
	   }    		 
	}
	
	/**
	 * The same walk as in the page fragment: background drawable callbacks are detached and each
	 * group is emptied after its children. AdapterView subclasses are neither entered nor emptied,
	 * since AdapterView rejects removeAllViews.
	 */
	private void  releaseViews(View v) 
	{
		Drawable d = v.getBackground();
		if(d != null)
			d.setCallback(null);

		if (v instanceof ViewGroup && !(v instanceof AdapterView)) 
		{
			int i = 0;
			while (i < ((ViewGroup) v).getChildCount()) 
			{
				releaseViews(((ViewGroup) v).getChildAt(i));
				i++;
			}
			((ViewGroup) v).removeAllViews();
		}
	} 
}
