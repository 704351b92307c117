// Stand-in for Firebase Remote Config's settings (not served).
package com.google.firebase.remoteconfig;

/**
 * The builder ignores the fetch interval, which the library's settings keep.
 */
public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
