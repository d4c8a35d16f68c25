package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The like and dislike counts of one fact, passed between components as a Parcelable.
 */
public class Votes implements android.os.Parcelable {

	private int factNumber;
	private int likes;
	private int dislikes;

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	Votes(Parcel in) {
		factNumber = in.readInt();
		likes = in.readInt();
		dislikes = in.readInt();
	}

	public static final Parcelable.Creator<Votes> CREATOR = new VotesCreator();

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(factNumber);
		dest.writeInt(likes);
		dest.writeInt(dislikes);
	}
}
