// Stand-in for the analytics SDK's session calls: each only logs that it was called.
package com.d.a.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context) {
        Log.i("analytics", "a: " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i("analytics", "b: " + context.getClass().getSimpleName());
    }

    public static void c(Context context) {
        Log.i("analytics", "c: " + context.getClass().getSimpleName());
    }
}
