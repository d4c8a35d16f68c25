/*
 * Holds one row of display and sound preferences, covering font, colours, background image,
 * sliding side, sound, effects and tooltips. It passes between Android components as a Parcelable
 * through CREATOR and SettingsCreator.
 */
package com.pririlin.cricketfunfacts;

import android.os.Parcel;
import android.os.Parcelable;

public class Settings implements android.os.Parcelable {

	private int rowId;
	private double fontSize;
	private String fontFace;
	private String fontColorHeading;
	private String fontColorContents;
	private Boolean soundOn;
	private Boolean effectEnabled;
	private int bgImg;
	private Boolean imgEnabled;
	private String imgLoc;
	private Boolean rightSliding;
	private Boolean current; 
	private Boolean toolTipEnabled;
	
	public Settings() {
		
	}
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Mirrors writeToParcel field by field: int, double, three strings, two flag bytes, int, flag
	 * byte, string, then three flag bytes. Each flag comes back true only for byte 1, which is
	 * what writeToParcel writes for true.
	 */
	Settings(Parcel in) {
		rowId = in.readInt();
		fontSize = in.readDouble();
		fontFace = in.readString();
		fontColorHeading = in.readString();
		fontColorContents = in.readString();
		soundOn = in.readByte() == 1;
		effectEnabled = in.readByte() == 1;
		bgImg = in.readInt();
		imgEnabled = in.readByte() == 1;
		imgLoc = in.readString();
		rightSliding = in.readByte() == 1;
		current = in.readByte() == 1;
		toolTipEnabled = in.readByte() == 1;
	}
	
	public static final Parcelable.Creator CREATOR = new SettingsCreator();
	
	public final Boolean getToolTipEnabled() {
		return toolTipEnabled;
	}

	public final void setRowId(int id) {
		rowId = id;
	}
	
	public final void setToolTipEnabled(Boolean bln) {
		toolTipEnabled = bln;
	}
	
	/**
	 * Takes a boxed Double and unboxes it into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public final void setFontSize(Double size) {
		this.fontSize= size;
	}
	
	public final void setFontFace(String text) {
		this.fontFace = text;
	}
	
	public final Boolean getCurrent() {
		return current;
	}

	public final void setBgImg(int image) {
		this.bgImg = image;
	}
	
	public final void setCurrent(Boolean bln) {
		this.current = bln;
	}
	
	public final void setFontColorHeading(String text) {
		this.fontColorHeading = text;
	}
	
	public final double getFontSize() {
		return fontSize;
	}

	public final void setSoundOn(Boolean snd) {
		soundOn = snd;
	}
	
	public final void setFontColorContents(String color) {
		this.fontColorContents = color;
	}
	
	public final String getFontFace() {
		return fontFace;
	}
	
	public final void setEffectEnabled(Boolean bln) {
		effectEnabled = bln;
	}
	
	public final void setImgLoc(String text) {
		this.imgLoc = text;
	}
	
	public final String getFontColorContents() {
		return fontColorContents;
	}

	public final void setImgEnabled(Boolean bln) {
		imgEnabled = bln;
	}
	
	public final Boolean getSoundOn() {
		return soundOn;
	}
	
	public final void setRightSliding(Boolean bln) {
		rightSliding = bln;
	}
	
	public final String getImgLoc() {
		return imgLoc;
	}

	public final Boolean getRightSliding() {
		return rightSliding;
	}

	/**
	 * Each Boolean is unboxed here, so every flag field must be set before the object is written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(rowId);
		dest.writeDouble(fontSize);
		dest.writeString(fontFace);
		dest.writeString(fontColorHeading);
		dest.writeString(fontColorContents);
		dest.writeByte((byte) (soundOn ? 1 : 0));
		dest.writeByte((byte) (effectEnabled ? 1 : 0));
		dest.writeInt(bgImg);
		dest.writeByte((byte) (imgEnabled ? 1 : 0));
		dest.writeString(imgLoc);
		dest.writeByte((byte) (rightSliding ? 1 : 0));
		dest.writeByte((byte) (current ? 1:0));
		dest.writeByte((byte) (toolTipEnabled ? 1:0));
	}
}
