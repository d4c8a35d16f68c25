/*
 * Full-screen pager of seven HTML tool tips, with no action bar. onCreate lists the tip file names
 * in page order, hands them to a CricketFunFacts$MyAdapterhelp pager adapter, and wires the
 * don't-show-again checkbox, the skip and next buttons and page changes to separate listener
 * classes. Each of these listeners receives this activity.
 */
package com.pririlin.cricketfunfacts;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

public class ShowToolTip extends SherlockFragmentActivity {
	private Button skipButton;
	Button nextTipButton;
	ViewPager helpPager;
	CheckBox dontShowAgainCheckBox;
	ArrayList tipFiles = new ArrayList();
	/**
	 * Static, so the value is shared by every instance and outlives any one of them.
	 */
	static int currentTipIndex = 0;
	private CricketFunFacts$MyAdapterhelp pagerAdapter;

	/**
	 * Back simply closes the tips, with no other step.
	 */
	public void onBackPressed() {
		
			finish();
		}
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().hide(); 
		setContentView(R.layout.fragementpager);
		
		nextTipButton = (Button) findViewById(R.id.nxttip);
		skipButton = (Button) findViewById(R.id.skip);
		helpPager = (ViewPager) findViewById(R.id.pagerHelp);
		
		// The order of these adds is the order of the pages.
		tipFiles.add("Tool_Tip_One.html");
		tipFiles.add("Tool_Tip_Two.html");
		tipFiles.add("Tool_Tip_Three.html");
		tipFiles.add("Tool_Tip_Four.html");
		tipFiles.add("Tool_Tip_Five.html");
		tipFiles.add("Tool_Tip_Six.html");
		tipFiles.add("Tool_Tip_Seven.html");
		
		
		pagerAdapter = new CricketFunFacts$MyAdapterhelp(getSupportFragmentManager());

		// The adapter must get its items before the pager is given the adapter, or the pager would
		// start with no pages.
		pagerAdapter.setItems(tipFiles);
		
		helpPager.setAdapter(pagerAdapter);
		
		dontShowAgainCheckBox = (CheckBox) findViewById(R.id.dntshow);
		
		dontShowAgainCheckBox.setOnClickListener(new ToolTipCheckListener(
				ShowToolTip.this));
	
	skipButton.setOnClickListener(
			new ToolTipCloseListener(ShowToolTip.this));
		
		helpPager.setOnPageChangeListener(
				new ToolTipPageListener(ShowToolTip.this));
		
		nextTipButton.setOnClickListener(
				new ToolTipNextListener(ShowToolTip.this));
		
		
	}
	
	/**
	 * Drops the adapter, view and list references after the framework teardown.
	 */
	public void onDestroy(){
		super.onDestroy();
		if(pagerAdapter!=null){pagerAdapter=null;}
		if(skipButton!=null){skipButton=null;}
		if(nextTipButton!=null){nextTipButton=null;}
		if(helpPager!=null){helpPager=null;}
		if(dontShowAgainCheckBox!=null){dontShowAgainCheckBox=null;}
		if(tipFiles!=null){tipFiles=null;}
		if(helpPager!=null){helpPager=null;}
	}
}
