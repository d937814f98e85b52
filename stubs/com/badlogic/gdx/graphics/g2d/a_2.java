// Stand-in for libGDX's obfuscated Animation (g2d.a_2) of regions ak, on the real Animation.
package com.badlogic.gdx.graphics.g2d;

public class a_2 extends Animation {
    public b_2 b = b_2.a;

    public a_2(float frameDuration, ak[] frames) {
        super(frameDuration, frames);
    }

    public ak a(float stateTime) {
        return (ak) getKeyFrame(stateTime, true);
    }

    public ak b(float stateTime) {
        setPlayMode(PlayMode.values()[b.ordinal()]);
        return (ak) getKeyFrame(stateTime);
    }
}
