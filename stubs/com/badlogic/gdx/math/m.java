// Stand-in for libGDX's Matrix3 (obfuscated math.m).
package com.badlogic.gdx.math;

public class m {
}
