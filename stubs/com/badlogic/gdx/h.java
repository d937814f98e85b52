// Stand-in for libGDX's Gdx (obfuscated h): app, graphics, input, files and net are all the Android
// backend, which AndroidApplication.initialize sets.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;

public final class h {
    public static AndroidApplication a;
    public static AndroidApplication b;
    public static AndroidApplication d;
    public static AndroidApplication e;
    public static AndroidApplication f;
}
