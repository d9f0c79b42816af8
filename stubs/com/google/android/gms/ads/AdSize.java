// Stand-in for the ad library's banner size, which no reachable registry serves.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
