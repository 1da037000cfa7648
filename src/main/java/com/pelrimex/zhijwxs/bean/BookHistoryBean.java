/*
 * Records the book and chapter last read, all as Strings, with a full constructor, an empty one
 * and a toString that lists every field.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;

/**
 * 书籍最新阅读实体类
 */
public class BookHistoryBean implements Serializable {
   /* 书籍id
    书籍名称
    书籍图标
    章节id
    章节名称*/
    private String bookId, bookName, bookIcon, chapterId, chapterName;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and null prints as text, so a bean with only
        // bookId "7" gives bookId='7', bookName='null' and so on.
        return "BookHistoryBean{" +
                "bookId='" + bookId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookIcon='" + bookIcon + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                '}';
    }

    /**
     * Stores the five values in this order without checks; because all five are Strings, passing
     * chapterId and chapterName swapped would go unnoticed.
     */
    public BookHistoryBean(String bookId, String bookName, String bookIcon, String chapterId, String chapterName) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookIcon = bookIcon;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    /**
     * Leaves every field null, for the setters to fill in afterwards.
     */
    public BookHistoryBean() {
    }

    public String getBookIcon() {
        return bookIcon;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setBookIcon(String bookIcon) {
        this.bookIcon = bookIcon;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
