package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;

 final class IgnoreClickListener implements DialogInterface.OnClickListener {
     final CricketFunFacts facts;

     IgnoreClickListener(final CricketFunFacts facts) {
        this.facts = facts;
    }
    
     /**
      * This click has no effect; facts is held but not read.
      */
     @Override
     public final void onClick(final DialogInterface dialog, final int which) {
         
    }
}
