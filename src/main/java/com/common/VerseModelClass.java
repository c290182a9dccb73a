/*
 * Mutable holder filled through setters from a row of SQLiteAdapterHTMLDB.getVerseofdayTextList;
 * nothing is checked, and unset fields read as null or 0.
 */
package com.common;

/**
 * One verse read from the verse-of-the-day list.
 */
public class VerseModelClass {
    /**
     * The book number is kept as a string, while chapter and verse are ints.
     */
    private String BOOK_NUMBER;
    private int CHAPTER_NUMBER;
    private int VERSE_NUMBER;
    /**
     * Verse text that begins with the verse number, as the content column stores it.
     */
    private String CONTENT;
    /**
     * These three fields mirror the last three columns of that query.
     */
    private int verse_of_the_day_flag;
    private int is_added_for_verse_of_day;
    private int is_added_for_verse_of_day_image;

    public String getBOOK_NUMBER() {
        return BOOK_NUMBER;
    }

    public void setBOOK_NUMBER(String BOOK_NUMBER) {
        this.BOOK_NUMBER = BOOK_NUMBER;
    }

    public int getCHAPTER_NUMBER() {
        return CHAPTER_NUMBER;
    }

    public void setCHAPTER_NUMBER(int CHAPTER_NUMBER) {
        this.CHAPTER_NUMBER = CHAPTER_NUMBER;
    }

    public int getVERSE_NUMBER() {
        return VERSE_NUMBER;
    }

    public void setVERSE_NUMBER(int VERSE_NUMBER) {
        this.VERSE_NUMBER = VERSE_NUMBER;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public void setVerse_of_the_day_flag(int verse_of_the_day_flag) {
        this.verse_of_the_day_flag = verse_of_the_day_flag;
    }

    public void setIs_added_for_verse_of_day(int is_added_for_verse_of_day) {
        this.is_added_for_verse_of_day = is_added_for_verse_of_day;
    }

    public void setIs_added_for_verse_of_day_image(int is_added_for_verse_of_day_image) {
        this.is_added_for_verse_of_day_image = is_added_for_verse_of_day_image;
    }
}
