// Stand-in for the Universal Tween Engine's TweenManager (obfuscated name j): updates and removes tweens.
package a.a;

import java.util.ArrayList;

public class j {
    private final ArrayList<a_2> tweens = new ArrayList<>();

    public j() {
    }

    public void a(a_2 tween) {
        if (!tweens.contains(tween)) tweens.add(tween);
    }

    public void a(float delta) {
        for (a_2 t : new ArrayList<>(tweens)) if (t.update(delta)) tweens.remove(t);
    }

    public void a() {
        for (a_2 t : tweens) t.kill();
        tweens.clear();
    }
}
