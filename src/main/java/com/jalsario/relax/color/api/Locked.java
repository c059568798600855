/*
 * Package-private holder of an unlock price and unlock type, with no methods.
 */
package com.jalsario.relax.color.api;

class Locked {
    private int unlockPrice;
    private String unlockType;
}
