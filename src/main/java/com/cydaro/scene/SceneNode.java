/*
 * Base node of a scene tree, each with a position in transform, scale, rotation, alpha, children
 * and its own StateTimeline and LevelStats. act advances children first, drops those whose
 * isFinished returns true, then advances the node's timeline and tasks, while draw only recurses
 * into children. The constructor schedules a count-up "stateTimer" from 0 that setStateTime finds
 * by name.
 */
package com.cydaro.scene;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.cydaro.timeline.LevelStats;
import com.cydaro.timeline.StateTimeline;
import com.cydaro.timeline.TimerKey;
import com.cydaro.timeline.TimerMode;
import com.cydaro.timeline.TimerValue;

public abstract class SceneNode {

    public String name;

    protected SceneNode parent;
    public final Vector3 transform = new Vector3();
    public final Rectangle bounds = new Rectangle();
    public float originX, originY;
    public float scaleX = 1, scaleY = 1;
    public float rotation = 0;
    public float alpha = 1;
    /**
     * When false, act skips children, timers and tasks, freezing the whole subtree.
     */
    public boolean updatable = true;

    public final Array<SceneNode> children = new Array<SceneNode>();

    public final StateTimeline timeline;
    public final LevelStats tasks;

    public SceneNode() {
        StateTimeline s = new StateTimeline();
        s.schedule("stateTimer", TimerMode.COUNT_UP, 0);
        this.timeline = s;
        this.tasks = new LevelStats();
    }

    public float getX() {
        return this.transform.x;
    }

    public void setX(float x) {
        this.transform.x = x;
    }

    public final void setPosition(float x, float y) {
        this.transform.set(x, y, 0);
    }

    public float getY() {
        return transform.y;
    }

    public void setY(float y) {
        this.transform.y = y;
    }

    public boolean isVisible() { return true; }
    public void setVisible(final boolean b) { }

    public float getOriginX() {
        return this.originX;
    }

    public float getOriginY() {
        return this.originY;
    }

    public void draw(float delta, ad batch) {
        // Children draw in insertion order; the base node draws nothing of its own.
        for(int i=0;i<this.children.size;i++) {
            this.children.get(i).draw(delta, batch);
        }
    }

    public void act(float delta) {
        final StateTimeline timelines = this.timeline;

        if(this.updatable) {

            for (int i=0; i<this.children.size; i++) {
                SceneNode child = this.children.get(i);
                child.act(delta);
                // removeChild runs before the index is removed, and i-- keeps the loop from
                // skipping the child that shifts into this slot: a finished child at 1 of 3 is
                // dropped, the former index 2 moves to 1 and is acted on next.
                if(child.isFinished()) {
                    this.removeChild(this.children.get(i));
                    this.children.removeIndex(i--);
                }
            }

            timelines.update(delta);

            this.tasks.update(delta);
        }
    }

    /**
     * Empty hook for subclasses; act calls it just before dropping a finished child, and it does
     * not touch children itself.
     */
    public void removeChild(SceneNode node) { }

    public final void addChild(SceneNode node) {
        // The identity check keeps a node from being added twice; parent is reassigned, but the
        // node stays in any previous parent's children.
        if(!this.children.contains(node, true)) {
            node.parent = this;
            this.children.add(node);
        }
    }

    public final float getStateTime() {
        if(!"stateTimer".equals("stateTimer")) {
            TimerKey key;
            int len = timeline.timers.size;

            for(int i=0;i<len;i++) {
                key = timeline.timers.getKeyAt(i);

                if(key.name.equals("stateTimer")) {
                    return timeline.timers.getValueAt(i).time;
                }
            }
            return 0;
        }
        return timeline.timers.get(StateTimeline.stateTimerKey).time;
    }

    /**
     * Changes only the first timer named "stateTimer"; if none exists nothing happens.
     */
    public final void setStateTime(float time) {

        TimerKey key;
        int len = timeline.timers.size;

        for(int i=0;i<len;i++) {
            key = timeline.timers.getKeyAt(i);

            if(key.name.equals("stateTimer")) {
                TimerValue ts = timeline.timers.getValueAt(i);
                if(ts == null) {
                   ts = new TimerValue();
                   if(i >= timeline.timers.size) {
                       throw new IndexOutOfBoundsException(String.valueOf(i));
                   }
                   timeline.timers.values[i] = ts;
                }
                ts.time = time;
                break;
            }
        }
    }

    public TweenManager getTasks() {
        return this.tasks.tweens;
    }

    public boolean isFinished() { return false; }

    public final void updateBounds() {
        // Width and height come from originX and originY, not from scale.
        bounds.set(transform.x, transform.y, this.originX, this.originY);
    }

    public final SceneNode getParent() {
        return this.parent;
    }
}
