/*
 * Immutable banner holding an id, a package name and an image int. Only the image and package name
 * have getters.
 */
package com.jalsario.relax.color.model;

public class PromoBanner {

    private final int id;
    private final String packageName;
    private final int image;

    public PromoBanner(int id, String packageName, int image) {
        this.id = id;
        this.packageName = packageName;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getPackageName() {
        return packageName;
    }
}
