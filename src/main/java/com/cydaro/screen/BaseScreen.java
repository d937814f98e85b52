/*
 * Abstract screen base that builds its drawing objects, a TweenManager, camera, hudCamera and a
 * ScreenRenderer in the constructor, and routes frames to the subclass's update and render. Input
 * goes through inputProcessor, to which the screen adds itself in a(). After e(), a(float) does
 * nothing more.
 */
package com.cydaro.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.x;
import com.cydaro.engine.graphics.ScreenRenderer;

public abstract class BaseScreen extends InputAdapter implements x {

    public final ad batch;
    public final Matrix4 projection;
    protected final d spriteCache;
    public final TweenManager tasks;

    public boolean paused = false;
    public float elapsed = 0;

    private final Vector3 tmpVector = new Vector3();
    private final Matrix3 tmpMatrix = new Matrix3();
    public InputMultiplexer inputProcessor = new InputMultiplexer();
    private boolean disposed = false;
    public final k camera;
    public k hudCamera;
    protected final ScreenRenderer renderer;

    public BaseScreen() {
        batch = new ad();
        projection = new Matrix4();
        spriteCache = new d();
        tasks = new TweenManager();
        camera = new k();
        hudCamera = new k();
        renderer = new ScreenRenderer(camera);
        projection.setToOrtho2D(0, 0, h.b.b(), h.b.c());
    }

    @Override
    public final void a_(int width, int height) {
        // Example: aspectRatio 1.5 with a 1280x720 window gives 1.5 / 1.777 = 0.84375, so a
        // virtualWidth of 480 sets j to about 568.9 while k stays virtualHeight; the float cast
        // avoids integer division, which would give 1 here.
        float scale = renderer.aspectRatio / ((float) width / height);
        renderer.camera.j = renderer.virtualWidth / scale;
        renderer.camera.k = renderer.virtualHeight;
        renderer.camera.a();
    }

    @Override
    public void a() {
        inputProcessor.addProcessor(this);
        h.d.a(inputProcessor);
        paused = false;
    }

    @Override
    public final void a(float delta) {
        if(!disposed) {
            if(!paused) {
                // Tweens advance a fixed 1/60 per frame whatever delta is, and neither they nor
                // update run while paused; clearing and render still happen.
                tasks.update(1 / 60f);
                update();
            }

            h.b.a().glClear(GL20.GL_COLOR_BUFFER_BIT);

            render(delta);
        }
    }

    @Override
    public void d() {
        paused = true;
    }

    @Override
    public void c() {
        paused = false;
    }

    @Override
    public void b() {
        paused = true;
    }

    @Override
    public void e() {
        h.a.log(this.getClass().getSimpleName(), "disposed");
        disposed = true;
        batch.a();
        spriteCache.a();
    }

    public abstract void update();
    public abstract void render(float delta);
}
