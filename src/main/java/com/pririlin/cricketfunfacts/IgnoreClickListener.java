package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

 final class IgnoreClickListener implements DialogInterface.OnClickListener {
     final CricketFunFacts activity;

     IgnoreClickListener(final CricketFunFacts activity) {
        this.activity = activity;
    }
    
     /**
      * This click has no effect; activity is held but not read.
      */
     @Override
     public final void onClick(final DialogInterface dialog, final int which) {
         
    }
}
