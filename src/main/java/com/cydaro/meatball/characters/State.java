/*
 * Enemy movement states; Enemy.update turns JUMP into WALK on landing.
 */
package com.cydaro.meatball.characters;

public enum State {
    WALK, IDLE, JUMP
}
