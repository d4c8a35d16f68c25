package com.pririlin.cricketfunfacts;

import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app from the manifest's launcher intent under
 * Robolectric, lets the splash finish and prints what the main screen shows. The default test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		CricketFunFacts main = AppStart.mainScreen();
		System.out.println("Label: " + main.pathText.getText());
		System.out.println("Pages: " + main.pager.getAdapter().getCount());
		WebView page = (WebView) main.pager.findViewById(R.id.main_webview);
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		System.out.println("Page 1: " + Html.fromHtml(html.replaceAll("(?s)<style.*?</style>", "")).toString().replaceAll("\\s+", " ").trim());
		System.out.println("Menu:");
		ListAdapter menu = main.menuListView.getAdapter();
		for (int i = 0; i < menu.getCount(); i++) {
			View row = menu.getView(i, null, main.menuListView);
			System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText() + " "
					+ ((TextView) row.findViewById(R.id.count)).getText());
		}
	}
}
