// Stand-in for the Universal Tween Engine's BaseTween (obfuscated name a_2): delay, yoyo repeats, update, kill.
package a.a;

public abstract class a_2 {
    private float delay, elapsed;
    private int repeats, iteration;
    private boolean started, finished;
    boolean reversed;

    public a_2 a(int count) {
        repeats = count;
        return this;
    }

    public a_2 a(float delay) {
        this.delay = delay;
        return this;
    }

    abstract void begin();

    abstract float duration();

    // p is the progress 0..1 of the current iteration; reversed tells a yoyo iteration.
    abstract void apply(float p);

    void kill() {
        finished = true;
    }

    // Returns true once the tween is finished or killed.
    boolean update(float delta) {
        if (finished) return true;
        if (!started) {
            delay -= delta;
            if (delay > 0) return false;
            delta = -delay;
            started = true;
            begin();
        }
        float d = duration();
        elapsed += delta;
        while (elapsed >= d) {
            apply(1);
            if (d <= 0 || repeats >= 0 && iteration >= repeats) return finished = true;
            iteration++;
            elapsed -= d;
            reversed = !reversed;
        }
        apply(elapsed / d);
        return false;
    }
}
