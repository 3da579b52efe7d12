/*
 * Holds a text location as category, book, chapter and pasuk numbers, plus a display name that
 * toString returns and three reload flags.
 */
package org.priretia.rambam;

public class SearchModel {
    public int category;
    public int book;
    public int chapter;
    public int pasuk;
    public String name;

    public boolean reloadBooks;
    public boolean reloadChapters;
    public boolean reloadPsukim;

    public SearchModel() {
        reloadBooks = false;
        reloadChapters = false;
        reloadPsukim = false;
    }

    public SearchModel(String name) {
        this.name = name;
    }

    public String toString(){
        return name;
    }
}
