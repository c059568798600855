/*
 * Gson model of one collection in the index. It has the same fields as a category, plus a keys
 * count and an id that AmazonApi passes on to JigsawCollection. Most fields accept a one-letter
 * key or a long name.
 */
package com.jalsario.relax.color.api;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JigsawRelaxCollection {
    /**
     * Read only from the key "c", with no long-name alternate.
     */
    @SerializedName("c")
    private int[] placeholder;
    @SerializedName(alternate = "preview", value = "p")
    private String preview;
    /**
     * Passed to the JigsawCollection constructor, and shown by toString when there is no English
     * name.
     */
    @SerializedName(alternate = "id", value = "i")
    private String id;
    @SerializedName(alternate = "published", value = "r")
    private boolean published;
    @SerializedName(alternate = "images", value = "m")
    private List<JsonLevel> images;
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
    /**
     * An integer read from "v" or "keys", 0 when absent, and passed unchanged to JigsawCollection.
     */
    @SerializedName(alternate = "keys", value = "v")
    private int keys;

    /**
     * Returns the English name, or the id when nameEn is null or empty; the result is null if both
     * are null.
     */
    @Override
    public String toString() {
        if (TextUtils.isEmpty(nameEn)) {
            return id;
        }
        return nameEn;
    }

    public List<JsonLevel> getImages() {
        return images;
    }

    public String getPreview() {
        return preview;
    }

    public String getId() {
        return id;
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

    public int[] getPlaceholder() {
        return placeholder;
    }

    public boolean isPublished() {
        return published;
    }

    public int getKeys() {
        return keys;
    }
}
