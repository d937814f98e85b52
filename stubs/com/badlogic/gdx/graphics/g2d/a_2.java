// Stand-in for libGDX's obfuscated Animation (g2d.a_2) of regions ak, on the real Animation; b is
// its play mode.
package com.badlogic.gdx.graphics.g2d;

public class a_2 extends Animation {
    public PlayMode b = PlayMode.NORMAL;

    public a_2(float frameDuration, ak[] frames) {
        super(frameDuration, frames);
    }

    public ak a(float stateTime) {
        return (ak) getKeyFrame(stateTime, true);
    }

    public ak b(float stateTime) {
        setPlayMode(b);
        return (ak) getKeyFrame(stateTime);
    }
}
