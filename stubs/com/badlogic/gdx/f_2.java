// Stand-in for libGDX's Files.FileType (obfuscated f_2).
package com.badlogic.gdx;

public enum f_2 {
    Classpath, Internal, Local
}
