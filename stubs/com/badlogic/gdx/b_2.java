// Stand-in for libGDX's Application.ApplicationType (obfuscated b_2).
package com.badlogic.gdx;

public enum b_2 {
    Android, iOS
}
