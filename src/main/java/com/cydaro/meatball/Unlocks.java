/*
 * Lazily loaded singleton set of Unlockable items, read and written through JsonStorage.
 */
package com.cydaro.meatball;

import com.cydaro.meatball.model.Unlockable;

import java.util.HashSet;
import java.util.Set;

public class Unlocks extends JsonStorage<com.cydaro.meatball.Unlocks> {

    private static com.cydaro.meatball.Unlocks instance;

    public Set<Unlockable> unlocked = new HashSet<Unlockable>();

    public static com.cydaro.meatball.Unlocks getInstance() {
        if (instance == null) {
            instance = loadJson(Unlocks.class);

            if (instance == null) {
                instance = new com.cydaro.meatball.Unlocks();
            }
        }

        return instance;
    }

    public static void save() {
        // Goes through getInstance, so saving before any load first loads or creates the instance.
        saveJson(Unlocks.class, getInstance());
    }

    private Unlocks() {
    }

    public final boolean isUnlocked(final Unlockable unlockable) {
        // A null unlocked field is replaced with an empty set, so the query then returns false.
        if (unlocked == null) {
            unlocked = new HashSet<Unlockable>();
        }

        return unlocked.contains(unlockable);
    }
}
