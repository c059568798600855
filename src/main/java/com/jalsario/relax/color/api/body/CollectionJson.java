/*
 * Holds one collection's id, its picture list, a map of names, a description and a picture file
 * name.
 */
package com.jalsario.relax.color.api.body;

import java.util.HashMap;
import java.util.List;

public class CollectionJson {
    private String id;
    private List<String> pictures;
    private HashMap<String, String> names;
    private String description;
    private String pictureFilename;
}
