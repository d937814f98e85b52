// Stand-in for the Universal Tween Engine's BaseTween: delay, yoyo repeats, update, kill.
package aurelienribon.tweenengine;

public abstract class BaseTween<T> {
    private float delay, elapsed;
    private int repeats, iteration;
    private boolean started, finished;
    boolean reversed;

    @SuppressWarnings("unchecked")
    public T repeatYoyo(int count) {
        repeats = count;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T delay(float delay) {
        // Replaces the delay, where the Universal Tween Engine adds to it.
        this.delay = delay;
        return (T) this;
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
