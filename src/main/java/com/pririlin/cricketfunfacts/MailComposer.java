package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's email app with a mail to one address, its subject and body filled in.
 */
final class MailComposer {
	private final Context context;
	private final String to, subject, body;

	MailComposer(Context context, String to, String subject, String body) {
		this.context = context;
		this.to = to;
		this.subject = subject;
		this.body = body;
	}

	final void send() {
		// SENDTO with a mailto URI limits the choice to apps that handle email.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
		mail.putExtra(Intent.EXTRA_SUBJECT, subject);
		mail.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(Intent.createChooser(mail, "Send email..."));
	}
}
