package com.cydaro.meatball.ui;

import com.badlogic.gdx.utils.Array;

/**
 * Places a button newly added to a stage.
 */
public interface Layout {
    /**
     * buttons may already hold the new button; ButtonLayout counts only those before it.
     */
    void apply(Array<MenuButton> buttons, MenuButton button);
}
