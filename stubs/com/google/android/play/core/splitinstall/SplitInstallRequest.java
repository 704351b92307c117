// Stand-in for Play Core's SplitInstallRequest (not served).
package com.google.android.play.core.splitinstall;

public final class SplitInstallRequest {
    private SplitInstallRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Ignores the module name, unlike Play Core, whose request keeps it.
         */
        public Builder addModule(String moduleName) {
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest();
        }
    }
}
