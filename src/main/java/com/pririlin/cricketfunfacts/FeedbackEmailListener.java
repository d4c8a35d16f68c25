/*
 * Opens an email composer for user feedback from the search screen, and then leaves that screen.
 * The subject combines the app name, the installed versionName and a suggestions label. The body
 * is a template that the user fills in.
 */
package com.pririlin.cricketfunfacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

final class FeedbackEmailListener implements DialogInterface.OnClickListener {
    FeedbackEmailListener(
            SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		Intent localIntent;
		// If the package lookup or a string resource throws, both catches swallow the exception.
		// No chooser opens and the activity stays as it was.
		try {
			// versionName is read from the installed package info, so the subject follows whatever
			// version is installed.
			String mailSubject = activity.getResources().getString(
					R.string.app_name)
					+ " "
					+ activity.getPackageManager().getPackageInfo(
							activity.getPackageName(), 0).versionName
					+ " "
					+ activity.getResources().getString(
							R.string.subject_txt_for_user_suggestions);
			// The body repeats the app name and the same versionName, followed by placeholder
			// lines for the user's name, address and comments.
			String mailBody = "\n\n App Name: "
					+ activity.getResources().getString(R.string.app_name)
					+ "\n Android Version: "
					+ activity.getPackageManager().getPackageInfo(
							activity.getPackageName(), 0).versionName
					+ "\nName : { Enter your Name } "
					+ "\nEmail Address : { Enter your Email Address }"
					+ "\nComments/Suggestions : { Enter your comments }";
			// ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle email
			// addresses. The recipient comes from the contactus_mail string.
			localIntent = new Intent(Intent.ACTION_SENDTO,
					Uri.fromParts("mailto",
							activity.getResources()
									.getString(R.string.contactus_mail), null));
			localIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
			localIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
			// Adding FLAG_ACTIVITY_NEW_TASK lets the mail app run in its own task, apart from this
			// app's stack.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent
					.createChooser(localIntent, "Send email..."));
			if (activity.player.isPlaying()) {
				activity.player.stop();
			}
			// Once the chooser is launched, the sound stops and the search screen closes through
			// onBackPressed, followed by finish.
			activity.onBackPressed();
			activity.finish();
		} catch (PackageManager.NameNotFoundException e) {
		} catch (Resources.NotFoundException e) {
        }
	}

	private final SearchActivity activity;
}
