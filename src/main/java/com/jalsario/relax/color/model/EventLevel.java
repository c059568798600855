/*
 * Holds an event level id, vector flag and particle string, without accessors.
 */
package com.jalsario.relax.color.model;

public class EventLevel {

    private String id;
    private boolean vector;
    private String particle;
}
