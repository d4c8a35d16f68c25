/*
 * Carries one fact's number, text, starred flag, sort key and rank, and can be passed between
 * Android components as a Parcelable, with CREATOR handing parcels to FactsCreator. compareTo
 * orders facts by their sort keys.
 */
package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Facts implements android.os.Parcelable, Comparable {

	private int factNumber;
	private String fact;
	private Boolean starred;
	private String sortKey;
	private int rank;

	public Facts() {
		
	}
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field in one
	 * place without the other shifts every later read.
	 */
	Facts(Parcel in) {
		factNumber = in.readInt();
		fact = in.readString();
		starred = in.readByte() == 1;
		sortKey = in.readString();
		rank = in.readInt();
	}
	
	public static final Parcelable.Creator CREATOR = new FactsCreator();
	
	public final Boolean getStarred() {
		return starred;
	}
	
	public final void setFactNumber(int num) {
		factNumber = num;
	}
	
	public final void setStarred(Boolean value) {
		starred = value;
	}
	
	public final void setSortKey(String value) {
		sortKey = value;
	}
	
	public final int getFactNumber() {
		return factNumber;
	}

	public final void setFact(String value) {
		fact = value;
	}
	
	public final String getFact() {
		return fact;
	}
	
	public int compareTo(Object another) {
		int comparePoint = 0;
		// If either key is null the result stays 0, so such a fact counts as equal to any other.
		// If either key fails to parse as a date, both fall back to plain string order.
		if ((sortKey != null) && (((Facts)another).sortKey != null))
			try {
				// The keys are added dates in display form, so they are compared as dates.
				DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
				comparePoint = dateFormat.parse(sortKey).compareTo(dateFormat.parse(((Facts)another).sortKey));
			} catch (ParseException e) {
				comparePoint = sortKey.compareTo(((Facts)another).sortKey);
			}
		    return comparePoint;
	}
	
	public String toString() {
		return fact;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(factNumber);
		dest.writeString(fact);
		dest.writeByte((byte) (starred ? 1 : 0));
		dest.writeString(sortKey);
		dest.writeInt(rank);
	}
}
