/*
 * Builds the menu entries from two bundled XML assets. The constructor loads four string-array
 * resources into lookup lists and parses both assets once, keeping main_category.xml at index 0
 * and lower_level_category.xml at index 1. loadItems maps a clicked menu key to an element name
 * and one of those documents. For each matching element it copies the name, img and tag text into
 * a map. It then rewrites the tag so that the next click drills down or goes back. The same
 * results list is cleared and returned on every call, so all callers share one list instance.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class CategoryLoader {
	/**
	 * Reset to "category" at the start of every loadItems call, then narrowed by the key.
	 */
	String tagName = "category";
	/**
	 * Only used to choose between documents[0] and documents[1]; the asset is not reopened.
	 */
	String fileName = "main_category.xml";
	/**
	 * Slot 0 holds the parsed main_category.xml and slot 1 holds lower_level_category.xml, both
	 * filled once by the constructor.
	 */
	Document[] documents = null;
	Document currentDocument = null;
	DocumentBuilder documentBuilder;
	InputStream assetStream;
	/**
	 * Reused across calls and cleared at the start of loadItems, so a list returned earlier
	 * changes when the menu is reloaded.
	 */
	ArrayList results = new ArrayList();
	Context context;
	/**
	 * Keys found in any of these lists select the lower-level document, and the lists also decide
	 * how the Back entry's tag is rewritten.
	 */
	List countryList, iplList, worldCupList, otherTagList;
	/**
	 * Not set here; FactsMenuClickListener fills it from the lowerlevel array before a leaf query.
	 */
	List lowerLevelList;
		
	public CategoryLoader (Context largecontext){
	
		context = largecontext;
		countryList = Arrays.asList(context.getResources().getStringArray(R.array.cntrylist));
		iplList = Arrays.asList(context.getResources().getStringArray(R.array.ipllist));
		worldCupList = Arrays.asList(context.getResources().getStringArray(R.array.odiwclist));
		otherTagList = Arrays.asList(context.getResources().getStringArray(R.array.othertaglist));
		
		documents = new Document[2];
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			documentBuilder = factory.newDocumentBuilder();
		    // Pass 0 parses the main asset and pass 1 parses the lower-level asset. An exception
		    // ends the loop and is dropped, which leaves the remaining slots null.
		    for(int i = 0; i < 2; i++){
            	if(i == 0){
            		assetStream = context.getAssets().open("main_category.xml");
            	}
            	else{
            	assetStream = context.getAssets().open("lower_level_category.xml");
            	}
	            documents[i] = documentBuilder.parse(assetStream);     			
	            assetStream.close();
			}
		} catch (Exception e) {
		}
	}

    /**
     * Key examples: "country" selects the sub-cntry elements of the main document, and a key found
     * in one of the four lists selects the category elements of the lower-level document. A key
     * matching nothing keeps the default, the category elements of the main document, which is the
     * first menu shown.
     */
    public ArrayList loadItems(String str){
    	  tagName = "category";
    	  fileName = "main_category.xml";
    	  
    	  // The fixed keys are tested before the list lookups, so they win if a list also contains
    	  // them.
    	  if(str.contentEquals("categories") || str.contentEquals("bcktosub") || str.contentEquals("back")){
				tagName = "sub-cat";
				fileName = "main_category.xml";
    	  }
    	  else if(str.contentEquals("country")){
    		  tagName = "sub-cntry";
    		  fileName = "main_category.xml";

    	  }
    	  else if(str.contentEquals("iplseasons")){
    		  tagName = "sub-ipl";
    		  fileName = "main_category.xml";
    	  }
    	  else if(str.contentEquals("odiworldcup")){
    		  tagName = "sub-odiwc";
       		  fileName = "main_category.xml";
    	  }
    	  else if(str.contentEquals("bcktomain")){
    		  tagName = "category";
    		  fileName = "main_category.xml";
    	  }
    	  else if(countryList.contains(str) || iplList.contains(str) || worldCupList.contains(str) || otherTagList.contains(str)){
  			tagName = "category";
  			fileName = "lower_level_category.xml";
    	  }
    	  else{
    		  if(CricketFunFacts.DEBUG){
    		  Log.i("Else", "List is firstly initiating");
    		  }
    	  }
	    
		try{
		results.clear();
		if(fileName.equals("main_category.xml")){
		currentDocument = documents[0];
		}
		else{
			currentDocument = documents[1];			
		}
		// Returns every descendant element with that name, in document order, which becomes the
		// menu order.
		NodeList nodes = currentDocument.getElementsByTagName(tagName);
		for(int i = 0; i < nodes.getLength(); i++){
		HashMap map = new HashMap();
		Element e = (Element)nodes.item(i);
		// Reads the first text node of the first name child. A missing child or an empty element
		// throws, and the catch below handles it.
		map.put("name",((Element) ( e.getElementsByTagName("name").item(0) )).getChildNodes().item(0).getNodeValue());
		map.put("img",((Element) ( e.getElementsByTagName("img").item(0) )).getChildNodes().item(0).getNodeValue());
		NodeList childnodes =  ( (Element)e.getElementsByTagName("tag").item(0) ).getChildNodes();
		
		// A lower-level entry other than Back gets its XML tag joined to the key, so tag "t" under
		// key "k" becomes "t-k". FactsMenuClickListener later splits this at the hyphen into a
		// field and a filter.
		if(fileName.contentEquals("lower_level_category.xml") && !((String)map.get("name")).contentEquals("Back")){
			map.put("tag" , childnodes.item(0).getNodeValue() + "-" + str);

		}
		else{
			// Back entries, and entries from the main document, point to the parent submenu. A key
			// found in countryList makes the tag "country", so clicking Back reloads the sub-cntry
			// list. A key in otherTagList has no branch here and keeps the XML tag.
			if(countryList.contains(str)){
				map.put("tag" , "country");
			}
			else if(iplList.contains(str)){
				map.put("tag" , "iplseasons");
			}
			else if(worldCupList.contains(str)){
				map.put("tag" , "odiworldcup");
			}
			else{
			map.put("tag" , childnodes.item(0).getNodeValue());
			}
		}
		results.add(map);
	  }
		
	}catch(Exception e){
		  // Any exception, including a null document, shows the crash dialog, and the entries
		  // already added are still returned.
		  new CrashReporter(this.context,e).showCrashDialog();
		}
	  return results;
   }

}
