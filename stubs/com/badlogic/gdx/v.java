// Stand-in for libGDX's Net.HttpResponseListener (obfuscated v).
package com.badlogic.gdx;

public interface v {
    void a(u httpResponse);

    void a(Throwable t);
}
