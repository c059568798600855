// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook;

/**
 * Stand-in for the Facebook SDK's Graph API response; the code only receives it.
 */
public final class GraphResponse {

    GraphResponse() {
    }
}
