/*
 * Confirm handler that switches to view all. It sets the view-all heading, sets the side list to
 * mode 1 with the allFacts count when right sliding is on, shows page 1 and then empties the
 * static favourites list.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.text.Html;

 final class ViewAllConfirmListener implements DialogInterface.OnClickListener {
	 final CricketFunFacts activity;

	 ViewAllConfirmListener(final CricketFunFacts activity) {
        this.activity = activity;
    }
    
     @Override
     public final void onClick(final DialogInterface dialog, final int which) {
    	 activity.pathText.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.home_prefix)  + activity.getResources().getString(R.string.view_all_txt) + "</b>"));
    	 if (CricketFunFacts.settings.getRightSliding()) {
		 activity.sideAdapter.configure(1, SplashScreen.allFacts.size(), activity.tag);
			activity.sideAdapter.notifyDataSetChanged();
			activity.favListView.setAdapter(activity.sideAdapter);
		 }
         activity.showPage(1);
         // The clear happens after showPage(1), so page 1 is shown before the favourites are
         // dropped.
         if(!CricketFunFacts.favoriteFacts.isEmpty()){
        	 CricketFunFacts.favoriteFacts.clear();
         }
    }

}
