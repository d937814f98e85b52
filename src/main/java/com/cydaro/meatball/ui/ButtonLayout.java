package com.cydaro.meatball.ui;

import com.badlogic.gdx.utils.Array;

/**
 * Places each new button after the ones before it, in rows of five.
 */
public final class ButtonLayout implements Layout {
    private static final int COLUMNS = 5;
    private static final float SPACING = 2.5f;

    @Override
    public void apply(Array<MenuButton> buttons, MenuButton button) {
        // A button's slot is the number of following buttons before it. With 5 columns and spacing
        // 2.5, slot 7 lands at x 5 and y -2.5.
        int index = 0;
        for (MenuButton other : buttons) {
            if (other == button) break;
            // Buttons with followParent off take no slot.
            if (other.followParent) index++;
        }
        button.setX(index % COLUMNS * SPACING);
        button.setY(-(index / COLUMNS) * SPACING);
    }
}
