/*
 * Recent-search suggestions provider whose authority is its own class name, recording query text
 * only.
 */
package com.pririlin.cricketfunfacts;

import android.content.SearchRecentSuggestionsProvider;

public class SuggestionProvider extends SearchRecentSuggestionsProvider {
	public final static String authority = SuggestionProvider.class.getName();

	public SuggestionProvider() {

		setupSuggestions(authority, DATABASE_MODE_QUERIES);
	}
}
