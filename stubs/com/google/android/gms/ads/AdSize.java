/*
 * Stand-in for the AdMob SDK's AdSize: the 320x50 banner.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
