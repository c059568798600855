/*
 * Holds a badge id, icon string and unlocked flag, with no accessors.
 */
package com.jalsario.relax.color.model;

public class EventBadge {

    private String id;
    private boolean unlocked;
    private String icon;
}
