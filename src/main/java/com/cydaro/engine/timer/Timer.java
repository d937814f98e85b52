/*
 * An abstract Runnable that adds no members of its own.
 */
package com.cydaro.engine.timer;

public abstract class Timer implements Runnable {
}
