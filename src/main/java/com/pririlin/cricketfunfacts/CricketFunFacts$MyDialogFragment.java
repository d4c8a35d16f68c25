/*
 * Shows a dialog with no title, holding a WebView that loads either the help page or the about
 * page from paths kept in resources. newInstance stores the mode under a key read from resources,
 * which is why it needs a Context, and onCreate reads the mode back under the same key. A tap
 * outside the dialog cancels it, and taps on its root view go to DialogDismissListener.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockDialogFragment;

public class CricketFunFacts$MyDialogFragment extends SherlockDialogFragment {
    
	  int mode;
	  WebView webView;
	  
	  static CricketFunFacts$MyDialogFragment newInstance(int num, Context context) {
		    CricketFunFacts$MyDialogFragment f = new CricketFunFacts$MyDialogFragment();
		    Bundle args = new Bundle();
		    args.putInt(context.getResources().getString(R.string.bundle_num), num);
		    f.setArguments(args);
		    return f;
	}
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  mode = getArguments().getInt(getResources().getString(R.string.bundle_num));
		  setStyle(STYLE_NO_TITLE, 0);
	  }
	  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
     {
          View v = inflater.inflate(R.layout.fragment_dialog, container, false);
          webView = (WebView) v.findViewById(R.id.help_webview);
          // Mode 1 loads the help page; any other value, including the 0 used for About, loads the
          // about page.
          if(mode ==1)
   	         webView.loadUrl(getResources().getString(R.string.asset_help_html_path));
   	      else
   	    	 webView.loadUrl(getResources().getString(R.string.asset_about_html_path));
   	      webView.getSettings().setBuiltInZoomControls(true);
   	      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
   	    	 webView.getSettings().setDisplayZoomControls(false);
   	      }
   	      webView.setBackgroundColor(0);
          getDialog().setCancelable(true);
          getDialog().setCanceledOnTouchOutside(true);
          v.setOnClickListener(new DialogDismissListener(this));
          return v;
   }

}
