// Stand-in for libGDX's ParticleEffectPool.PooledEffect (obfuscated g2d.m).
package com.badlogic.gdx.graphics.g2d;

public class m extends k {
}
