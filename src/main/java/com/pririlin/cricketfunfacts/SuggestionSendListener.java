/*
 * Positive-button handler of the suggestion dialog. It builds a subject from the app name, the
 * installed version name and a subject suffix resource. It also builds a body template with
 * placeholders for the user's name, email address and comments. Both go, with the contactus_mail
 * address, to MailComposer.send.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;

final class SuggestionSendListener implements DialogInterface.OnClickListener {
	 final FactsMenuClickListener owner;

	     SuggestionSendListener(final FactsMenuClickListener owner) {
	        this.owner = owner;
	    }
	    
	     @Override
	     public final void onClick(final DialogInterface dialog, final int which)  {
	         try {
					            	
	     		  // The version name is looked up from PackageManager for this package. A missing
	     		  // package or resource is caught and ends the click quietly, with no mail
	     		  // composed.
	     		  String optionTobuild = owner.activity.context.getResources().getString(
		         R.string.app_name)
		         + " "
		         + owner.activity.context.getPackageManager().getPackageInfo(owner.activity.context.getPackageName(), 0).versionName
		         + " "
		         + owner.activity.getResources().getString(
		                 R.string.subject_txt_for_user_suggestions);
			    	
			    	
			    	 
				     // The body begins with two blank lines. Its "Android Version" line carries
				     // the package versionName, the same value used in the subject.
				     String message = "\n\n App Name: "
			                + owner.activity.context.getResources().getString(R.string.app_name)
			                + "\n Android Version: "
			                + owner.activity.context.getPackageManager().getPackageInfo(owner.activity.context.getPackageName(), 0).versionName
			                + "\nName : { Enter your Name } "
			                + "\nEmail Address : { Enter your Email Address }"
			                + "\nComments/Suggestions : { Enter your comments }";
				   
				      
				     // Composes a suggestion mail to the contact address
				     final MailComposer composer = new MailComposer(
				    		 owner.activity.context,
				     owner.activity.getResources().getString(R.string.contactus_mail),
				    		 optionTobuild, message);
				     composer.send();
	         }catch (Resources.NotFoundException | PackageManager.NameNotFoundException e) {
				 
			 }
	     }
}
