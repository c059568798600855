/*
 * Holds x and y ints, shown only through toString, e.g. Step{x=1, y=2}.
 */
package com.jalsario.relax.color.model;

public class Step {

    private int x;
    private int y;

    @Override
    public String toString() {
        return "Step{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
