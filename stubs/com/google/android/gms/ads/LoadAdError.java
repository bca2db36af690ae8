// Stand-in for the Google Mobile Ads SDK's LoadAdError: why an ad did not load. The stand-in's
// loads never fail.
package com.google.android.gms.ads;

public final class LoadAdError {
}
