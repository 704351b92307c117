// Stand-in for Play Core's SplitInstallSessionStatus (not served): the states the app reads.
package com.google.android.play.core.splitinstall.model;

public final class SplitInstallSessionStatus {
    public static final int UNKNOWN = 0;
    public static final int REQUIRES_USER_CONFIRMATION = 8;
    public static final int INSTALLED = 5;
    public static final int FAILED = 6;

    private SplitInstallSessionStatus() {
    }
}
