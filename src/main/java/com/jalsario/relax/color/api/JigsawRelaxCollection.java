package com.jalsario.relax.color.api;

import android.text.TextUtils;

import java.util.List;

import pc.c_2;

/**
 * One collection of the index. It follows the same publish and non-empty rules as categories, but
 * its levels are never marked premium or new today.
 */
public class JigsawRelaxCollection {
    /**
     * Key "c" has no alternate name here either.
     */
    @c_2("c")
    private int[] placeholder;
    @c_2(alternate = "preview", value = "p")
    private String preview;
    @c_2(alternate = "id", value = "i")
    private String id;
    @c_2(alternate = "published", value = "r")
    private boolean published;
    @c_2(alternate = "images", value = "m")
    private List<JsonLevel> images;
    @c_2(alternate = "nameEn", value = "e")
    private String nameEn;
    @c_2(alternate = "nameDe", value = "d")
    private String nameDe;
    @c_2(alternate = "nameFr", value = "f")
    private String nameFr;
    @c_2(alternate = "nameEs", value = "s")
    private String nameEs;
    @c_2(alternate = "nameIt", value = "l")
    private String nameIt;
    @c_2(alternate = "namePt", value = "t")
    private String namePt;
    @c_2(alternate = "nameRu", value = "o")
    private String nameRu;
    @c_2(alternate = "nameUk", value = "u")
    private String nameUk;
    /**
     * Passed unchanged to the JigsawCollection constructor.
     */
    @c_2(alternate = "keys", value = "v")
    private int keys;

    @Override
    public String toString() {
        // A null or empty English name falls back to id, which may itself be null.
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
