// Stand-in for the Universal Tween Engine's TweenManager: updates and removes tweens.
package aurelienribon.tweenengine;

import java.util.ArrayList;

public class TweenManager {
    private final ArrayList<BaseTween<?>> tweens = new ArrayList<>();

    public TweenManager() {
    }

    public void add(BaseTween<?> tween) {
        if (!tweens.contains(tween)) tweens.add(tween);
    }

    public void update(float delta) {
        for (BaseTween<?> t : new ArrayList<>(tweens)) if (t.update(delta)) tweens.remove(t);
    }

    public void killAll() {
        for (BaseTween<?> t : tweens) t.kill();
        // The list is emptied at once here; the Universal Tween Engine's manager leaves killed
        // tweens in place until its next update removes them.
        tweens.clear();
    }
}
