/*
 * Handles taps in the menu list by branching on the tapped view's content description. Keys listed
 * in the upperlevel string array run top-level actions such as favourites, go to page, settings,
 * suggestions, help, about, rate and exit. Keys containing a hyphen are leaves: they query facts
 * through favoritesStore and open the search page. Any other key is a submenu: it updates the
 * breadcrumb in activity.pathBuffer and reloads the menu through CategoryLoader.loadItems. The
 * breadcrumb built on the way down is shown in pathText only when a leaf query returns facts. All
 * state this code reads or writes lives on the activity or in CricketFunFacts statics.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class FactsMenuClickListener implements AdapterView.OnItemClickListener{
		final CricketFunFacts activity;

		FactsMenuClickListener(final CricketFunFacts activity) {
	        this.activity = activity;
	    }
	    
	    @Override
	    public final void onItemClick(final AdapterView parent, final View view,
	                                  final int position, final long id) {
	    	// Reports the click through the static tracker, using DebugUtils.currentMethodName()
	    	// for all three text fields and the row id as the value.
	    	CricketFunFacts.tracker.sendEvent(DebugUtils.currentMethodName(), DebugUtils.currentMethodName() , DebugUtils.currentMethodName(), id);
	    	// The upperlevel array is read from resources again on every click.
	    	List upperlevellist = Arrays.asList(activity.context.getResources().getStringArray(R.array.upperlevel));
			

	        // Top-level keys are checked first, so a key in upperlevel is never handled as a leaf,
	        // even if it contains a hyphen.
	        if(upperlevellist.contains((String)view.getContentDescription())){
	        	String str = (String)view.getContentDescription();
	        	if (str.equals(activity.getResources().getString(R.string.favouritelist))) {
	        		// The favourites page is built only when collectFavorites() returns true;
	        		// otherwise only a no-favourites toast appears.
	        		if(CricketFunFacts.collectFavorites()){
	         		activity.showUpgradeDialog();
	        		if(CricketFunFacts.settings.getRightSliding()){
	       			// Mode 3 together with the favourites count matches showPage(3). The same
	       			// numbering appears elsewhere: 1 for view all and 2 for search results.
	       			activity.sideAdapter.configure(3, CricketFunFacts.favoriteFacts.size(), activity.tag);
	       			activity.sideAdapter.notifyDataSetChanged();
	       			activity.favListView.setAdapter(activity.sideAdapter);
	        		}
	        		activity.showContent();
	        		activity.inFavoritesView = true;
	        		activity.pathText.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.home_prefix) + activity.getResources().getString(R.string.favourites) + "</b>"));
		       		// Favourites sit directly under Home, so the breadcrumb is emptied.
		       		activity.pathBuffer.setLength(0);
	       			// Sorts the static favourites in natural order before showPage(3) displays
	       			// them.
	       			Collections.sort(CricketFunFacts.favoriteFacts);
		   			activity.showPage(3);
		   		}
	       		else{
	       			activity.showNoFavoritesToast();
	       		}
	        	}
	        	else if(str.equals(activity.getResources().getString(R.string.goto_btn_click)))
	        	{
	        		activity.showUpgradeDialog();
	     		    activity.showGotoDialog();
	        	}
	        	else if (str.equals(activity.getResources().getString(R.string.settings))) {
	        		activity.showUpgradeDialog();
		            final Intent intent = new Intent(activity, SettingsActivity.class);
		            // Opens SettingsActivity for a result with request code 1.
		            activity.startActivityForResult(intent, 1);
		            activity.showContent();
		        }
	        	else if(str.equals(activity.getResources().getString(R.string.userinputsub))){
	 	        		            // Creates and Builds the Alert Dialog
	 	        		            final AlertDialog alert = new AlertDialog.Builder(
	 	        		                    activity.context)
	 	        		                    .setTitle(
	 	        		                          activity.getResources().getString(
	 	        		                                    R.string.app_name)
	 	        		                                    + " "
	 	        		                                    + activity.getResources().getString(R.string.app_ver))
	 	        		                    .setMessage(
			 	        		                           "Click Yes to submit your suggestions.")
	 	        		                    .setNegativeButton(
	 	        		                            activity.getResources().getString(
	 	        		                                    R.string.alert_negative_button),
	 	        		                            new SuggestionCancelListener(FactsMenuClickListener.this))
	 	        		                    .setPositiveButton(
	 	        		                            activity.getResources().getString(
	 	        		                                    R.string.alert_positive_button),
	 	        		                            new SuggestionSendListener(FactsMenuClickListener.this)).setCancelable(false).create();
	 	        		            // The dialog is not cancelable, so only its buttons close it:
	 	        		            // Yes goes to SuggestionSendListener and No goes to
	 	        		            // SuggestionCancelListener.
	 	        		            alert.show();
	        	}
	        	else if (str.equals(activity.getResources().getString(R.string.help))) {
		            activity.showContent();
	        		activity.showUpgradeDialog();
	        		activity.showHelpDialog();        		

		        }
		        else if (str.equals(activity.getResources().getString(R.string.aboutus))) {
		        	activity.showContent();
	        		activity.showUpgradeDialog();
	        		activity.showAboutDialog();		        		
		        }
		        else if (str.equals(activity.getResources().getString(R.string.rateus))) {
		        	
		        	// Unlike the other entries, rating does not call showUpgradeDialog first.
		        	activity.showRateDialog();
		        }
		        
	        	else if(str.equals(activity.getResources().getString(R.string.exit)))
	        	{
	        		activity.showUpgradeDialog();
	        		activity.showExitDialog();
	        	}
	        }
	        	
	        else if(((String) view.getContentDescription()).matches(".*[\\-].*")){
				try {
					            	
	 	           // "all-main" skips the query and shows every fact from SplashScreen.allFacts on
	 	           // page 1. The breadcrumb is reset to the view-all text followed by " >> ".
	 	           if (((String) view.getContentDescription()).contentEquals("all-main")) {
	       	        if(CricketFunFacts.settings.getRightSliding()){
	       			activity.sideAdapter.configure(1, SplashScreen.allFacts.size(), activity.tag);
	       			activity.sideAdapter.notifyDataSetChanged();
	       			activity.favListView.setAdapter(activity.sideAdapter);
	        		}
	       	        activity.showContent();
	       	        activity.inFavoritesView = false;
	       	        activity.pathText.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.home_prefix) + activity.getResources().getString(R.string.view_all_txt) + "</b>"));
	       	        activity.pathBuffer.setLength(0);
	       	        activity.pathBuffer.append(activity.getString(R.string.view_all_txt) + " >> ");
	       		    activity.showPage(1);
			    } 
	 	           else {
	 				String fieldName;

		            fieldName = (String) view.getContentDescription();
		            CategoryLoader loader = activity.menuDataSource;
		            TextView pathView = activity.pathText;
		            StringBuffer path = activity.pathBuffer;
		            loader.lowerLevelList = Arrays.asList(loader.context.getResources().getStringArray(R.array.lowerlevel));
		            // The content description has the form "<field>-<tag>"
		            String[] parts = fieldName.split("-", 3);
		            if (CricketFunFacts.DEBUG) {
		            	Log.i("Check", parts[0] + " and " + parts[1] + " Found in lowerLevel ArrayList");
		            }
		            String tag = parts[1];
		            // The tag's list chooses the query type: 1 for other, 2 for country, 3 for
		            // IPL, 4 for World Cup and 0 for none. Lists are tested in that order, so a
		            // tag in several lists gets the first match.
		            int listType = loader.otherTagList.contains(tag) ? 1
		            		: loader.countryList.contains(tag) ? 2
		            		: loader.iplList.contains(tag) ? 3
		            		: loader.worldCupList.contains(tag) ? 4 : 0;
			        ArrayList dbresults = activity.favoritesStore.queryFacts(parts[0], parts[1], listType);
			        // pathText changes only when facts were found. It shows the bold home prefix,
			        // then the accumulated breadcrumb, then the bold field label.
			        if (!dbresults.isEmpty()) {
			        	if (parts[0].contentEquals("wicketkeeper")) {
			        		pathView.setText(Html.fromHtml("<b>" + loader.context.getResources().getString(R.string.home_prefix) + "</b>"
			        				+ path + "<b>Wicket-Keeping</b>"));
			        	}
			        	else if (parts[0].contentEquals("allrounder")) {
			        		pathView.setText(Html.fromHtml("<b>" + loader.context.getResources().getString(R.string.home_prefix) + "</b>"
			        				+ path + "<b>All-Rounder</b>"));
			        	}
			        	else if (parts[0].contentEquals("All")) {
			        		pathView.setText(Html.fromHtml("<b>" + loader.context.getResources().getString(R.string.home_prefix) + "</b>"
			        				+ path + "<b>All Facts</b>"));
			        	}
			        	else {
			        		// Upper-cases only the first character, so field "xyz" shows as "Xyz".
			        		char[] fieldChars = parts[0].toCharArray();
			        		fieldChars[0] = Character.toUpperCase(fieldChars[0]);
			        		pathView.setText(Html.fromHtml("<b>" + loader.context.getResources().getString(R.string.home_prefix) + "</b>"
			        				+ path + "<b>" + String.valueOf(fieldChars) + "</b>"));
			        	}
			        }
	 				// The results are stored in the static searchResults before the side list is
	 				// configured and page 2 is shown.
	 				CricketFunFacts.searchResults = dbresults;
	        	    if (!CricketFunFacts.searchResults.isEmpty()) {
	 					if (CricketFunFacts.DEBUG) {
	        	        	Log.i("Result", "Result is not Empty");
	 					}
	 					if(CricketFunFacts.settings.getRightSliding()){
	        		     activity.sideAdapter.configure(2, CricketFunFacts.searchResults.size(), activity.tag);
	        				activity.sideAdapter.notifyDataSetChanged();
	        				activity.favListView.setAdapter(activity.sideAdapter);
	         			}
	        	    	activity.showContent();
		        	    activity.inFavoritesView = false;
			        	activity.showPage(2);
	        	    }
	        	    else{
	 	        	if (CricketFunFacts.DEBUG) {
	        	    Log.i("Result", "Result is Empty");
	 	        	}
	 					// With no results, only a toast appears and the menu, page and path stay
	 					// as they were.
	 					Toast.makeText(activity.getApplicationContext(),
	        	            activity.getResources().getString(R.string.alert_db_result_toast_msg),
	 	                Toast.LENGTH_SHORT).show();
	 		
	 				}
	 				
	 			}
				} catch (Exception e) {
					
					// Any exception while handling a leaf ends in the crash dialog.
					new CrashReporter(activity.context,e).showCrashDialog();
				}
				
			}
	        else{
	        	
	        	
	    		// For known keys the breadcrumb is replaced with a fixed trail; any other key is
	    		// appended to the existing trail.
	    		String str = (String) view.getContentDescription();
	    		if(str.contentEquals("bcktomain")){
	    			activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> ");
	    		}
				else if(str.contentEquals("bcktosub") 
						|| str.contains("back") 
						|| str.contentEquals("categories"))
				{
					activity.pathBuffer.setLength(0);
					activity.pathBuffer.append("Home >> Categories >> ");
				}
				else if(str.contains("country")){
					activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> Categories >> Countries >> ");
	    		}
				else if(str.contains("iplseasons")){
					activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> Categories >> IPL >> ");
	    		}
				else if(str.contains("odiworldcup")){
					activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> Categories >> WorldCup >> ");
	    		}
				else if(str.contains("allodiwc")){
					activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> Categories >> WorldCup >> All WorldCups >> ");
	    		}
				else if(str.contains("allipl")){
					activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> Categories >> IPL >> All IPLs >> ");
	    		}
				else if(str.contains("allcountries")){
					activity.pathBuffer.setLength(0);
	    			activity.pathBuffer.append("Home >> Categories >> Countries >> All Countries >> ");
	    		}
				else if(str.contentEquals("womencric")){
					// Appended with a typographic apostrophe instead of being capitalised from the
					// key.
					String text = "Women\u2019s Cricket";
					activity.pathBuffer.append(text + " >> ");
	    		}
				else{
	            // The default case upper-cases the first letter and appends it, so "xyz" adds "Xyz
	            // >> ".
	            char[] charArray = str.toCharArray();
	            charArray[0] = Character.toUpperCase(charArray[0]);
	            String name = new String(charArray);
	    		activity.pathBuffer.append(name + " >> ");
	    		}
	        	// loadItems returns the loader's shared list. The adapter is notified and then set
	        	// again on the list view.
	        	activity.menuAdapter.setItems(activity.menuDataSource.loadItems((String) view.getContentDescription()));
	        	activity.menuAdapter.notifyDataSetChanged();
				activity.menuListView.setAdapter(activity.menuAdapter);        		
			 } 
	    }
}
