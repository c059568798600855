/*
 * Reply of the register call; registerDevice saves and returns its token.
 */
package com.jalsario.relax.color.api.body;

public class RegistrationResult {
    private String token;

    public String getToken() {
        return token;
    }
}
