// Stand-in for Play Core's SplitInstallSessionState (not served).
package com.google.android.play.core.splitinstall;

/**
 * Holds only status and error code, unlike Play Core's state, which also reports session id,
 * modules and progress.
 */
public final class SplitInstallSessionState {
    private final int status;
    private final int errorCode;

    SplitInstallSessionState(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }
}
