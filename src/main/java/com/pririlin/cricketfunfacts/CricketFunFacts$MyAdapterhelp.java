/*
 * Pages help text: each page is a HelpFragment made from its position and the string at that
 * position in items.
 */
package com.pririlin.cricketfunfacts;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CricketFunFacts$MyAdapterhelp extends FragmentStatePagerAdapter {
	
	ArrayList items;
	public CricketFunFacts$MyAdapterhelp(FragmentManager fm) {
		super(fm);
		items = new ArrayList();
		
	}

	@Override
	public final Fragment getItem(int position) {
		System.out.println("Pos:"+position);
			return HelpFragment.newInstance(position, (String)items.get(position));	
	}

	@Override
	public final int getCount() {
		// Read live from items, so the list last given to setItems sets the page total.
		return items.size();
	}
	
	public final void setItems(ArrayList items){
		this.items = items;
	}
	
}
