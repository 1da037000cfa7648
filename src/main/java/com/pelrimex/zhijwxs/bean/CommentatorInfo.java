/*
 * Immutable value: the three final fields are set once by the constructor without checks, so a
 * null argument stays null for the object's life.
 */
package com.pelrimex.zhijwxs.bean;

/**
 * A reader's comment on the paid page: name, avatar URL and text.
 */
public class CommentatorInfo {
    private final String name;
    private final String icon;
    private final String comment;

    public CommentatorInfo(String name, String icon, String comment) {
        this.name = name;
        this.icon = icon;
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getComment() {
        return comment;
    }
}
