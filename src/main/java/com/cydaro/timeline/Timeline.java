/*
 * Abstract and empty: it declares no fields and no methods.
 */
package com.cydaro.timeline;

public abstract class Timeline {
}
