/*
 * Immutable value for one dictionary row; ContactsAdapter compares the index of neighbouring rows
 * to decide where a letter heading appears.
 */
package com.common;

/**
 * A name of the dictionary, with its meaning and the letter it is listed under.
 */
public class Contact {
    /**
     * Compared with equals, so all rows under one letter must carry the same index string.
     */
    private final String index;
    private final String name;
    private final String description;

    public Contact(String index, String name, String description) {
        this.index = index;
        this.name = name;
        this.description = description;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
