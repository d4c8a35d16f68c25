/*
 * Binds a list of HashMap rows, each holding a tag, name and drawable name, to list_row views.
 * setItems must run before the list draws: it stores the rows and, when the second row's tag
 * contains a hyphen, picks a per-row count array from SplashScreen.tagCounts. getView fills the
 * title, the scaled icon and a bracketed count taken from that array, from the row's own tagCounts
 * entry, or from the favourites size.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class FactsListAdapter extends BaseAdapter {
	
	/**
	 * Static, so each new adapter's constructor replaces the inflater shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList items;
	private int counts[] = null;

	public FactsListAdapter(Context context) {
		inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void setItems(ArrayList items) {
		this.items = items;
		counts = null;
		// Find count array
		String tag = (String) ((HashMap) this.items.get(1)).get("tag");
		if (tag.matches(".*[\\-].*")) {
			String delimiters = "[-]";
			String[] parts = tag.split(delimiters, 3);
			counts = (int[]) SplashScreen.tagCounts.get(parts[1]);
		}
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		String tag = (String) ((HashMap)((HashMap)items.get(position))).get("tag");

		if(convertView==null) vi = inflater.inflate(R.layout.list_row, null);
		if (CricketFunFacts.DEBUG) {
			Log.i("getView()","Tag: " + tag);
		}
		vi.setContentDescription(tag);
		// Determine whether we have an image for this item
		String imageName =  "drawable/" + ((HashMap)items.get(position)).get("img");
		// Resolves the drawable by name at run time; an unknown name yields 0.
		int image = vi.getContext().getApplicationContext().getResources().getIdentifier(imageName , null, vi.getContext().getApplicationContext().getPackageName());
		
		TextView textName = (TextView)vi.findViewById(R.id.title);
		textName.setFocusable(false);
		textName.setClickable(false);
		
		ImageView imageView = (ImageView)vi.findViewById(R.id.list_image); 
		imageView.setFocusable(false);
		imageView.setClickable(false);
		
		TextView textCount = (TextView)vi.findViewById(R.id.count);
		textCount.setFocusable(false);
		textCount.setClickable(false);
		int mCounts[] = (int[]) SplashScreen.tagCounts.get(tag);

		// With a count array, rows index it from 1, so row 3 shows counts[2]; row 0, and every row
		// when no array was found, use the row's own tagCounts entry or the favourites rule
		// instead.
		if (counts == null || position == 0) {
			if (mCounts != null && position != 0
					|| (mCounts != null && tag.equals("categories"))) {
				textCount.setText("(" + mCounts[0] + ")");
			} else {
				if (tag.equals("favouritelist")) {
					if (CricketFunFacts.hasFavorites()) {
						textCount.setText("(" + CricketFunFacts.favoriteFacts.size() + ")");
					} else {
						textCount.setText("(0)");
					}
				} else {
					textCount.setText("");
				}
			}
		} else {
			textCount.setText("(" + counts[position - 1] + ")");
		}
		
		textName.setText((CharSequence) ((HashMap) items.get(position)).get("name"));
		imageView.setImageBitmap(DebugUtils.decodeSampledBitmap(vi.getContext().getResources(), image));
		return vi;
	}
}
