/*
 * Unit tests of StateTimeline timers and of SceneNode children and state time, run without
 * Robolectric.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;

import com.cydaro.scene.SceneNode;
import com.cydaro.timeline.StateTimeline;
import com.cydaro.timeline.TimerMode;

import org.junit.Test;

public class TimelineTest {
    @Test
    public void aCountDownTimerRunsItsCallbackOnceWhenItRunsOut() {
        StateTimeline timeline = new StateTimeline();
        int[] runs = new int[1];
        timeline.scheduleCallback("t", TimerMode.COUNT_DOWN, 0.1f, () -> runs[0]++);
        timeline.scheduleCallback("u", TimerMode.COUNT_DOWN, 0.1f, () -> runs[0]++);
        // 0.05 then 0.06 adds up to 0.11, past 0.1, so both timers fire in the second update. A
        // later update runs neither again, and the spent timers are removed.
        timeline.update(0.05f);
        assertEquals(0, runs[0]);
        timeline.update(0.06f);
        assertEquals("both run out in the same frame", 2, runs[0]);
        timeline.update(0.2f);
        assertEquals(2, runs[0]);
        assertEquals(0, timeline.timers.size);
    }

    @Test
    public void childrenThatFinishInTheSameFrameAreAllRemoved() {
        SceneNode node = new SceneNode() { };
        // Two children that both report finished must both be removed in one act.
        for (int i = 0; i < 2; i++) {
            node.addChild(new SceneNode() {
                @Override
                public boolean isFinished() {
                    return true;
                }
            });
        }
        node.act(0.1f);
        assertEquals(0, node.children.size);
    }

    @Test
    public void theStateTimeCountsUpAndCanBeSet() {
        SceneNode node = new SceneNode() { };
        node.act(0.25f);
        node.act(0.25f);
        assertEquals(0.5f, node.getStateTime(), 1e-6f);
        // setStateTime replaces the 0.5 accumulated so far, so the next act gives 0.1 + 0.25 =
        // 0.35.
        node.setStateTime(0.1f);
        node.act(0.25f);
        assertEquals(0.35f, node.getStateTime(), 1e-6f);
    }
}
