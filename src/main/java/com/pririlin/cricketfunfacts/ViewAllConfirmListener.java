package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.text.Html;

 final class ViewAllConfirmListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts facts;

	 ViewAllConfirmListener(final CricketFunFacts facts) {
        this.facts = facts;
    }
    
     /**
      * Switches to the all-facts view (list type 1) and only then clears the shared favourites
      * list, so page 1 is shown before favourites are emptied.
      */
     @Override
     public final void onClick(final DialogInterface dialog, final int which) {
    	 facts.pathText.setText(Html.fromHtml("<b>" + facts.getResources().getString(R.string.home_prefix)  + facts.getResources().getString(R.string.view_all_txt) + "</b>"));
    	 if (CricketFunFacts.settings.getRightSliding()) {
		 facts.sideAdapter.configure(1, SplashScreen.allFacts.size(), facts.tag);
			facts.sideAdapter.notifyDataSetChanged();
			facts.favListView.setAdapter(facts.sideAdapter);
		 }
         facts.showPage(1);
         if(!CricketFunFacts.favoriteFacts.isEmpty()){
        	 CricketFunFacts.favoriteFacts.clear();
         }
    }

}
