package com.cydaro.meatball;

/**
 * Where this build of the game is distributed.
 */
public final class Store {
    /**
     * Plain int codes passed to MainGame as store, ranging from 0 to 2.
     */
    public static final int OTHER = 0;
    public static final int YARR = 1;
    public static final int OFFICIAL = 2;
}
