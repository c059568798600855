// Stand-in for the Facebook SDK (needs an app id and client token the project has not got).
package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's base class of shareable content.
 */
public abstract class ShareContent {
}
