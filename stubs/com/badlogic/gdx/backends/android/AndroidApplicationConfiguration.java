// Stand-in for libGDX's AndroidApplicationConfiguration.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean q;
}
