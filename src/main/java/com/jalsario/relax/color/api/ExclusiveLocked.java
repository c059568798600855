/*
 * Plain holder of two private counts, gems and videos, with no methods.
 */
package com.jalsario.relax.color.api;

public class ExclusiveLocked {
    private int gems;

    private int videos;

}
