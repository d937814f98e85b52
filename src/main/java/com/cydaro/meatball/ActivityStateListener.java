package com.cydaro.meatball;

import com.cydaro.holder.StateHolder;
import com.cydaro.holder.StateListener;

/** Asks the activity to show an ad when the ad state turns active. */
final class ActivityStateListener implements StateListener {
    final MainActivity activity;

    ActivityStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void stateChanged(StateHolder<Boolean> holder) {
        // This unboxes the Boolean, and State always passes a non-null value.
        if (holder.value) {
            MainActivity.runUiTask(activity);
        }
    }
}
