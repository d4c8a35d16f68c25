/*
 * Parcelable creator that rebuilds Facts objects through the Facts parcel constructor and
 * allocates Facts arrays of the requested size.
 */
package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

final class FactsCreator implements Parcelable.Creator
{

    FactsCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new Facts(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new Facts[i];
    }
}
