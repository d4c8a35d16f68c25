/*
 * Feeds the pager one page per fact. setFacts stores the list and its size, getCount returns that
 * size, and getItem builds the page for a position through
 * CricketFunFacts$ArrayListFragment.newInstance.
 */
package com.pririlin.cricketfunfacts;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CricketFunFacts$MyAdapter extends FragmentStatePagerAdapter{
	 /**
	  * Cached by setFacts, so a list that grows or shrinks afterwards is not seen until setFacts
	  * is called again.
	  */
	 int count;
	List facts;	
	
	public CricketFunFacts$MyAdapter(FragmentManager fm){
		super(fm);
		facts = new ArrayList();

	}
	
	@Override
	public final Fragment getItem(int position) {
		CricketFunFacts$ArrayListFragment cricketFunFacts$ArrayListFragment = new CricketFunFacts$ArrayListFragment();
		return CricketFunFacts$ArrayListFragment.newInstance((Facts)facts.get(position), count , position);
	}

	@Override
	public final int getCount() {
		return this.count;
	}
	
	public final void setFacts(List facts){
		this.facts = facts;
		this.count = facts.size();
	}
	@Override
	public final Parcelable saveState(){
		// Returning null means the adapter keeps no saved page state, so pages are built again
		// from the current list.
		return null;
	}
	
}
