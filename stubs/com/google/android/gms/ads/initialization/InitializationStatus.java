// Stand-in for the Google Mobile Ads SDK's InitializationStatus (the ad service is not available): it carries no adapter states.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
