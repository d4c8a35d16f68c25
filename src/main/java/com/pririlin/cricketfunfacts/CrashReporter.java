/*
 * Gathers details about a caught exception: the app name and version from the given Context, plus
 * the device model and OS release from Build. It then shows a dialog that cannot be cancelled,
 * with Force Close and Report buttons. Both button listeners get this reporter, so they can reach
 * its context and every collected field.
 */
package com.pririlin.cricketfunfacts;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

public final class CrashReporter {
	Context context;
	Exception exception;
	String appVersion;
	String appName;
	String deviceModel = Build.MODEL;
	String osVersion = Build.VERSION.RELEASE;
	String stackTrace;
	String reportBody;
	String reportSubject;

	/**
	 * Initializes the CrashReporter object
	 * <p/>
	 * Reads the application name and version.
	 */
	public CrashReporter(Context context, Exception ex) {

		this.context = context;
		this.exception = ex;

		appName = this.context.getResources().getString(R.string.app_name);
		try {
			// If the package lookup throws, the exception is caught and appVersion stays null.
			appVersion = this.context.getPackageManager().getPackageInfo(
					this.context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.getStackTrace().toString();
		}

	}

	public final void showCrashDialog() {

		AlertDialog dialog = new AlertDialog.Builder(context)
		.setTitle("Sorry!")
				.setMessage(
						"The application " + appName
								+ " has stopped unexpectedly.")
				.setPositiveButton("Force Close", new FinishOnClickListener(this)).setCancelable(false)
				.setNegativeButton("Report", new ExceptionReportClickListener(this)).create();
		dialog.show();
	}
}
