/*
 * Orders levels by step count, fewest first, and breaks ties by comparing file names as strings.
 */
package com.jalsario.relax.color.model;

public class SortingLevelWrapper implements Comparable<SortingLevelWrapper> {

    private int steps;
    private Level level;

    public SortingLevelWrapper(int steps, Level level) {
        this.steps = steps;
        this.level = level;
    }

    @Override
    public int compareTo(SortingLevelWrapper wrapper) {
        if (steps == wrapper.steps) {
            return level.getFileName().compareTo(wrapper.level.getFileName());
        }
        // With 3 steps against 5 the result is -2, so the level with fewer steps sorts first.
        return steps - wrapper.steps;
    }

    public Level getLevel() {
        return level;
    }
}
