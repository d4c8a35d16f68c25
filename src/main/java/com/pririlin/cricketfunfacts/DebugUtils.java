package com.pririlin.cricketfunfacts;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;
import android.util.Log;

/**
 * Debugging and image helpers.
 * 
 */
public class DebugUtils {
	
	// Index of the caller's frame in a stack trace taken inside this class
	private static final int callerDepth;
	static {
		// Counts frames up to and including this class's first frame, so n is that frame's index
		// plus one. currentMethodName runs at the same depth, so index n holds its caller. For
		// example, if frame 2 is the static block, n is 3.
		int n=0;
		for(StackTraceElement e:Thread.currentThread().getStackTrace()) {
			n++; 
			if(e.getClassName().equals(DebugUtils.class.getName()))
				break;}
		 
		callerDepth=n;
	}
	
	public static String currentMethodName() {
		return Thread.currentThread().getStackTrace()[callerDepth].getMethodName();
	}
    /**
     * Decodes an image resource, downsampled by the largest power of two
     * that keeps both sides at about 70 px or more.
     * 
     * @param res :: Resources to decode from
     * 
     * @param resId:: Drawable resource id
     * 
     * @return the decoded Bitmap
     * 
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId) {
        /* 
         * First decode with inJustDecodeBounds=true to check dimensions
         */
        
        int mul = 1;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;                          //If set to true, the decoder will return null (no bitmap), but the out... fields will still be set, allowing the caller to query the bitmap without having to allocate the memory for its pixels.
        BitmapFactory.decodeResource(res, resId, ops);
        
        while(true)
        {
            // Uses integer division. For 1000x600, mul stops at 8 (1000/8/2 = 62 < 70), decoding
            // about 125x75. If either side is below 140, mul stays 1.
            if(ops.outWidth / mul / 2 < 70)
                break;
            if(ops.outHeight / mul / 2 < 70)
                break;
            mul *= 2;
        }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = mul;
        return BitmapFactory.decodeResource(res, resId, options1);
    }
    
    

    protected static void logMemoryUsage(String tag) {
		// Native heap bytes divided by 1024 give KB.
		Log.d("Memory Usage", String.format("%s - usedMemory = Memory Used: %d KB",
				tag, (int) (Debug.getNativeHeapAllocatedSize() / 1024)));
	}


}
