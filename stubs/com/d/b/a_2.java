// Stand-in for the analytics SDK's start call: it only logs its arguments.
package com.d.b;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("analytics", "a(" + appKey + ", " + channel + ", " + deviceType + ", " + pushSecret + ")");
    }
}
