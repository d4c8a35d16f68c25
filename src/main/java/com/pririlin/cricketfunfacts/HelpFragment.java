/*
 * Shows one help page from the app's assets in a WebView. newInstance packs a number and a file
 * name into the fragment's arguments, and onCreate reads them back into tipIndex and tipFile.
 * onCreateView then loads the page from the assets Tip folder under that file name. onDestroy
 * tears down the WebView held in webView.
 */
package com.pririlin.cricketfunfacts;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class HelpFragment extends Fragment {

	int tipIndex;
	String tipFile;
	View webView;

    /**
     * Arguments are used instead of constructor parameters because Android recreates fragments
     * through the empty constructor and restores only the arguments Bundle.
     */
    static HelpFragment newInstance(int num, String html) {
    	HelpFragment f = new HelpFragment();
        
        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("val", num);
        args.putString("html", html);
        f.setArguments(args);
        return f;
    }
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 tipIndex = getArguments() != null ? getArguments().getInt("val"):1;
         tipFile = getArguments().getString("html");
	}
	
	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
	    
	            View view = inflater.inflate(R.layout.fragment_image_help, container, false);
	            
	            webView = view.findViewById(R.id.load);
	    		((WebView)webView).setVerticalScrollBarEnabled(false);
	    		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	    		((WebView)webView).getSettings().setBuiltInZoomControls(true);
	    		// Software layers exist only from API 11 on, so older devices skip the call.
	    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    		}
	    		webView.setBackgroundColor(Color.TRANSPARENT);
	    		((WebView)webView).getSettings().setLoadWithOverviewMode(true);
	    		((WebView)webView).loadUrl("file:///android_asset/Tip/" + tipFile );
	            
	            return view;
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (CricketFunFacts.DEBUG)
			Log.i("HelpFragment onDistroy()", "WebView is destroyed");
		// The null check also covers a fragment whose view was never created.
		if (webView != null) {
			((WebView)webView).destroy();
			webView = null;
		}
		System.gc();
	}

}
