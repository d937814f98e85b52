/*
 * Walking directions; WalkingEnemy multiplies speed by sign to get velocity.x.
 */
package com.cydaro.meatball.characters;

public enum Direction {
    LEFT(-1), RIGHT(1);

    public final int sign;

    Direction(int sign) {
        this.sign = sign;
    }
}
