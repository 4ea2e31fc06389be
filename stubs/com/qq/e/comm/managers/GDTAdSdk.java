// Stand-in for the ad SDK, which is not rebuilt here: it keeps the app id and serves no ads.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
