package com.jalsario.relax.color.api;

import java.util.List;

import pc.c_2;

/**
 * One category of the index. It becomes a Category only when published and holding at least one
 * published image.
 */
public class JigsawRelaxCategory {
    /**
     * Unlike the other fields, this key has no alternate name.
     */
    @c_2("c")
    private int[] placeholder;
    @c_2(alternate = "preview", value = "p")
    private String preview;
    @c_2(alternate = "id", value = "i")
    private String id;
    /**
     * When false, the whole category is skipped, published images included.
     */
    @c_2(alternate = "published", value = "r")
    private boolean published;
    @c_2(alternate = "images", value = "m")
    private List<JsonLevel> images;
    /**
     * Used for unknown languages and whenever the matching translation is null or empty.
     */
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

    public int[] getPlaceholder() {
        return placeholder;
    }

    public boolean isPublished() {
        return published;
    }
}
