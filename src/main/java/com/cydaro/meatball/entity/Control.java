package com.cydaro.meatball.entity;

public enum Control {
    /**
     * Names must match the level files, because GameWorld reads them with valueOf.
     */
    CONTROLS_JUMP("icon_jump"), CONTROLS_DUCK("icon_duck"), CONTROLS_RUN("icon_run");

    public final String iconName;

    Control(String iconName) {
        this.iconName = iconName;
    }
}
