package com.cydaro.meatball.model;

import java.util.Objects;

/**
 * Something the player unlocked outside normal progress, such as a level opened by a video.
 */
public final class Unlockable {
    public String id;

    /**
     * Leaves id null; equals and hashCode both accept a null id.
     */
    public Unlockable() {
    }

    public Unlockable(String id) {
        this.id = id;
    }

    /**
     * Equality is by id alone, so a new Unlockable built from a level id matches a stored one. Two
     * null ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Unlockable && Objects.equals(((Unlockable) o).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
