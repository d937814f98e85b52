// Stand-in for the Universal Tween Engine's Tween: really interpolates.
package aurelienribon.tweenengine;

import aurelienribon.tweenengine.equations.Quad;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Tween extends BaseTween<Tween> {
    private static final Map<Class<?>, TweenAccessor<?>> ACCESSORS = new HashMap<>();
    public TweenEquation equation = Quad.INOUT;
    private final Object target;
    private final int type;
    private final float dur;
    private float[] targets = new float[0], start, end, cur;
    private TweenAccessor<Object> acc;

    private Tween(Object target, int type, float duration) {
        this.target = target;
        this.type = type;
        this.dur = duration;
    }

    public static Tween to(Object target, int tweenType, float duration) {
        return new Tween(target, tweenType, duration);
    }

    public static void registerAccessor(Class<?> someClass, TweenAccessor<?> accessor) {
        ACCESSORS.put(someClass, accessor);
    }

    public Tween target(float target) {
        targets = new float[] {target};
        return this;
    }

    public Tween target(float t1, float t2) {
        targets = new float[] {t1, t2};
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    void begin() {
        Object a = null;
        for (Class<?> c = target.getClass(); c != null && a == null; c = c.getSuperclass()) a = ACCESSORS.get(c);
        if (a == null && target instanceof TweenAccessor) a = target;
        if (a == null) throw new RuntimeException("No TweenAccessor was found for the target " + target.getClass());
        acc = (TweenAccessor<Object>) a;
        // An accessor may return up to 16 values here with no limit check, whereas the Universal
        // Tween Engine throws once getValues reports more than its combined-attributes limit,
        // which is three unless raised.
        float[] buf = new float[16];
        int n = acc.getValues(target, type, buf);
        start = Arrays.copyOf(buf, n);
        end = start.clone();
        System.arraycopy(targets, 0, end, 0, Math.min(n, targets.length));
        cur = new float[n];
    }

    @Override
    float duration() {
        return dur;
    }

    @Override
    void apply(float p) {
        float[] from = reversed ? end : start, to = reversed ? start : end;
        if (p >= 1) {
            acc.setValues(target, type, to.clone());
            return;
        }
        float e = equation.compute(p);
        for (int i = 0; i < cur.length; i++) cur[i] = from[i] + (to[i] - from[i]) * e;
        acc.setValues(target, type, cur);
    }
}
