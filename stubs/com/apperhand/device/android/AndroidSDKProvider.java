// Stand-in for an ad SDK's entry point: it shows no ads and does nothing else.
package com.apperhand.device.android;

import android.app.Activity;

public class AndroidSDKProvider {
    public static void initSDK(Activity activity) {
    }
}
