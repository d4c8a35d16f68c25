/*
 * Positive-button handler of the go-to-page dialog. It reads the typed number as a 1-based fact
 * position, moves the pager there and shows the content.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

final class GotoPageClickListener implements DialogInterface.OnClickListener {
	    final private EditText input;
        final CricketFunFacts activity;

		 GotoPageClickListener(final CricketFunFacts activity,
	            final EditText input) {
	        this.activity = activity;
	        this.input = input;
	    }
	    
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which) {
	     	  try{
	             String gotoKey = input.getText().toString();
		       int gotoValue = Integer.parseInt(gotoKey);
		       // Accepted values run from 1 to facts.size(). With 10 facts, "10" selects pager
		       // item 9, while "0" or "11" only show the toast.
		       if(gotoValue <= 0 || gotoValue > activity.pagerAdapter.facts.size()){
		    	   Toast.makeText(
			        		 activity.getApplicationContext(),
			        		 activity.getResources().getString(R.string.goto_alert_toast_msg),
			                 Toast.LENGTH_LONG).show();
		       }
		       else{
		        	activity.pager.setCurrentItem(gotoValue - 1);
		        	activity.showContent();
		       }
	        	}catch(Exception e){
	        		 Toast.makeText(
	 		        		 activity.getApplicationContext(),
	 		        		 activity.getResources().getString(R.string.goto_alert_toast_msg),
	 		                 Toast.LENGTH_LONG).show();
	        	}
	     }
}
