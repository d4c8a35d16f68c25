/*
 * Parcelable creator for Votes: it rebuilds one through Votes(Parcel) and allocates arrays of
 * Votes.
 */
package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

final class VotesCreator implements Parcelable.Creator<Votes> {
	
@Override
public Votes createFromParcel(Parcel in) {
return new Votes(in);
}

@Override
public Votes[] newArray(int size) {
return new Votes[size];
}

}
