/*
 * Holds a file name, unlock type and unlock price, with no accessors.
 */
package com.jalsario.relax.color.model;

public class LevelType {

    private String fileName;
    private String unlockType;
    private int unlockPrice;
}
