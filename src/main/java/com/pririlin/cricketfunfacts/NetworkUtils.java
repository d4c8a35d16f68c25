/*
 * Static network helpers. hasNetworkConnection scans ConnectivityManager's networks for a Wi-Fi or
 * mobile link. fetchVoteCounts posts a fact id to the URL in the vote_count_php resource, reads
 * the reply through readStream and accepts it only if it splits into exactly three colon-separated
 * fields.
 */
package com.pririlin.cricketfunfacts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public final class  NetworkUtils {
	
	/**
	 * Joins all lines with no separator, because readLine drops line endings, so "a\nb" becomes
	 * "ab". On a read error it returns what was read so far, and the reader is always closed.
	 */
	private static String readStream(InputStream is) {
	    StringBuilder sb = new StringBuilder();
	    BufferedReader rd = null;
		try {
			rd = new BufferedReader(new InputStreamReader(is));		
		     String line;
		    try {
				while ((line = rd.readLine()) != null) {
				    sb.append(line);
				  }
			} catch (IOException e) {
				e.printStackTrace();
		}
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	    return sb.toString();
	}

	/**
	 * Returns true when any network whose type name matches the WIFI_State or MOBILE_State
	 * resource, ignoring case, is connected or connecting. Other network types are ignored.
	 */
	public static boolean hasNetworkConnection(Context context) {
		 ConnectivityManager connectivityManager = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
		 boolean isWifiConnected = false;
		 boolean isMobileConnected = false;
		for (NetworkInfo networkinfo : networkInfos) {
			if (networkinfo.getTypeName().equalsIgnoreCase(context.getResources().getString(R.string.WIFI_State)))
	                if (networkinfo.isConnectedOrConnecting())
	                    isWifiConnected = true;
	            if (networkinfo.getTypeName().equalsIgnoreCase(context.getResources().getString(R.string.MOBILE_State)))
	                if (networkinfo.isConnectedOrConnecting())
	                	isMobileConnected = true;
		}
	        if (isWifiConnected || isMobileConnected) {
	            return true;
	        }
	    return false;
	}
	
	/**
	 * Sends a UTF-8 form post with a single parameter, named by the factId_tag resource, whose
	 * value is the id in decimal.
	 */
	public static String[] fetchVoteCounts(int factId, Context context){
		
		HttpClient client = new DefaultHttpClient();
	     HttpPost post;
		
			post = new HttpPost(context.getResources().getString(R.string.vote_count_php));
		    String fid = String.valueOf(factId);
		    HttpResponse response = null;
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		    nameValuePairs.add(new BasicNameValuePair(context.getResources().getString(R.string.factId_tag), fid));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
		    // If execute throws, the exception is dropped and response stays null. getEntity then
		    // throws below, and that catch returns null.
		    response = client.execute(post);
		    
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
	    try{
	    	HttpEntity entity;
	    	String[] votes = null;
	        entity =  response.getEntity();
	         if (entity!= null) {
	        	// A limit of 5 yields at most five parts, but only exactly three are accepted.
	        	// "1:2:3" returns three strings, "1:2" and "1:2:3:4" return null, and "1:2:"
	        	// passes because a positive limit keeps the trailing empty field.
	        	votes	= readStream(entity.getContent()).split(":",5);
	      	  if(votes.length < 3 || votes.length > 3){
	      		votes = null;
	      	  }
	      	  else{
	      		return votes;
	      	  }
	     	}
	         	
	    }catch(Exception e){
	  	  return null;
	    }
		// Also reached when the response has no entity.
		return null;
	
	}
	
}
