/*
 * Settings screen that shows the active Settings entry from SplashScreen.settingsList in three
 * spinners and several checkboxes, and plays looping sound while it is visible. onCreate must run
 * first: it picks the current entry, maps its stored font size and colour to display names, and
 * fills the widgets that onBackPressed later reads. On leaving, if the compared widgets still
 * match the stored values, the activity returns RESULT_OK with the favorites-cleared flag.
 * Otherwise a non-cancelable dialog passes saving or discarding to SaveSettingsListener and
 * ExitSettingsListener. The static parseFontScale and colorNameToHex turn display names back into
 * stored values.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

//Class task: Import settings instance and display the data on the activity. Provide an option to alter the settings with user interaction. 
// Display of textSIze, theme and  color scheme.Other options.
public class SettingsActivity extends SherlockActivity 
{
	/**
	 * Widgets are looked up in onCreate, read when leaving the screen, and set to null in
	 * onDestroy.
	 */
	Spinner fontTypeSpinner = null;
	Spinner fontSizeSpinner = null;
	Spinner fontColorSpinner = null;
	/**
	 * Stays null unless the installed version reaches the VOTE_AND_IMAGE_DISPLAY threshold checked
	 * in onCreate.
	 */
	CheckBox soundCheckBox = null;
	CheckBox rightSideFactsCheckBox = null;
	CheckBox showToolTipCheckBox = null;
	TextView restoreDefaultsView = null;
	TextView clearFavoritesView = null;
	TextView clearSearchHistoryView = null;
	
	Context context = this;
	/**
	 * Sent back to the caller as the is_fav_clear extra when the screen closes with nothing
	 * changed.
	 */
	Boolean clearFavoritesFlag = false;
	FactsDatabaseHelper factsDbHelper = null;
	Boolean unusedFlag = false;
	/**
	 * Set by the home action item so the result also carries an isHome extra.
	 */
	Boolean openedFromHome = false;
	
	/**
	 * Entry 0 of SplashScreen.settingsList when its current flag is set, otherwise entry 1; chosen
	 * in onCreate.
	 */
	Settings settings = null;
	List fontTypes = null;
	List fontSizes = null;
	List fontColors = null;
	/**
	 * Display names derived from settings in onCreate; each stays null when the stored value
	 * matches none of the known ones.
	 */
	String fontSizeName = null;
	String fontColorName = null;
	/**
	 * Parsed as a decimal number in onCreate to decide whether the sound checkbox is shown.
	 */
	String versionName = null;
	/**
	 * Created in onCreate, paused in onPause, started again in onResume, and released in
	 * onDestroy.
	 */
	MediaPlayer player = null;

	/**
	 * Closes at once only when the font face, size and colour spinners and the right-side and
	 * tooltip checkboxes all match settings. The sound checkbox takes no part in this comparison.
	 */
	@Override
	public void onBackPressed() 
	
		{
			// Relies on fontSizeName and fontColorName having been derived in onCreate from the
			// stored font size and font color.
			if( (settings.getFontFace().equals(fontTypeSpinner.getSelectedItem().toString())) &&
				(fontSizeName.equals(fontSizeSpinner.getSelectedItem().toString())) &&
				(settings.getRightSliding() == rightSideFactsCheckBox.isChecked()) &&
				(settings.getToolTipEnabled() == showToolTipCheckBox.isChecked())&&
				(fontColorName.equals(fontColorSpinner.getSelectedItem().toString())) 
			) 
		{Intent data = new Intent();
			// Activity finished ok, return the data
			 data.putExtra("is_fav_clear",clearFavoritesFlag);
			// Lets the caller tell an exit through the home action item apart from an ordinary
			// back press.
			if(openedFromHome==true){
			 data.putExtra("isHome",true);
			}
			// Stops the looping sound as the screen closes; onPause would only pause it.
			if(player.isPlaying()){
			player.stop();}
			// The result has to be set before finish for the caller to receive it.
			setResult(RESULT_OK, data);
			finish();
		}
		else {
			// Something differs from the stored values, so the user chooses between saving and
			// discarding.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.app_ver));
			builder.setMessage(getResources().getString(R.string.settings_alert_msg));
			// Non-cancelable, so the back key cannot dismiss the dialog; one of the two buttons
			// must be pressed.
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.alert_positive_button), new SaveSettingsListener(this));
			builder.setNegativeButton(getResources().getString(R.string.alert_negative_button), new ExitSettingsListener(this));
			builder.show();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) { // Called when the
															// activity is
															// first created.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.settings);
		// The player is created and set looping whatever the sound setting, and starts only when
		// CricketFunFacts.soundEnabled is set.
		player=MediaPlayer.create(context,R.raw.sound);
		player.setLooping(true);
		if(CricketFunFacts.soundEnabled)
		player.start();

		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_stumps);
		getSupportActionBar().setTitle("Settings");
		
		// Spinner entries come from string arrays. The display names derived below must equal
		// entries of these arrays for the setSelection lookups to find them.
		fontTypes = Arrays.asList(context.getResources().getStringArray(
				R.array.fonttype));
		fontSizes = Arrays.asList(context.getResources().getStringArray(
				R.array.fontsize));
		fontColors = Arrays.asList(context.getResources().getStringArray(
				R.array.fontcolor));
		// An exception here opens the crash report dialog, and execution carries on past the
		// catch.
		try 
		{
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			factsDbHelper = new FactsDatabaseHelper(SettingsActivity.this);
		} 
		catch (Exception e) 
		{
			new CrashReporter(SettingsActivity.this, e).showCrashDialog();
		}

		// settingsList holds two Settings entries. Entry 0 is used when its current flag is
		// set, otherwise entry 1.
		if (((Settings) SplashScreen.settingsList.get(0)).getCurrent() == true) 
		{
			settings = (Settings) SplashScreen.settingsList.get(0);
		} 
		else 
		{
			settings = (Settings) SplashScreen.settingsList.get(1);
		}

		// This is the inverse of parseFontScale, e.g. 0.875 gives "Small". Exact comparison works
		// because all five values are exact binary fractions. Any other size leaves fontSizeName
		// unset.
		if (Double.compare(settings.getFontSize(), 0.75) == 0) 
		{			
			fontSizeName = "Tiny";
		} 
		else if (Double.compare(settings.getFontSize(), 0.875) == 0) 
		{
			fontSizeName = "Small";
		} 
		else if (Double.compare(settings.getFontSize(), 1.0) == 0) 
		{
			fontSizeName = "Normal";
		} 
		else if (Double.compare(settings.getFontSize(), 1.125) == 0) 
		{
			fontSizeName = "Large";
		} 
		else if (Double.compare(settings.getFontSize(), 1.25) == 0) 
		{
			fontSizeName = "Huge";
		}

		// The inverse of colorNameToHex; for example "#FFA500" gives "Orange". Matching is exact
		// and case-sensitive, so "#ffa500" leaves fontColorName null.
		if (settings.getFontColorContents().equals("#FFFFFF")) 
		{
			fontColorName = "White";
		} 
		else if (settings.getFontColorContents().equals("#FF0000")) 
		{
			fontColorName = "Red";
		} 
		else if (settings.getFontColorContents().equals("#FFA500")) 
		{
			fontColorName = "Orange";
		} 
		else if (settings.getFontColorContents().equals("#FFFF00")) 
		{
			fontColorName = "Yellow";
			
		} else if (settings.getFontColorContents().equals("#008000")) 
		{
			fontColorName = "Green";
		} 
		else if (settings.getFontColorContents().equals("#0000FF")) 
		{
			fontColorName = "Blue";
		} 
		else if (settings.getFontColorContents().equals("#800080")){
			fontColorName = "Voilet";
		}

		fontTypeSpinner = (Spinner) findViewById(R.id.fonttype_spinner);
		final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
				SettingsActivity.this, R.layout.spinner_txtview, fontTypes);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontTypeSpinner.setAdapter(adapter1);
		// Selection is by text, so the stored font face must equal an entry of R.array.fonttype
		// exactly.
		fontTypeSpinner.setSelection(adapter1.getPosition(settings.getFontFace()));

		fontSizeSpinner = (Spinner) findViewById(R.id.fontsize_spinner);
		final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
				SettingsActivity.this, R.layout.spinner_txtview, fontSizes);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontSizeSpinner.setAdapter(adapter2);
		// getPosition matches by equals against the size names; a name that is not in the array
		// gives -1.
		fontSizeSpinner.setSelection(adapter2.getPosition(fontSizeName));

		fontColorSpinner = (Spinner) findViewById(R.id.fontcolor_spinner);
		final ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(
				SettingsActivity.this, R.layout.spinner_txtview, fontColors);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontColorSpinner.setAdapter(adapter3);
		fontColorSpinner.setSelection(adapter3.getPosition(fontColorName));

		// Both strings are parsed as decimals. For example, a versionName "1.5" against a
		// threshold "1.4" shows the checkbox, while a name such as "1.2.3" does not parse and
		// throws NumberFormatException.
		if (Double.parseDouble(versionName) >= Double.parseDouble(getResources().getString(R.string.VOTE_AND_IMAGE_DISPLAY)))
		{
			// Looked up and made visible only in this branch; otherwise the field keeps its null
			// value.
			soundCheckBox = (CheckBox) findViewById(R.id.vote_checkbx);
			soundCheckBox.setVisibility(View.VISIBLE);
			soundCheckBox.setChecked(settings.getSoundOn());
		}

		rightSideFactsCheckBox = (CheckBox) findViewById(R.id.rightsidefacts_checkbx);
		rightSideFactsCheckBox.setChecked(settings.getRightSliding());

		showToolTipCheckBox = (CheckBox) findViewById(R.id.showtooltip_checkbx);
		showToolTipCheckBox.setChecked(settings.getToolTipEnabled());

		restoreDefaultsView = (TextView) findViewById(R.id.restoredflt_txtview);
		clearFavoritesView = (TextView) findViewById(R.id.clearfavlist_txtview);

		// Clearing favorites is disabled when there are none to clear.
		if(CricketFunFacts.hasFavorites() == false){
			clearFavoritesView.setEnabled(false);
		}

		clearSearchHistoryView = (TextView) findViewById(R.id.clearsearchhistory_txtview);
		// Each listener gets this activity, so it can work on the fields declared above.
		restoreDefaultsView.setOnClickListener(new DefaultSettingsClickListener(SettingsActivity.this));
		clearFavoritesView.setOnClickListener(new ClearFavoritesClickListener(SettingsActivity.this));
		clearSearchHistoryView.setOnClickListener(new ClearSearchHistoryClickListener(SettingsActivity.this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.activity_search_and_settings, menu);
		return true;
	}
	
	/**
	 * Frees the media player and drops the view and helper references once the framework teardown
	 * has run.
	 */
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		if(factsDbHelper!=null){factsDbHelper=null;}
		if(player!=null){player.release();player=null;}
		if(context!=null){context=null;}
		if(fontTypeSpinner!=null){fontTypeSpinner=null;}
		if(fontSizeSpinner!=null){fontSizeSpinner=null;}
		if(fontColorSpinner!=null){fontColorSpinner=null;}
		if(soundCheckBox!=null){soundCheckBox=null;}
		if(rightSideFactsCheckBox!=null){rightSideFactsCheckBox=null;}
		if(showToolTipCheckBox!=null){showToolTipCheckBox=null;}
		if(restoreDefaultsView!=null){restoreDefaultsView=null;}
		if(clearFavoritesView!=null){clearFavoritesView=null;}
		if(clearSearchHistoryView!=null){clearSearchHistoryView=null;}
		
		if (CricketFunFacts.DEBUG) 
		{
			Log.i("OnDestroy()", "onDestroy is called in SettingsActivity....");
		}
	}
	
	/**
	 * The up arrow and the home item both go through onBackPressed, so the unchanged-settings
	 * check applies to them too. Every item, known or not, reports itself as handled by returning
	 * true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.home_btn:
			// Must be set before onBackPressed, which reads it when building the result.
			openedFromHome = true;
			onBackPressed();
			break;
		default:
			
			break;
		}
		return true;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		// Pausing keeps the playback position, so onResume can carry on from it.
		if (player.isPlaying())
		{
			player.pause();
		}	
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Starts again only while sound is enabled globally; a paused player resumes where it
		// stopped.
		if (CricketFunFacts.soundEnabled)
		{
			player.start();
		}
	}
	
	/**
	 * Converts a TextSize name to its stored scale; for example "Large" gives 1.125. valueOf
	 * throws IllegalArgumentException for a name that is not a TextSize constant, and that
	 * includes a different case. A constant with no case here returns 0.0.
	 */
	public static Double parseFontScale(String fontSizeName)
	{
	    Double fontScale = 0.0;
	    TextSize size = TextSize.valueOf(fontSizeName);
	    switch(size)
	    {
	    case Tiny: fontScale = 0.75;
	               break;	    	          
	    case Small: fontScale = 0.875;
	                break;
	    case Normal: fontScale = 1.0;
	                 break;
	    case Large: fontScale = 1.125;
	                break;
	    case Huge: fontScale = 1.25;
	               break;        
	    }
	    return fontScale;
	}
	
	/**
	 * Converts a ColorTheme name to the hex string that settings store; for example "Blue" gives
	 * "#0000FF". The name must be spelled "Voilet", as the constant is. An unknown name throws
	 * from valueOf, and a constant with no case returns the initial value.
	 */
	public static String colorNameToHex(String fontColorName){
		String fontColor = "";
		ColorTheme Color = ColorTheme.valueOf(fontColorName);
		switch(Color){
		case White: fontColor = "#FFFFFF";
					break;
		case Red :  fontColor = "#FF0000";
					break;
		case Orange: fontColor = "#FFA500";
					 break;
		case Yellow: fontColor = "#FFFF00";
					 break;
		case Green: fontColor = "#008000";
					 break;
		case Blue: fontColor = "#0000FF";
					 break;

		case Voilet: fontColor = "#800080";
		             break;
		}
		return fontColor;
	}
}
