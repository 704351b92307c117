// Stand-in for Google Mobile Ads' AdError (the ads SDK is not served): carries the message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
