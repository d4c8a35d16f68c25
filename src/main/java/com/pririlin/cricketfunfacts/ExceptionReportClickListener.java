/*
 * Dialog button handler that turns the reporter's stored exception into an email bug report. It
 * prints the stack trace into a string, fills the reporter's recipient, subject and body fields,
 * hands them to MailComposer, and then finishes the reporter's context as an Activity.
 */
package com.pririlin.cricketfunfacts;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

final class ExceptionReportClickListener implements DialogInterface.OnClickListener {
	final CrashReporter reporter;

	ExceptionReportClickListener(CrashReporter reportObj) {
		reporter=reportObj;
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StringWriter stackTraceArray = new StringWriter();
		PrintWriter stackTrace = new PrintWriter(stackTraceArray);
		// PrintWriter over a StringWriter collects the whole trace in memory, so it can be
		// appended to the body as text.
		reporter.exception.printStackTrace(stackTrace);

		// Recipient address for the bug report.
		reporter.stackTrace = reporter.context.getResources().getString(R.string.contactus_mail);

		reporter.reportSubject = reporter.appName + " " + reporter.appVersion + " Bug";
		reporter.reportBody = "\n\n Phone Model: " + reporter.deviceModel
				+ "\n Android Version: " + reporter.osVersion
				+ "\nException StackTrace: " + stackTraceArray.toString();
		MailComposer mailer = new MailComposer(reporter.context, reporter.stackTrace,
				reporter.reportSubject, reporter.reportBody);
		// The reporter's context is cast to Activity and finished right after sending, so it must
		// be an Activity.
		mailer.send();

		((Activity) reporter.context).finish();
		if (CricketFunFacts.DEBUG) {
			Log.i("In AppAndroidException", "I am in Alert dialog");

		}
	}
}
