/*
 * Caches regions and sounds by name in static maps. Each one is created on its first request, and
 * the same object is returned afterwards, so every caller shares it. load and getRegion only call
 * get. The class also holds one shared font d, shadow and text colours, and object pools for
 * effects, markers and supporter icons.
 */
package com.cydaro.meatball.assets;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.Pool;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's art, sounds, font and effects, made once by name.
 */
public final class Assets {
    /**
     * Entries are never removed, so every requested name stays cached while the class is loaded.
     */
    private static final Map<String, ak> regions = new HashMap<String, ak>();
    private static final Map<String, c_2> sounds = new HashMap<String, c_2>();
    private static final d font = new d();

    public static final Color shadowColor = new Color(0f, 0f, 0f, 0.5f);
    public static final Color textColor = new Color(1f, 1f, 1f, 1f);

    /**
     * coinBurst and flagBurst are separate pools built by effects, so objects freed to one never
     * come out of the other.
     */
    public static final Pool<m> coinBurst = effects();
    public static final Pool<m> flagBurst = effects();
    /**
     * When a pool is empty, it makes new objects through newObject.
     */
    public static final Pool<m> markerPool = new Pool<m>() {
        @Override
        public m newObject() {
            return new m();
        }
    };
    public static final Pool<k> supporterIconPool = new Pool<k>() {
        @Override
        public k newObject() {
            return new k();
        }
    };

    private static Pool<m> effects() {
        return new Pool<m>() {
            @Override
            protected m newObject() {
                return new m();
            }
        };
    }

    public static ak get(String name) {
        ak region = regions.get(name);
        if (region == null) {
            region = new ak(name);
            regions.put(name, region);
        }
        return region;
    }

    public static ak load(String name) {
        return get(name);
    }

    public static TextureRegion getRegion(String name) {
        return get(name);
    }

    /**
     * The type argument is never read. Sounds are keyed by path alone, in a map kept apart from
     * regions.
     */
    public static c_2 get(String path, Class<c_2> type) {
        c_2 sound = sounds.get(path);
        if (sound == null) {
            sound = new c_2();
            sounds.put(path, sound);
        }
        return sound;
    }

    public static c_2 load(String path, Class<c_2> type) {
        return get(path, type);
    }

    public static d font() {
        return font;
    }
}
