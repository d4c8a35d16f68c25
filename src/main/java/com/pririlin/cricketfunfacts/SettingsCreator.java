/*
 * Rebuilds Settings objects from a Parcel through the Settings(Parcel) constructor, and allocates
 * typed Settings arrays when a list of them is unparceled.
 */
package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

final class SettingsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel paramParcel) {
		return new Settings(paramParcel);
	}

	@Override
	public final Object[] newArray(int paramInt) {
		return new Settings[paramInt];
	}
}
