/*
 * Gson model of one category in the index, holding its levels, preview, placeholder and a name per
 * language. Most fields accept a one-letter key or a long name.
 */
package com.jalsario.relax.color.api;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JigsawRelaxCategory {
    /**
     * Read only from the key "c", with no long-name alternate, unlike the other fields.
     */
    @SerializedName("c")
    private int[] placeholder;
    @SerializedName(alternate = "preview", value = "p")
    private String preview;
    @SerializedName(alternate = "id", value = "i")
    private String id;
    /**
     * Defaults to false when absent, and AmazonApi skips unpublished categories entirely.
     */
    @SerializedName(alternate = "published", value = "r")
    private boolean published;
    /**
     * Level entries for the category. A null or empty list makes AmazonApi skip the category.
     */
    @SerializedName(alternate = "images", value = "m")
    private List<JsonLevel> images;
    /**
     * The fallback name used when the device language has no case, or when its translation is null
     * or empty.
     */
    @SerializedName(alternate = "nameEn", value = "e")
    private String nameEn;
    @SerializedName(alternate = "nameDe", value = "d")
    private String nameDe;
    @SerializedName(alternate = "nameFr", value = "f")
    private String nameFr;
    @SerializedName(alternate = "nameEs", value = "s")
    private String nameEs;
    @SerializedName(alternate = "nameIt", value = "l")
    private String nameIt;
    @SerializedName(alternate = "namePt", value = "t")
    private String namePt;
    @SerializedName(alternate = "nameRu", value = "o")
    private String nameRu;
    @SerializedName(alternate = "nameUk", value = "u")
    private String nameUk;

    public List<JsonLevel> getImages() {
        return images;
    }

    public String getPreview() {
        return preview;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameDe() {
        return nameDe;
    }

    public String getNameFr() {
        return nameFr;
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getNameIt() {
        return nameIt;
    }

    public String getNamePt() {
        return namePt;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameUk() {
        return nameUk;
    }

    /**
     * Handed unchanged to the Category constructor.
     */
    public int[] getPlaceholder() {
        return placeholder;
    }

    public boolean isPublished() {
        return published;
    }
}
