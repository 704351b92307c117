// Stand-in for Play Core's ReviewInfo (not served): the handle of a review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
