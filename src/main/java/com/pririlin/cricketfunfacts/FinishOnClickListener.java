package com.pririlin.cricketfunfacts;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * An OnClickListener that finishes the activity the crash dialog was shown in.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {

    final CrashReporter reporter;

    FinishOnClickListener(CrashReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * context must be an Activity or the cast throws. Which button was pressed is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) this.reporter.context).finish();
    }

}
