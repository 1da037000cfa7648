/*
 * Holds one book detail response: a code and a msg with a single DataBean of book fields, each
 * reached through plain getters and setters. The outer class and DataBean both implement
 * Serializable, so the whole object can go through Java serialization, for example as an Intent
 * extra. If DataBean did not implement it, serializing the outer object would throw
 * NotSerializableException.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies unreadable.
 */
public class BookDetailsBean implements Serializable {

    /**
     * code is a String here, so callers compare it with equals, not ==; BookGoodsBean uses an int
     * code instead.
     */
    private String code;
    /**
     * Null until set, so callers check it before reading book fields.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Has the same fields as BookListBean.DataBean but is a separate type, so moving a book from
     * one to the other needs a field-by-field copy.
     */
    public static class DataBean implements Serializable {

        private String aliasName;
        private String author;
        /**
         * Unset int fields read 0, so a missing value cannot be told apart from a real 0; unset
         * String fields read null.
         */
        private int bookMediaType;
        private int bookType;
        private String briefDescription;
        private String category;
        private int chapterCount;
        private String coverImg;
        /**
         * Kept as a long, so values beyond the int range fit without overflow.
         */
        private long cpUpdateTime;
        private String foreignName;
        private int free;
        private int id;
        private String keywords;
        private String label;
        private String name;
        private int progress;
        private String promptDescription;
        private int readCount;
        /**
         * score is text, not a number, so callers parse it before any arithmetic.
         */
        private String score;
        private String translator;
        private int wordCount;

        public String getAliasName() {
            return aliasName;
        }

        public String getAuthor() {
            return author;
        }

        public int getBookMediaType() {
            return bookMediaType;
        }

        public int getBookType() {
            return bookType;
        }

        public String getBriefDescription() {
            return briefDescription;
        }

        public String getCategory() {
            return category;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public long getCpUpdateTime() {
            return cpUpdateTime;
        }

        public String getForeignName() {
            return foreignName;
        }

        public int getFree() {
            return free;
        }

        /**
         * id is an int while BookHistoryBean keeps bookId as a String, so linking the two needs a
         * conversion such as String.valueOf(id).
         */
        public int getId() {
            return id;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public String getPromptDescription() {
            return promptDescription;
        }

        public int getReadCount() {
            return readCount;
        }

        public String getScore() {
            return score;
        }

        public String getTranslator() {
            return translator;
        }

        public int getWordCount() {
            return wordCount;
        }

        /**
         * The setters store values without any checks, so the caller must keep any range rules.
         */
        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBookMediaType(int bookMediaType) {
            this.bookMediaType = bookMediaType;
        }

        public void setBookType(int bookType) {
            this.bookType = bookType;
        }

        public void setBriefDescription(String briefDescription) {
            this.briefDescription = briefDescription;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setCpUpdateTime(long cpUpdateTime) {
            this.cpUpdateTime = cpUpdateTime;
        }

        public void setForeignName(String foreignName) {
            this.foreignName = foreignName;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setPromptDescription(String promptDescription) {
            this.promptDescription = promptDescription;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTranslator(String translator) {
            this.translator = translator;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
    }
}
