/*
 * Shows one fact as a page. newInstance packs the fact, the page total and the zero-based position
 * into the arguments, and onCreate unpacks them. onCreateView inflates the layout, sets up a
 * WebView and hands it to buildHTMLString, which writes HTML into htmlBuffer and loads it. The
 * markup takes its colours, font and size from the static settings of CricketFunFacts. When the
 * app version and a network connection allow, it also adds an image frame, vote counts and a vote
 * script. shareFact sends the fact's text out through a chooser, and onDestroy detaches the view
 * tree's drawables and destroys the WebView.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.actionbarsherlock.app.SherlockListFragment;

public class CricketFunFacts$ArrayListFragment extends SherlockListFragment{
    
	/**
	 * The fact shown on this page, unpacked from the arguments in onCreate; shareFact and
	 * buildHTMLString both read it.
	 */
	Facts fact;
	/**
	 * Each page has its own. onCreate empties it and buildHTMLString only appends, so the markup
	 * loaded is everything appended since this page's onCreate.
	 */
	StringBuffer htmlBuffer = new StringBuffer();
	/**
	 * The host activity, set in onCreate; getScreenSize and buildHTMLString need it, so they only
	 * work once onCreate has run.
	 */
	Context context;
	WebView webView;
	View rootView;
	/**
	 * position is zero-based and is shown as position+1, so position 0 reads Fact # 1; count is
	 * the page total the adapter passed in.
	 */
	int position,count;


	   /**
	    * The keys CurFact, count and pos must match the ones onCreate reads, and the fact must be
	    * Parcelable to go into the Bundle.
	    */
	   static CricketFunFacts$ArrayListFragment newInstance(Facts curFact, int count, int position){
		   CricketFunFacts$ArrayListFragment fragment = new CricketFunFacts$ArrayListFragment();
		   Bundle args = new Bundle();
		   args.putParcelable("CurFact", curFact);
		   args.putInt("count", count);
		   args.putInt("pos", position);
		   fragment.setArguments(args);
		   return fragment;
	   }
	  
	   
	   final void shareFact(){
	    	// Breaks in the stored fact become newlines because the shared text is plain, not
	    	// HTML.
	    	String fact_to_share = this.fact.getFact().replaceAll("<br>", "\n");
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType(getResources().getString(R.string.text_type_plain));
			// The chosen app's activity is cleared from the task when the task is reset from the
			// launcher, so coming back to the app lands here.
			sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
			String message = "Amazing Cricket Fun Fact By Sample Studio - \n\n" + fact_to_share;
			sendIntent.putExtra(Intent.EXTRA_TEXT, "\n"+message);
			// A chooser is shown on every share instead of a default app being used.
			startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_fact)));
	    }
	 
	   @Override
	   public void onCreate(Bundle savedInstanceState) {
		   if(CricketFunFacts.DEBUG)
				  DebugUtils.logMemoryUsage("Called from onCreate of ArrayListFragment St");
	       super.onCreate(savedInstanceState);
	       htmlBuffer.setLength(0);
	       // getArguments is only filled for pages made through newInstance; a page made with the
	       // bare constructor has no arguments and fails here.
	       fact = (Facts) getArguments().getParcelable("CurFact");
	       position = getArguments().getInt("pos");
	       count = getArguments().getInt("count");
	       this.context = this.getActivity();
	   }
	  
	   @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	       rootView = inflater.inflate(R.layout.fragment_pager_list, container, false); 
	       webView = ((WebView) rootView.findViewById(R.id.main_webview));
	       webView.setOnLongClickListener(new ListItemLongClickListener(this));
	       // Blanks any earlier content before the new markup is loaded.
	       webView.clearView();
	       webView.getSettings().setBuiltInZoomControls(true);
	       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	       {
	    	   // Both calls exist only from Honeycomb on, so older versions skip them; pinch zoom
	    	   // stays on while the on-screen zoom buttons are hidden.
	    	   webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    	   webView.getSettings().setDisplayZoomControls(false);
	       }
	       // 0 is a fully transparent colour, and the body style sets no background, so the layout
	       // behind the WebView shows through the page.
	       webView.setBackgroundColor(0);
	       webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	       webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	       this.buildHTMLString(webView);
	       if(CricketFunFacts.DEBUG)
			  DebugUtils.logMemoryUsage("Called from onCreate of ArrayListFragment End");
	       return rootView;
	   }

	   
	   /**
	    * s = 1 gives the display width and s = 2 the height, in pixels; any other value returns 0.
	    * Below Honeycomb MR2 the older getWidth and getHeight are used because getSize is not
	    * there.
	    */
	   private int getScreenSize(int s)
	   {
			int screen = 0;
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point size = new Point();
			switch(s)
			{
				case 1: 
					
						if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
							screen = display.getWidth();
						else
						{
							display.getSize(size);
					        screen = size.x;
					    }
					  
				break;
				case 2:
					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2)
					{							
						screen = display.getHeight();
					}
					else
					{
						display.getSize(size);
				        screen = size.y;
				  }
				break;
						
			}
			return screen;
	   }
	   
	   /**
	    * Sizes the image frame: in landscape a third of the width by half the height, otherwise
	    * half the width by a third of the height, and a square screen takes the second branch. z =
	    * 1 returns the width and any other value the height. On a 1080 by 1920 portrait screen z =
	    * 1 gives 540 and z = 2 gives 640. The division is integer, so a width of 1081 also gives
	    * 540.
	    */
	   private int getImageSize(int z){
		   int w = getScreenSize(1);
		   int h = getScreenSize(2);
		   int wf = 0;
		   int hf = 0;
		   if(w>h)
		   {
			     wf = Math.round(getScreenSize(1)/3);
			     hf = Math.round(getScreenSize(2)/2);		 
		   }
		    else
		    {
		    	 wf = Math.round(getScreenSize(1)/2);
		    	 hf = Math.round(getScreenSize(2)/3);
		    }
		    
		   if(z==1){
			   return wf;
		   }else {
		   	  return hf;
		   }
		   
	   }
	  	   
	   /**
	    * Walks the tree depth first, detaching the callback of each background drawable and then
	    * emptying each group after its children are done. AdapterView subclasses are neither
	    * entered nor emptied, because AdapterView rejects removeAllViews with an exception.
	    */
	   private void  releaseViews(View v) 
		{
			Drawable d = v.getBackground();
			if(d != null)
				d.setCallback(null);

			if (v instanceof ViewGroup && !(v instanceof AdapterView)) 
			{
				int i = 0;
				while (i < ((ViewGroup) v).getChildCount()) 
				{
					releaseViews(((ViewGroup) v).getChildAt(i));
					i++;
				}
				((ViewGroup) v).removeAllViews();
			}
		} 
	   
	   @Override
	   public void onDestroy() {
	   super.onDestroy();
	   if(CricketFunFacts.DEBUG)
		   Log.i("fragment's onDistroy()","WebView is destroyed");
	   // rootView is still null when onCreateView never ran.
	   if(rootView!=null)
		   releaseViews(rootView.findViewById(R.id.pager_list_linearLayout));
	   System.gc();
	   // The field is cleared after destroy so nothing later uses the destroyed WebView.
	   if(webView != null) 
	   {
	    	webView.destroy();
	    	webView = null;
	   }
		
	   }

		/**
		 * Reads the static settings and versionName of CricketFunFacts, so the activity must have
		 * set both before any page is built. Only at or above the version threshold and with a
		 * network connection is the page built with the vote markup, and then it ends there.
		 */
		private void buildHTMLString(WebView webView){
			/* Build CSS style formatted HTML data*/
			htmlBuffer.append("<html><head>");
			// The style block stays open here: the vote branch adds more rules before closing it,
			// and the plain branch closes it at the start of its own markup.
			htmlBuffer.append("<style type='text/css'>");
			htmlBuffer.append("html,body {margin: 0;padding: 0;width: 100%;height: 100%;}");
			htmlBuffer.append("html {display: table;}");
			// Settings values go into the CSS as they are, so they must already be valid CSS
			// values.
			htmlBuffer.append("body {display: table-cell;text-align:center;color:"+CricketFunFacts.settings.getFontColorContents()+";}");
			htmlBuffer.append("table {width:100%;height:100%;font-size:"+CricketFunFacts.settings.getFontSize()+"em;}");
			htmlBuffer.append("td,tr {margin-top:0;margin-bottom:0;font-family: "+CricketFunFacts.settings.getFontFace()+";font-;text-align:center;}");
			htmlBuffer.append("tr.header {color:"+CricketFunFacts.settings.getFontColorContents()+";}");
			// Built for both branches, but only the vote branch appends this heading row.
			StringBuffer tableHeading = new StringBuffer("<tr class=\"header\" style=\"font-size:1.25em;margin-top:0px;height:5%;\">")
			.append("<td>")
			.append("<b><u>Cricket Fun Fact</u></b>")		
			.append("</td></tr>");
			// Both sides are parsed as decimal numbers: a versionName of 2.5 against a threshold
			// of 2.0 takes this branch, while 1.10 parses as 1.1 and counts as lower than 1.2. A
			// name that is not a plain number throws NumberFormatException.
			if(Double.parseDouble(CricketFunFacts.versionName) >= Double.parseDouble(getResources().getString(R.string.VOTE_AND_IMAGE_DISPLAY)))
			{
				// Without a connection the code falls through to the plain page below.
				if(NetworkUtils.hasNetworkConnection(this.context)){
					// Runs on the calling thread while the view is being created; a null result
					// shows 0 for both counts.
					String[] votes = NetworkUtils.fetchVoteCounts(fact.getFactNumber(), this.context);
					htmlBuffer.append("table {color:"+CricketFunFacts.settings.getFontColorContents()+";}");
					htmlBuffer.append("div {margin: 0;padding: 0;text-align:center;}");
					htmlBuffer.append("div.voter {margin-top:20px;position: relative; top: -10px;text-align:center;}");
					htmlBuffer.append("ul {margin: 0 auto;padding: 0;color:"+CricketFunFacts.settings.getFontColorContents()+";font-size:14px;}");
					htmlBuffer.append("ul li {float:left;margin: 0 auto;padding: 0;}");
					htmlBuffer.append("ul.votes {list-style-type:none;width:100px;text-align:center;}");
					htmlBuffer.append("ul.votes li {text-align:center;width:25%;}");
					htmlBuffer.append("button {background:none;border:none;margin:0px;padding:0px;}");
					htmlBuffer.append("</style>");
					htmlBuffer.append("</head>");
					htmlBuffer.append("<body style=\"vertical-align: top;\">");
					htmlBuffer.append("<div style = \"text-align:center\">");
					htmlBuffer.append("<div style=\"padding-bottom:10px;\">");
					htmlBuffer.append(tableHeading);
					htmlBuffer.append("<tr style=\"text-align:center;margin-left:2px;margin-right:2px;height:95%;\">");
					htmlBuffer.append("<td>");
					htmlBuffer.append("<b><u><i>Fact # "+ (position+1) + "</i></u></b><br><br>");
					// When the image location setting equals the img_loc string, the image frame
					// sits above the fact; otherwise it follows the fact's row.
					if(CricketFunFacts.settings.getImgLoc().equals(this.context.getResources().getString(R.string.img_loc))){
					  htmlBuffer.append("<div><iframe width="+getImageSize(1)+"px height="+getImageSize(2)+"px name=\"imgbox\" id=\"imgbox\"></iframe></div><br>");
					  htmlBuffer.append("<b><i>" +this.fact.getFact()+ "<i></b>");
					  htmlBuffer.append("</td></tr>");
					}
					else{
						htmlBuffer.append("<b><i>" +this.fact.getFact()+ "<i></b>");
						htmlBuffer.append("</td></tr>");
						htmlBuffer.append("<div><iframe width="+getImageSize(1)+"px height="+getImageSize(2)+"px name=\"imgbox\" id=\"imgbox\"></iframe></div><br>");
					}
					htmlBuffer.append("</div>");
				    htmlBuffer.append("<div class=\"voter\" align=\"center\">");
					htmlBuffer.append("<ul class=\"votes\">");
					htmlBuffer.append("<li>");
					htmlBuffer.append("</li>");
					// Index 1 and index 2 of the vote array fill the second and fourth of the four
					// list cells, each 25% of the 100px list; the empty items sit before each
					// count.
					htmlBuffer.append("<li style=\"padding-top:4px;\">"+((votes!=null)?votes[1]:0)+"</li>");
					htmlBuffer.append("<li>");
					htmlBuffer.append("</li>");
					htmlBuffer.append("<li style=\"padding-top:4px;\">"+((votes!=null)?votes[2]:0)+"</li>");
					htmlBuffer.append("</ul>");
					htmlBuffer.append("</div>");
					htmlBuffer.append("</div>");
					htmlBuffer.append("<script type=\"text/javascript\">");
					// setVote disables the element whose id is the given string, then clicks
					// buttonLiked or buttonDisliked, chosen by comparing that string with the like
					// and dislike resource strings.
					htmlBuffer.append("function setVote(toast) {");
					htmlBuffer.append("var button = document.getElementById(toast);");
					htmlBuffer.append("button.disabled = true;");
					htmlBuffer.append("if(toast==\""+this.context.getResources().getString(R.string.like)+"\")");
					htmlBuffer.append("buttonLiked.performClick();");
					htmlBuffer.append("if(toast==\""+this.context.getResources().getString(R.string.dislike)+"\")");
					htmlBuffer.append("buttonDisliked.performClick();");
					htmlBuffer.append("}");
					htmlBuffer.append("</script>");
					htmlBuffer.append("</body>");
					htmlBuffer.append("</html>");
					// A null base URL loads the markup with no page origin; the MIME type and
					// encoding come from resources.
					webView.loadDataWithBaseURL (null, htmlBuffer.toString(), this.getResources().getString(R.string.text_type_html), this.getResources().getString(R.string.char_encoding), null);
					// Returning here skips the plain page markup below.
					return;
				}
			}
			
		
			// Plain page: closes the style block left open above and shows only the numbered fact.
			htmlBuffer.append("</style></head><body><table border=\"0\">");
			htmlBuffer.append("<tr style=\"text-align:center;margin-left:2px;margin-right:2px;height:95%;\"><td>");
		
			htmlBuffer.append("<b><u><i>Fact # "+ (position+1) + "</i></u></b><br><br>");
			htmlBuffer.append("<b><i>"+this.fact.getFact()+"<i></b></td></tr></table></body></html>");
			htmlBuffer.append("</table></body></html>");
			/* Load HTML data into WebView display */
			webView.loadDataWithBaseURL (null, htmlBuffer.toString(), this.getResources().getString(R.string.text_type_html), this.getResources().getString(R.string.char_encoding), null);
		}

		
}
