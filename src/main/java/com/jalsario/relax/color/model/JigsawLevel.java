/*
 * Holds four levels named for the corners of a square, with no accessors.
 */
package com.jalsario.relax.color.model;

public class JigsawLevel {

    private Level topLeftLevel;
    private Level topRightLevel;
    private Level bottomRightLevel;
    private Level bottomLeftLevel;
}
