/*
 * Immutable pair of a puzzle size and the reward that goes with it, both read through getters.
 */
package com.jalsario.relax.color.model;

public class PuzzleSize {

    private final int size;
    private final int reward;

    public PuzzleSize(int size, int reward) {

        this.size = size;
        this.reward = reward;
    }

    public int getReward() {
        return reward;
    }

    public int getSize() {
        return size;
    }
}
