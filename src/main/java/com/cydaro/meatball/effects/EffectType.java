package com.cydaro.meatball.effects;

public enum EffectType {
    /**
     * GameWorld passes MESSAGE to every message trigger it creates.
     */
    COIN, MESSAGE
}
