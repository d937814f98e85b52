// Stand-in for libGDX's Android backend: the Activity is the app, graphics, input, files and net
// (h.a, h.b, h.d, h.e, h.f); it runs the listener's frames on the main Looper and turns its content
// view's touches into input.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.g;
import com.badlogic.gdx.h;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;
import com.badlogic.gdx.x;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity {
    private static final long FRAME_MS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<Runnable>();
    private final g gl = new g();
    private final int[] touchX = new int[20];
    private final int[] touchY = new int[20];
    private x listener;
    private InputProcessor processor;
    private boolean running;
    private long lastFrame;
    private int frames;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            List<Runnable> posted;
            synchronized (runnables) {
                posted = new ArrayList<Runnable>(runnables);
                runnables.clear();
            }
            for (Runnable r : posted) r.run();
            long now = SystemClock.uptimeMillis();
            listener.a((now - lastFrame) / 1000f);
            lastFrame = now;
            if (++frames % 60 == 1) log("AndroidApplication", "frame " + frames);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public void initialize(x listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        h.a = h.b = h.d = h.e = h.f = this;
        View view = new View(this);
        view.setOnTouchListener((v, event) -> touch(event));
        setContentView(view);
        log("AndroidApplication", "initialize " + listener.getClass().getSimpleName());
        listener.a();
        listener.a_(b(), c());
        start();
    }

    private void start() {
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null && running) {
            running = false;
            handler.removeCallbacks(frame);
            listener.d();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running) {
            listener.c();
            start();
        }
    }

    @Override
    protected void onDestroy() {
        running = false;
        handler.removeCallbacks(frame);
        super.onDestroy();
    }

    private boolean touch(MotionEvent event) {
        int index = event.getActionIndex();
        int pointer = event.getPointerId(index);
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchX[pointer] = x;
                touchY[pointer] = y;
                // The processor is called straight from the view's touch listener, between frames;
                // libGDX queues touch events and hands them to the processor at the start of the
                // next frame, before rendering.
                if (processor != null) processor.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX[pointer] = x;
                touchY[pointer] = y;
                if (processor != null) processor.touchUp(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    pointer = event.getPointerId(i);
                    touchX[pointer] = (int) event.getX(i);
                    touchY[pointer] = (int) event.getY(i);
                    if (processor != null) processor.touchDragged(touchX[pointer], touchY[pointer], pointer);
                }
                break;
            default:
                break;
        }
        return true;
    }

    // Application

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void log(String tag, String message, Throwable exception) {
        Log.i(tag, message, exception);
    }

    public void debug(String tag, String message) {
        // Debug messages are always written here; libGDX's Android backend drops them unless the
        // log level has been raised to debug, which is not its default.
        Log.d(tag, message);
    }

    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    // Graphics

    public g a() {
        return gl;
    }

    public int b() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int c() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    // Input

    public void a(InputProcessor processor) {
        this.processor = processor;
    }

    public int a(int pointer) {
        return touchX[pointer];
    }

    public int b(int pointer) {
        return touchY[pointer];
    }

    public void d(int milliseconds) {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    // Files

    public a_2 c(String path) {
        return new a_2(new File(getFilesDir(), path), FileType.Local, null);
    }

    public a_2 internal(String path) {
        return new a_2(new File(path), FileType.Internal, getAssets());
    }

    // Net: the request runs on its own thread, as on a device.

    public void sendHttpRequest(Net.HttpRequest request, v listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setRequestMethod(request.getMethod());
                connection.setConnectTimeout(request.getTimeOut());
                connection.setReadTimeout(request.getTimeOut());
                // getInputStream throws for HTTP error statuses such as 404, so those reach the
                // listener's failure callback with no body, whereas libGDX passes any status to
                // the response callback; request headers and content are also not sent here.
                try (InputStream in = connection.getInputStream()) {
                    listener.a(new u(in.readAllBytes()));
                }
            } catch (Exception e) {
                listener.a(e);
            }
        }).start();
    }
}
