// Stand-in for Play Core's SplitCompat (not served): no on-demand modules are ever installed, so
// there is nothing to add to the context.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public final class SplitCompat {
    private SplitCompat() {
    }

    public static boolean install(Context context) {
        return true;
    }
}
