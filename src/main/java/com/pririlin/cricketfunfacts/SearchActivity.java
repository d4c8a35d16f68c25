/*
 * Runs one search over the facts database and shows the matches as a list. onCreate starts a
 * looping sound when sound is on, reads the query from the launching intent and picks a column
 * with findMatch. A matched column limits the search through searchFactsInCategory; otherwise
 * searchFacts scans all facts. Results go into the static results list: none opens a dialog
 * offering to send a request, while some fill a RightSliderAdapter. Picking a row or the home
 * button ends the activity with a result for the caller, and the player is paused, restarted and
 * released along the lifecycle.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends SherlockListActivity {

    String query;
    List columnNames;
    

    /**
     * Static, so it is shared by every instance; onListItemClick hands the same list to
     * CricketFunFacts.searchResults before finishing, and onDestroy only drops this reference,
     * leaving that list in place.
     */
    public static ArrayList results = null;
    
    Boolean homeSelected = false;
    
    MediaPlayer player = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		// The player is created even with sound off, so onPause, onResume and onListItemClick can
		// call it without a null check; onDestroy releases it.
		player = MediaPlayer.create(this, R.raw.sound);
		player.setLooping(true);
		if (CricketFunFacts.soundEnabled)
			player.start();
		
		columnNames = Arrays.asList(getResources().getStringArray(R.array.columnnames));
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);		
		getSupportActionBar().setIcon(R.drawable.ic_stumps);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		query = getIntent().getStringExtra("query");
		// Doubles each single quote, as in SQL string literals: Dhoni's becomes Dhoni''s. The log,
		// the column match and the no-result message use this escaped text; the search binds the
		// query as typed.
		final String normalizedText = query.replace("'", "''");
		Log.i("query", "query is: " + normalizedText);
		        
		String columnTobeSearched = findMatch(normalizedText);
		
		FactsDatabaseHelper helperObj = new FactsDatabaseHelper(this);
		try {
			if (columnTobeSearched != null) {
				
				results = helperObj.searchFactsInCategory(query, columnTobeSearched);
				
			} else {
			
				results = helperObj.searchFacts(query);
			
			}
		} catch (Exception e) {
			CrashReporter crashObj = new CrashReporter(SearchActivity.this, e);
			crashObj.showCrashDialog();
			return;
		}
		
		if (results.isEmpty()) {
			AlertDialog.Builder noResultDialog = new AlertDialog.Builder(SearchActivity.this).setTitle(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.app_ver)).setMessage("Looks like you have searched ''" + normalizedText + "'' , which is not found in our facts list. Would you like to get this fact added? Click Send Request to send us an enquiry.")
					   .setNegativeButton(getResources().getString(R.string.share_quit_button), new StopAndExitClickListener(this))
					   .setPositiveButton(getResources().getString(R.string.share_result_button), new FeedbackEmailListener(this))
					   .setCancelable(false);
            AlertDialog dialogAlert = noResultDialog.create();
            dialogAlert.show();
		} else {
			
			RightSliderAdapter adapter = new RightSliderAdapter(this);
			adapter.configure(4, results.size(), this.getClass().getName());
			adapter.notifyDataSetChanged();
			setListAdapter(adapter);
			
		}
        getSupportActionBar().setTitle("Search for '" + query + "'");
        getSupportActionBar().setSubtitle("Total " + results.size() + " Records Found");
		ListView lv = getListView();
		lv.setOnScrollListener(new SearchScrollListener(this));
	}
	
	

	@SuppressWarnings("unchecked")
	private String findMatch(String query) {
		String columnTobeSearched = null;
		Iterator<String> columnNamesIt = columnNames.iterator();
		while (columnNamesIt.hasNext()) {
			String item = columnNamesIt.next();
			if (item.equalsIgnoreCase(query) || item.contains(query.toLowerCase())) {
				columnTobeSearched = item;
			}
		}
		return columnTobeSearched;
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getSupportMenuInflater().inflate(R.menu.activity_search_and_settings, menu);
        return true;
    }
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// return the Data
		Intent returnIntent = new Intent();
		CricketFunFacts.searchResults = results;
		returnIntent.putExtra("position", position);
		returnIntent.putExtra("query", query);
		if (player.isPlaying())
        	player.stop();
		setResult(RESULT_OK, returnIntent);
		finish();
	}
	
	 
	@Override
	public void onPause() {
		super.onPause();
		if (player.isPlaying())
			player.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (CricketFunFacts.soundEnabled)
			player.start();
	}
	
	/**
	 * Finishes without setResult, so the caller gets RESULT_CANCELED and no position.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		
		case R.id.home_btn:
			if (CricketFunFacts.DEBUG)
				Log.i("Flag", "Flag in home_btn is : " + homeSelected);
			if (homeSelected == false) {
				if (CricketFunFacts.DEBUG)
					Log.i("Flag", "Flag inside home_btn if() is : " + homeSelected);	
				Intent intReturn = new Intent();
		        intReturn.putExtra("isHome", true);
		        if (player.isPlaying())
		        	player.stop();
		        setResult(RESULT_OK, intReturn);
		        finish();
			}
			break;
		}
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (player != null) {
			player.release();
			player = null;
		}
		if (results != null)
		results = null;
		if (CricketFunFacts.DEBUG)
			Log.i("OnDestroy()", "onDestroy is called in SearchACtivity....");
	}
 }
