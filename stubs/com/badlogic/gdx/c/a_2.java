// Stand-in for libGDX's FileHandle (obfuscated c.a_2): a local file, or an internal one read from
// the app's assets.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public final File b;
    public final FileType c;
    private final AssetManager assets;

    public a_2(File file, FileType type, AssetManager assets) {
        this.b = file;
        this.c = type;
        this.assets = assets;
    }

    public boolean c() {
        if (c != FileType.Internal) return b.exists();
        // An asset directory gives false here; libGDX also lists the path and counts one with
        // entries as existing.
        try {
            read().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public File e() {
        return b;
    }

    public InputStream read() throws IOException {
        return c == FileType.Internal ? assets.open(b.getPath()) : new FileInputStream(b);
    }
}
