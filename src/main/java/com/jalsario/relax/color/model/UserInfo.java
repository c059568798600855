/*
 * Holds a user name, an image url and a count of coloured images, with no accessors.
 */
package com.jalsario.relax.color.model;

public class UserInfo {

    private String userName;
    private int totalColoredImages;
    private String userImageUrl;
}
