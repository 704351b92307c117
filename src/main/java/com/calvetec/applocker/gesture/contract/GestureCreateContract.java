package com.calvetec.applocker.gesture.contract;

import com.calvetec.applocker.model.LockStage;
import com.calvetec.applocker.widget.LockPatternView;

import java.util.List;

/**
 * Creating a pattern: the presenter moves through the LockStage steps and tells the view what to
 * show at each one.
 */
public interface GestureCreateContract {

    interface View {
        void updateUiStage(LockStage stage);

        void updateChosenPattern(List<LockPatternView.Cell> pattern);

        void updateLockTip(String lockTip, boolean isAnimation);

        void setHeaderMessage(int resId);

        void lockPatternViewConfiguration(boolean pattern_enable, LockPatternView.DisplayMode displayMode);

        void Introduction();

        void HelpScreen();

        void ChoiceTooShort();

        void moveToStatusTwo();

        void clearPattern();

        void ConfirmWrong();

        void ChoiceConfirmed();
    }

    interface Presenter {
        void onPatternDetected(List<LockPatternView.Cell> pattern, List<LockPatternView.Cell> chosenPattern, LockStage stage);
    }
}
