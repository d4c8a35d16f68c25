/*
 * Adapter for the right-hand slider that shows fact texts, rendered from HTML, as list_row_right
 * rows. configure selects which shared fact list to read, how many rows to show and a title; until
 * it runs, getCount is 0 and title is null. The count must not exceed the chosen list's size,
 * since getView indexes that list directly by position.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class RightSliderAdapter extends BaseAdapter {

	private static LayoutInflater inflater = null;
	private Context context;
	int listType;
	int count;
	private String title;

	public RightSliderAdapter(Context context) {
		this.context = context;
		inflater  = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void configure(int listType, int count, String title) {
		this.listType = listType;
		this.count = count;
		this.title = title;
	}

	public final int getCount() {
		return count;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) convertView = inflater.inflate(R.layout.list_row_right, null);
		TextView textName = (TextView) convertView.findViewById(R.id.title);

		// Only a title matching the fully_qualified_name_cricketfunfacts string gets the slider
		// colour in serif italic; any other title gets the plain text colour.
		if (title.contentEquals(context.getResources().getString(R.string.fully_qualified_name_cricketfunfacts))) {
			textName.setTextColor(context.getResources().getColor(R.color.right_slider_color));
			textName.setTypeface(Typeface.SERIF);
			// The second call adds italic on top of the serif face set just before.
			textName.setTypeface(textName.getTypeface(), Typeface.ITALIC);
		} else {
			textName.setTextColor(context.getResources().getColor(R.color.text_color));
		}

		StringBuffer name = new StringBuffer();

		// Type 1 reads all facts, 2 the main search results, 3 favourites, 4 SearchActivity
		// results; any other value leaves the row text empty.
		switch (listType) {
			case 1:
                name = new StringBuffer(Html.fromHtml(((Facts) SplashScreen.allFacts.get(position)).getFact()));
				break;
			case 2:
                name = new StringBuffer(Html.fromHtml(((Facts) CricketFunFacts.searchResults.get(position)).getFact()));
				break;
			case 3:
                name = new StringBuffer(Html.fromHtml(((Facts) CricketFunFacts.favoriteFacts.get(position)).getFact()));
				break;
			case 4:
                name = new StringBuffer(Html.fromHtml(((Facts) SearchActivity.results.get(position)).getFact()));
				break;
		}

		textName.setText(name);
		return convertView;
	}
}
