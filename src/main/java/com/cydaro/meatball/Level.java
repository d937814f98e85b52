package com.cydaro.meatball;

/**
 * The levels, each with its coin goal, the levels it opens and its world.
 */
public enum Level {
    GRASS_1("GRASS_1", 3), GRASS_10("GRASS_10", 5), WINTER_HARDBALL("WINTER_HARDBALL", 5),
    /**
     * UNKOWN has no next levels, no world and a goal of zero.
     */
    DESERT_10("DESERT_10", 5), UNKOWN("UNKOWN", 0);

    public final String id;
    public final int coinGoal;
    public Level[] nextLevels;
    public World world;

    Level(String id, int coinGoal) {
        this.id = id;
        this.coinGoal = coinGoal;
    }

    /** The level whose completion opens this one, or null. */
    public Level previous() {
        for (Level level : values()) {
            // Scans every level, and the first one that lists this level wins; GRASS_1 gets null.
            if (level.nextLevels != null && java.util.Arrays.asList(level.nextLevels).contains(this)) return level;
        }
        return null;
    }

    // Runs whichever of Level and World is touched first, so world is set before it is read.
    static {
        // Set here rather than in constructor arguments, since a constant cannot name a later
        // constant there.
        GRASS_1.nextLevels = new Level[]{GRASS_10};
        GRASS_10.nextLevels = new Level[]{WINTER_HARDBALL};
        WINTER_HARDBALL.nextLevels = new Level[]{DESERT_10};
        World.GRASS.add(GRASS_1, GRASS_10);
        World.WINTER.add(WINTER_HARDBALL);
        World.DESERT.add(DESERT_10);
    }
}
