/*
 * Checks each drawn pattern against the current LockStage and moves the view through the steps.
 * For each stage, updateStage sets the tip, the pattern view's input state and the step callback.
 * The presenter keeps only the context and the view; the chosen pattern lives in the view and is
 * passed back in with each call.
 */
package com.calvetec.applocker.gesture.presenter;

import android.content.Context;

import com.calvetec.applocker.gesture.contract.GestureCreateContract;
import com.calvetec.applocker.model.LockStage;
import com.calvetec.applocker.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * The first pattern of at least four cells is kept; the second must repeat it. A shorter first
 * pattern or a different second one sends the view back to the matching step.
 */
public class GestureCreatePresenter implements GestureCreateContract.Presenter {
    private static final int MIN_PATTERN_CELLS = 4;

    private final Context mContext;
    private final GestureCreateContract.View mView;

    public GestureCreatePresenter(Context context, GestureCreateContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern, List<LockPatternView.Cell> chosenPattern, LockStage stage) {
        // While confirming, the new pattern is compared with the kept one through List.equals, so
        // order counts; for example, the same four cells drawn in another order are a mismatch.
        if (stage == LockStage.NeedToConfirm || stage == LockStage.ConfirmWrong) {
            if (chosenPattern == null) {
                throw new IllegalStateException("null chosen pattern in stage 'need to confirm'");
            }
            updateStage(chosenPattern.equals(pattern) ? LockStage.ChoiceConfirmed : LockStage.ConfirmWrong);
        } else if (stage == LockStage.Introduction || stage == LockStage.ChoiceTooShort) {
            if (pattern.size() < MIN_PATTERN_CELLS) {
                updateStage(LockStage.ChoiceTooShort);
            } else {
                // Hands over a copy, so later changes to the drawn list do not alter the kept
                // pattern.
                mView.updateChosenPattern(new ArrayList<>(pattern));
                updateStage(LockStage.FirstChoiceValid);
            }
        } else {
            // Any other stage, such as HelpScreen, FirstChoiceValid or ChoiceConfirmed, expects no
            // pattern input.
            throw new IllegalStateException("Unexpected stage " + stage + " when entering the pattern.");
        }
    }

    private void updateStage(LockStage stage) {
        mView.updateUiStage(stage);
        // A failed step's tip comes with the animation flag set.
        if (stage == LockStage.ChoiceTooShort || stage == LockStage.ConfirmWrong) {
            mView.updateLockTip(mContext.getString(stage.headerMessage), true);
        } else {
            mView.setHeaderMessage(stage.headerMessage);
        }
        mView.lockPatternViewConfiguration(stage.patternEnabled, LockPatternView.DisplayMode.Correct);
        switch (stage) {
            case Introduction:
                mView.Introduction();
                break;
            case HelpScreen:
                mView.HelpScreen();
                break;
            case ChoiceTooShort:
                mView.ChoiceTooShort();
                break;
            case FirstChoiceValid:
                mView.moveToStatusTwo();
                // FirstChoiceValid passes straight through: the view moves to the second step, and
                // the stage becomes NeedToConfirm, which clears the drawn pattern for the repeat.
                updateStage(LockStage.NeedToConfirm);
                break;
            case NeedToConfirm:
                mView.clearPattern();
                break;
            case ConfirmWrong:
                mView.ConfirmWrong();
                break;
            case ChoiceConfirmed:
                mView.ChoiceConfirmed();
                break;
        }
    }
}
