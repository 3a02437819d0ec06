// Stand-in for Google Mobile Ads: ad events, doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
