// Stand-in for the ad SDK, which is not rebuilt here: there is nothing to start, as it serves no ads.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
