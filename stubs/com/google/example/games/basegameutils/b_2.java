// Stand-in for Google Play games' GameHelperListener (obfuscated name b_2); empty.
package com.google.example.games.basegameutils;

public interface b_2 {
}
