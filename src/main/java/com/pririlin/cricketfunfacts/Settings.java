package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User preferences carried between components as a Parcelable.
 */
public class Settings implements android.os.Parcelable {

	private int textSize;
	private double scrollSpeed;
	private String theme;
	private String language;
	private String fontName;
	private Boolean soundOn;
	private Boolean vibrate;
	private int refreshInterval;
	private Boolean notifications;
	private String sortOrder;
	private Boolean autoPlay;
	private Boolean nightMode; 
	private Boolean musicEnabled;
	
	public Settings() {
		
	}
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads thirteen fields in the same order and with the same types that writeToParcel writes
	 * them. Boolean fields travel as one byte each, 1 for true. Changing one side alone misreads
	 * every later field.
	 */
	private Settings(Parcel in) {
		textSize = in.readInt();
		scrollSpeed = in.readDouble();
		theme = in.readString();
		language = in.readString();
		fontName = in.readString();
		soundOn = in.readByte() == 1;
		vibrate = in.readByte() == 1;
		refreshInterval = in.readInt();
		notifications = in.readByte() == 1;
		sortOrder = in.readString();
		autoPlay = in.readByte() == 1;
		nightMode = in.readByte() == 1;
		musicEnabled = in.readByte() == 1;
	}
	
	/**
	 * Package-visible route to the private parcel constructor; the byte argument is ignored.
	 */
	Settings(Parcel in, byte unused) {
		this(in);
	}
	
	public static final Parcelable.Creator CREATOR = new SettingsCreator();
	
	public final Boolean getMusicEnabled() {
		return musicEnabled;
	}

	public final void setTextSize(int size) {
		textSize = size;
	}
	
	public final void setMusicEnabled(Boolean bln) {
		musicEnabled = bln;
	}
	
	/**
	 * The Double is unboxed into a primitive, so null throws.
	 */
	public final void setScrollSpeed(Double speed) {
		this.scrollSpeed= speed;
	}
	
	public final void setTheme(String text) {
		this.theme = text;
	}
	
	public final Boolean getNightMode() {
		return nightMode;
	}

	public final void setRefreshInterval(int interval) {
		this.refreshInterval = interval;
	}
	
	public final void setNightMode(Boolean bln) {
		this.nightMode = bln;
	}
	
	public final void setLanguage(String text) {
		this.language = text;
	}
	
	public final double getScrollSpeed() {
		return scrollSpeed;
	}

	public final void setSoundOn(Boolean snd) {
		soundOn = snd;
	}
	
	public final void setFontName(String name) {
		this.fontName = name;
	}
	
	public final String getTheme() {
		return theme;
	}
	
	public final void setVibrate(Boolean snd) {
		vibrate = snd;
	}
	
	public final void setSortOrder(String text) {
		this.sortOrder = text;
	}
	
	public final String getFontName() {
		return fontName;
	}

	public final void setNotifications(Boolean bln) {
		notifications = bln;
	}
	
	public final Boolean getSoundOn() {
		return soundOn;
	}
	
	public final void setAutoPlay(Boolean bln) {
		autoPlay = bln;
	}
	
	public final String getSortOrder() {
		return sortOrder;
	}

	public final Boolean getAutoPlay() {
		return autoPlay;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// All six Boolean fields are unboxed while writing, so each must be set before the object
		// is parceled; the no-argument constructor leaves them null.
		dest.writeInt(textSize);
		dest.writeDouble(scrollSpeed);
		dest.writeString(theme);
		dest.writeString(language);
		dest.writeString(fontName);
		dest.writeByte((byte) (soundOn ? 1 : 0));
		dest.writeByte((byte) (vibrate ? 1 : 0));
		dest.writeInt(refreshInterval);
		dest.writeByte((byte) (notifications ? 1 : 0));
		dest.writeString(sortOrder);
		dest.writeByte((byte) (autoPlay ? 1 : 0));
		dest.writeByte((byte) (nightMode ? 1:0));
		dest.writeByte((byte) (musicEnabled ? 1:0));
	}
}
