package com.cydaro.meatball.ui;

import com.badlogic.gdx.utils.a_2;

/**
 * Places a button newly added to a stage.
 */
public interface Layout {
    void apply(a_2<MenuButton> buttons, MenuButton button);
}
