package com.calvetec.applocker.widget;

import java.util.List;

/**
 * Adapts a {@link LockPatternView} to screens that only care about the finished pattern: it
 * passes each detected pattern on to an {@link onPatternListener}.
 */
public class LockPatternViewPattern implements LockPatternView.OnPatternListener {

    public interface onPatternListener {
        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }

    private onPatternListener mPatternListener;

    /**
     * The view is the one this listener gets set on, with setOnPatternListener.
     */
    public LockPatternViewPattern(LockPatternView lockPatternView) {
    }

    public void setPatternListener(onPatternListener patternListener) {
        mPatternListener = patternListener;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (mPatternListener != null) {
            mPatternListener.onPatternDetected(pattern);
        }
    }
}
