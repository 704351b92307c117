package com.calvetec.applocker.model;

import com.calvetec.applocker.R;

/**
 * Steps of creating a pattern: draw it, then draw it again to confirm. Each step names the tip
 * shown above the pattern and whether the pattern view takes input.
 */
public enum LockStage {
    Introduction(R.string.create_your_pattren, true),
    HelpScreen(R.string.create_your_pattren, false),
    ChoiceTooShort(R.string.lock_recording_incorrect_too_short, true),
    FirstChoiceValid(R.string.secondInputTipPattern, false),
    NeedToConfirm(R.string.secondInputTipPattern, true),
    ConfirmWrong(R.string.lock_pattern_confirm_wrong, true),
    ChoiceConfirmed(R.string.correctPatternInputTip, false);

    public final int headerMessage;
    public final boolean patternEnabled;

    LockStage(int headerMessage, boolean patternEnabled) {
        this.headerMessage = headerMessage;
        this.patternEnabled = patternEnabled;
    }
}
