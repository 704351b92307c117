// Stand-in for Play Core's SplitInstallManager (not served), the store's on-demand module
// service: no module is installed, and an install request ends in FAILED for every registered
// listener (error code -5, the store API not being available).
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SplitInstallManager {
    private static final int ERROR_API_NOT_AVAILABLE = -5;

    private final List<SplitInstallStateUpdatedListener> listeners = new ArrayList<>();

    SplitInstallManager() {
    }

    public void startInstall(SplitInstallRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SplitInstallSessionState state =
                    new SplitInstallSessionState(SplitInstallSessionStatus.FAILED, ERROR_API_NOT_AVAILABLE);
            for (SplitInstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(state);
            }
        });
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** No store is here to ask the user, so no dialog opens. */
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity, int requestCode) {
        return false;
    }

    public Set<String> getInstalledModules() {
        return Collections.emptySet();
    }
}
