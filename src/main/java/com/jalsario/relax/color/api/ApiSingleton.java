/*
 * Provides a single shared Lifecycle object, reachable only through INSTANCE.
 */
package com.jalsario.relax.color.api;

import lifecycle.Lifecycle;

public final class ApiSingleton implements Lifecycle {

    public static final ApiSingleton INSTANCE = new ApiSingleton();

    private ApiSingleton() {
    }
}
