/*
 * Gives the sizes of a nested category, book, chapter and pasuk hierarchy and moves a saved
 * position through it one pasuk at a time. Category and book counts come from fixed switch
 * statements. Chapter and pasuk counts come from two static string-keyed maps that are filled on
 * first use and kept for later calls. goNextSearch and goBackSearch load the position with
 * DataManager.getSearch and compare each 0-based index against a count minus one to decide whether
 * to roll over to the neighbouring chapter, book or category. They then save the result with
 * DataManager.setSearch and return it, with reload flags marking which lists the move made stale.
 */
package org.priretia.rambam;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members. The two lookup maps are its only state, and each is built lazily inside
 * the one method that reads it, so the first call to each getter pays the cost of filling its
 * table.
 */
public class ValuesHelper {

    /**
     * Fixed number of categories. Valid category indexes are therefore 0 to 13, and both
     * navigation methods use 13 as the last index when wrapping between the end and the start.
     */
    public static int getCategoryCount() {
        return 14;
    }



    /**
     * Maps a 0-based category to an Android array resource id: index n from 1 to 13 gives
     * array_(n+1), so 4 gives array_5. Index 0 matches no case and keeps the initial array_1,
     * which is also what any value outside 0 to 13, negative or 14 and up, returns.
     */
    public static int getBookArrayId(int category) {
        // The initial value is both the result for category 0 and the fallback for every unmatched
        // value, so changing it changes both.
        int res = R.array.array_1;


        // Each case ends in break, so exactly one assignment happens. Dropping a break would fall
        // through and overwrite res with the next case's id.
        switch (category){
            case 1: {
                res = R.array.array_2;
                break;
            }
            case 2: {
                res = R.array.array_3;
                break;
            }
            case 3: {
                res = R.array.array_4;
                break;
            }
            case 4: {
                res = R.array.array_5;
                break;
            }
            case 5: {
                res = R.array.array_6;
                break;
            }
            case 6: {
                res = R.array.array_7;
                break;
            }
            case 7: {
                res = R.array.array_8;
                break;
            }
            case 8: {
                res = R.array.array_9;
                break;
            }
            case 9: {
                res = R.array.array_10;
                break;
            }
            case 10: {
                res = R.array.array_11;
                break;
            }
            case 11: {
                res = R.array.array_12;
                break;
            }
            case 12: {
                res = R.array.array_13;
                break;
            }
            case 13: {
                res = R.array.array_14;
                break;
            }
        }

        return res;
    }

    /**
     * Number of books in a 0-based category. The navigation methods use this count minus one as
     * the last book index. Category 9 returns 8, and the chapter table holds "10:1" to "10:8";
     * category 4 returns 3, matching "5:1" to "5:3".
     */
    public static int getBookCount(int category) {
        // The default of 5 covers categories 0, 3 and 10 to 13, which have no case below, and any
        // out-of-range value. For example, getBookCount(12) is 5, matching the keys "13:1" to
        // "13:5" in the chapter table.
        int res = 5;

        switch (category){
            case 1: {
                res = 6;
                break;
            }
            case 2: {
                res = 10;
                break;
            }

            // There is no case 3, so category 3 takes the default of 5 set above.
            case 4: {
                res = 3;
                break;
            }
            case 5: {
                res = 4;
                break;
            }
            case 6: {
                res = 7;
                break;
            }
            case 7: {
                res = 9;
                break;
            }
            case 8: {
                res = 6;
                break;
            }
            case 9: {
                res = 8;
                break;
            }

        }

        return res;
    }


    // Chapter counts keyed by "category:book" (1-based)
    private static Map<String, Integer> hprakim;
    /**
     * Returns the chapter count of a book, with both arguments 0-based; they are shifted by one to
     * build a key, so category 9, book 0 reads "10:1" and yields 25. An absent key, such as a book
     * past the end or a negative index, logs that key and returns 1. Every stored count is at
     * least 3, so the result is never below 1.
     */
    public static int getChapterCount(int category, int book) {
        // Fallback result, replaced only when the map lookup below yields a non-null value.
        int res = 1;

        // Lazy one-time build: the first call fills the map and later calls skip straight to the
        // lookup, so the table lasts as long as the loaded class.
        if(hprakim == null){
            hprakim = new HashMap<>();

            // Keys are "category:book" with both parts 1-based, the same form the lookup below
            // builds. Put order has no effect on HashMap lookups, which is why the 10 to 14 groups
            // can come before group 1.
            hprakim.put("10:1", 25);
            hprakim.put("10:2", 15);
            hprakim.put("10:3", 16);
            hprakim.put("10:4", 13);
            hprakim.put("10:5", 20);
            hprakim.put("10:6", 16);
            hprakim.put("10:7", 28);
            hprakim.put("10:8", 11);



            hprakim.put("11:1", 14);
            hprakim.put("11:2", 9);
            hprakim.put("11:3", 18);
            hprakim.put("11:4", 8);
            hprakim.put("11:5", 13);

            hprakim.put("12:1", 30);
            hprakim.put("12:2", 12);
            hprakim.put("12:3", 14);
            hprakim.put("12:4", 10);
            hprakim.put("12:5", 9);

            hprakim.put("13:1", 13);
            hprakim.put("13:2", 8);
            hprakim.put("13:3", 27);
            hprakim.put("13:4", 16);
            hprakim.put("13:5", 11);

            hprakim.put("14:1", 26);
            hprakim.put("14:2", 22);
            hprakim.put("14:3", 7);
            hprakim.put("14:4",14);
            hprakim.put("14:5",12);



            // Group 1 serves category index 0, where goNextSearch lands after wrapping past the
            // last category.
            hprakim.put("1:1", 10);
            hprakim.put("1:2", 7);
            hprakim.put("1:3", 7);
            hprakim.put("1:4", 12);
            hprakim.put("1:5", 10);

            hprakim.put("2:1", 4);
            hprakim.put("2:2", 15);
            hprakim.put("2:3", 10);
            hprakim.put("2:4", 3);
            hprakim.put("2:5", 11);
            hprakim.put("2:6", 3);
            hprakim.put("2:7", 5);

            // "3:10" is put before "3:1"; keys are compared as whole strings, so they stay
            // separate. The colon also keeps pairs such as category 1 book 11 ("1:11") apart from
            // category 11 book 1 ("11:1"), which would both read "111" without it.
            hprakim.put("3:10", 4);
            hprakim.put("3:1", 30);
            hprakim.put("3:2",8 );
            hprakim.put("3:3",3 );
            hprakim.put("3:4",8 );
            hprakim.put("3:5",9 );
            hprakim.put("3:6",8 );
            hprakim.put("3:7",4 );
            hprakim.put("3:8",19 );
            hprakim.put("3:9",5 );


            hprakim.put("4:1", 25);
            hprakim.put("4:2",13 );
            hprakim.put("4:3",8 );
            hprakim.put("4:4",3 );
            hprakim.put("4:5",4 );



            hprakim.put("5:1", 22);
            hprakim.put("5:2",17 );
            hprakim.put("5:3",14 );



            hprakim.put("6:1", 12);
            hprakim.put("6:2",13 );
            hprakim.put("6:3",10 );
            hprakim.put("6:4",8 );


            hprakim.put("7:1", 10);
            hprakim.put("7:2",10 );
            hprakim.put("7:3",15 );
            hprakim.put("7:4",14 );
            hprakim.put("7:5",11 );
            hprakim.put("7:6",12 );
            hprakim.put("7:7",13 );

            hprakim.put("8:1", 8);
            hprakim.put("8:2",10 );
            hprakim.put("8:3",9 );
            hprakim.put("8:4",7 );
            hprakim.put("8:5",19 );
            hprakim.put("8:6",10 );
            hprakim.put("8:7",19 );
            hprakim.put("8:8",5 );
            hprakim.put("8:9",8 );

            hprakim.put("9:1", 10);
            hprakim.put("9:2",3 );
            hprakim.put("9:3",8 );
            hprakim.put("9:4",15 );
            hprakim.put("9:5",5 );
            hprakim.put("9:6",4 );
        }

        try{
            // The parentheses make category+1 and book+1 integer sums before string joining;
            // written as ""+category+1, category 0 would give "01" instead of "1". A missing key
            // makes get return null, and unboxing that null into the int res throws
            // NullPointerException, which the catch below handles.
            res = hprakim.get(""+(category+1)+":"+(book+1));
        }catch (Exception e){
            // Logs the 1-based key that had no entry and leaves res at 1. Nothing is rethrown, so
            // the caller receives 1 whether the key was missing or stored a count of 1.
            Log.e("get_chapters",""+(category+1)+":"+(book+1));
        }




        return res;
    }

    // Verse counts keyed by "category:book:chapter" (1-based)
    private static Map<String, Integer> hpsukim;
    /**
     * Returns the pasuk count of one chapter. All three arguments are 0-based and shifted to a
     * 1-based "category:book:chapter" key, so (4, 2, 13) reads "5:3:14" and returns 16. Absent
     * keys log and return 1, as in getChapterCount, while the entries under "2:7" return their
     * stored 0.
     */
    public static int getPsukimCount(int category, int book, int chapter) {
        // Fallback kept when the key is missing. Unlike the chapter table, this table holds some 0
        // values, so the result can be below this fallback.
        int res = 1;

        // Filled on first call and reused afterwards, like the chapter map but independent of it;
        // building one table never builds the other.
        if(hpsukim == null){
            hpsukim = new HashMap<>();

            // For every "category:book" key in the chapter table, this table holds chapter keys
            // from 1 through that book's stored chapter count. A chapter index from 0 to count
            // minus 1 therefore always finds an entry: "10:1" has 25 chapters, and the keys here
            // run from "10:1:1" to "10:1:25".
            hpsukim.put("10:1:1", 15);
            hpsukim.put("10:1:2", 16);
            hpsukim.put("10:1:3", 15);
            hpsukim.put("10:1:4", 14);
            hpsukim.put("10:1:5", 14);
            hpsukim.put("10:1:6", 9);
            hpsukim.put("10:1:7", 7);
            hpsukim.put("10:1:8", 11);
            hpsukim.put("10:1:9", 11);
            hpsukim.put("10:1:10", 12);
            hpsukim.put("10:1:11", 12);
            hpsukim.put("10:1:12", 8);
            hpsukim.put("10:1:13", 8);
            hpsukim.put("10:1:14", 7);
            hpsukim.put("10:1:15", 5);
            hpsukim.put("10:1:16", 7);
            hpsukim.put("10:1:17", 6);
            hpsukim.put("10:1:18", 8);
            hpsukim.put("10:1:19", 6);
            hpsukim.put("10:1:20", 8);
            hpsukim.put("10:1:21", 11);
            hpsukim.put("10:1:22", 11);
            hpsukim.put("10:1:23", 4);
            hpsukim.put("10:1:24", 8);
            hpsukim.put("10:1:25", 12);


            hpsukim.put("10:2:1", 15);
            hpsukim.put("10:2:2", 8);
            hpsukim.put("10:2:3", 4);
            hpsukim.put("10:2:4", 18);
            hpsukim.put("10:2:5", 7);
            hpsukim.put("10:2:6", 16);
            hpsukim.put("10:2:7", 11);
            hpsukim.put("10:2:8", 8);
            hpsukim.put("10:2:9", 18);
            hpsukim.put("10:2:10", 10);
            hpsukim.put("10:2:11", 7);
            hpsukim.put("10:2:12", 12);
            hpsukim.put("10:2:13", 12);
            hpsukim.put("10:2:14", 10);
            hpsukim.put("10:2:15", 10);

            hpsukim.put("10:3:1", 11);
            hpsukim.put("10:3:2", 9);
            hpsukim.put("10:3:3", 9);
            hpsukim.put("10:3:4", 11);
            hpsukim.put("10:3:5", 11);
            hpsukim.put("10:3:6", 7);
            hpsukim.put("10:3:7", 7);
            hpsukim.put("10:3:8", 14);
            hpsukim.put("10:3:9", 12);
            hpsukim.put("10:3:10", 12);
            hpsukim.put("10:3:11", 10);
            hpsukim.put("10:3:12", 13);
            hpsukim.put("10:3:13", 15);
            hpsukim.put("10:3:14", 15);
            hpsukim.put("10:3:15", 8);
            hpsukim.put("10:3:16", 11);

            hpsukim.put("10:4:1", 16);
            hpsukim.put("10:4:2", 10);
            hpsukim.put("10:4:3", 9);
            hpsukim.put("10:4:4", 15);
            hpsukim.put("10:4:5", 9);
            hpsukim.put("10:4:6", 6);
            hpsukim.put("10:4:7", 8);
            hpsukim.put("10:4:8", 11);
            hpsukim.put("10:4:9", 5);
            hpsukim.put("10:4:10", 11);
            hpsukim.put("10:4:11", 12);
            hpsukim.put("10:4:12", 23);
            hpsukim.put("10:4:13", 8);



            hpsukim.put("10:5:1", 17);
            hpsukim.put("10:5:2", 12);
            hpsukim.put("10:5:3", 16);
            hpsukim.put("10:5:4", 14);
            hpsukim.put("10:5:5", 19);
            hpsukim.put("10:5:6", 16);
            hpsukim.put("10:5:7", 6);
            hpsukim.put("10:5:8", 13);
            hpsukim.put("10:5:9", 11);
            hpsukim.put("10:5:10", 10);
            hpsukim.put("10:5:11", 16);
            hpsukim.put("10:5:12", 16);
            hpsukim.put("10:5:13", 13);
            hpsukim.put("10:5:14", 12);
            hpsukim.put("10:5:15", 11);
            hpsukim.put("10:5:16", 10);
            hpsukim.put("10:5:17", 9);
            hpsukim.put("10:5:18", 16);
            hpsukim.put("10:5:19", 4);
            hpsukim.put("10:5:20", 13);

            hpsukim.put("10:6:1", 25);
            hpsukim.put("10:6:2",28 );
            hpsukim.put("10:6:3",10 );
            hpsukim.put("10:6:4",16 );
            hpsukim.put("10:6:5",22 );
            hpsukim.put("10:6:6",19 );
            hpsukim.put("10:6:7",9 );
            hpsukim.put("10:6:8",19 );
            hpsukim.put("10:6:9",11 );
            hpsukim.put("10:6:10",17 );
            hpsukim.put("10:6:11",17 );
            hpsukim.put("10:6:12",12 );
            hpsukim.put("10:6:13",17 );
            hpsukim.put("10:6:14",17 );
            hpsukim.put("10:6:15",8 );
            hpsukim.put("10:6:16",13 );

            hpsukim.put("10:7:1",13 );
            hpsukim.put("10:7:2",8 );
            hpsukim.put("10:7:3",8 );
            hpsukim.put("10:7:4",10 );
            hpsukim.put("10:7:5",12 );
            hpsukim.put("10:7:6",15 );
            hpsukim.put("10:7:7",15 );
            hpsukim.put("10:7:8",15 );
            hpsukim.put("10:7:9",16 );
            hpsukim.put("10:7:10",17 );
            hpsukim.put("10:7:11",24 );
            hpsukim.put("10:7:12",18 );
            hpsukim.put("10:7:13",14 );
            hpsukim.put("10:7:14",14 );
            hpsukim.put("10:7:15",19 );
            hpsukim.put("10:7:16",14 );
            hpsukim.put("10:7:17",7 );
            hpsukim.put("10:7:18",16 );
            hpsukim.put("10:7:19",16 );
            hpsukim.put("10:7:20",17 );
            hpsukim.put("10:7:21",12 );
            hpsukim.put("10:7:22",27 );
            hpsukim.put("10:7:23",11 );
            hpsukim.put("10:7:24",11 );
            hpsukim.put("10:7:25",20 );
            hpsukim.put("10:7:26",15 );
            hpsukim.put("10:7:27",18 );
            hpsukim.put("10:7:28",7 );

            hpsukim.put("10:8:1",12 );
            hpsukim.put("10:8:2",23 );
            hpsukim.put("10:8:3",26 );
            hpsukim.put("10:8:4",10 );
            hpsukim.put("10:8:5",9 );
            hpsukim.put("10:8:6",14 );
            hpsukim.put("10:8:7",12 );
            hpsukim.put("10:8:8",13 );
            hpsukim.put("10:8:9",18 );
            hpsukim.put("10:8:10",8 );
            hpsukim.put("10:8:11",13 );


            // Keys starting with 11 serve category index 10. Book 0 here is "11:1", whose 14
            // chapter keys match the 14 stored under "11:1" in the chapter table.
            hpsukim.put("11:1:1", 11);
            hpsukim.put("11:1:2", 20);
            hpsukim.put("11:1:3", 15);
            hpsukim.put("11:1:4", 14);
            hpsukim.put("11:1:5", 10);
            hpsukim.put("11:1:6", 13);
            hpsukim.put("11:1:7", 13);
            hpsukim.put("11:1:8", 14);
            hpsukim.put("11:1:9", 14);
            hpsukim.put("11:1:10", 14);
            hpsukim.put("11:1:11", 13);
            hpsukim.put("11:1:12", 22);
            hpsukim.put("11:1:13", 27);
            hpsukim.put("11:1:14", 16);


            hpsukim.put("11:2:1", 18);
            hpsukim.put("11:2:2", 18);
            hpsukim.put("11:2:3", 17);
            hpsukim.put("11:2:4", 12);
            hpsukim.put("11:2:5", 12);
            hpsukim.put("11:2:6", 9);
            hpsukim.put("11:2:7", 12);
            hpsukim.put("11:2:8", 20);
            hpsukim.put("11:2:9", 13);

            hpsukim.put("11:3:1", 13);
            hpsukim.put("11:3:2", 16);
            hpsukim.put("11:3:3", 16);
            hpsukim.put("11:3:4", 17);
            hpsukim.put("11:3:5", 18);
            hpsukim.put("11:3:6", 16);
            hpsukim.put("11:3:7", 13);
            hpsukim.put("11:3:8", 14);
            hpsukim.put("11:3:9", 16);
            hpsukim.put("11:3:10", 12);
            hpsukim.put("11:3:11", 20);
            hpsukim.put("11:3:12", 15);
            hpsukim.put("11:3:13", 20);
            hpsukim.put("11:3:14", 13);
            hpsukim.put("11:3:15", 18);
            hpsukim.put("11:3:16", 11);
            hpsukim.put("11:3:17", 13);
            hpsukim.put("11:3:18", 14);


            hpsukim.put("11:4:1", 19);
            hpsukim.put("11:4:2", 20);
            hpsukim.put("11:4:3", 11);
            hpsukim.put("11:4:4", 22);
            hpsukim.put("11:4:5", 13);
            hpsukim.put("11:4:6", 16);
            hpsukim.put("11:4:7", 19);
            hpsukim.put("11:4:8", 15);


            hpsukim.put("11:5:1", 16);
            hpsukim.put("11:5:2", 16);
            hpsukim.put("11:5:3", 13);
            hpsukim.put("11:5:4", 12);
            hpsukim.put("11:5:5", 14);
            hpsukim.put("11:5:6", 15);
            hpsukim.put("11:5:7", 15);
            hpsukim.put("11:5:8", 11);
            hpsukim.put("11:5:9", 17);
            hpsukim.put("11:5:10", 10);
            hpsukim.put("11:5:11", 16);
            hpsukim.put("11:5:12", 15);
            hpsukim.put("11:5:13", 14);


            // Keys starting with 12 serve category index 11. Its book 0 has 30 chapter keys, the
            // largest chapter count among groups 11 to 14 of the chapter table.
            hpsukim.put("12:1:1", 20);
            hpsukim.put("12:1:2", 10);
            hpsukim.put("12:1:3", 18);
            hpsukim.put("12:1:4", 15);
            hpsukim.put("12:1:5", 14);
            hpsukim.put("12:1:6", 16);
            hpsukim.put("12:1:7", 14);
            hpsukim.put("12:1:8", 8);
            hpsukim.put("12:1:9", 7);
            hpsukim.put("12:1:10", 8);
            hpsukim.put("12:1:11", 18);
            hpsukim.put("12:1:12", 15);
            hpsukim.put("12:1:13", 18);
            hpsukim.put("12:1:14", 18);
            hpsukim.put("12:1:15", 13);
            hpsukim.put("12:1:16", 14);
            hpsukim.put("12:1:17", 9);
            hpsukim.put("12:1:18", 14);
            hpsukim.put("12:1:19", 10);
            hpsukim.put("12:1:20", 15);
            hpsukim.put("12:1:21", 23);
            hpsukim.put("12:1:22", 17);
            hpsukim.put("12:1:23", 15);
            hpsukim.put("12:1:24", 17);
            hpsukim.put("12:1:25", 9);
            hpsukim.put("12:1:26", 8);
            hpsukim.put("12:1:27", 11);
            hpsukim.put("12:1:28", 15);
            hpsukim.put("12:1:29", 18);
            hpsukim.put("12:1:30", 7);

            hpsukim.put("12:2:1", 15);
            hpsukim.put("12:2:2", 18);
            hpsukim.put("12:2:3", 15);
            hpsukim.put("12:2:4", 14);
            hpsukim.put("12:2:5", 9);
            hpsukim.put("12:2:6", 24);
            hpsukim.put("12:2:7", 15);
            hpsukim.put("12:2:8", 27);
            hpsukim.put("12:2:9", 26);
            hpsukim.put("12:2:10", 15);
            hpsukim.put("12:2:11", 24);
            hpsukim.put("12:2:12", 17);

            hpsukim.put("12:3:1", 5);
            hpsukim.put("12:3:2", 18);
            hpsukim.put("12:3:3", 10);
            hpsukim.put("12:3:4", 11);
            hpsukim.put("12:3:5", 16);
            hpsukim.put("12:3:6", 14);
            hpsukim.put("12:3:7", 10);
            hpsukim.put("12:3:8", 9);
            hpsukim.put("12:3:9", 13);
            hpsukim.put("12:3:10", 8);
            hpsukim.put("12:3:11", 7);
            hpsukim.put("12:3:12", 17);
            hpsukim.put("12:3:13", 14);
            hpsukim.put("12:3:14", 6);

            hpsukim.put("12:4:1", 9);
            hpsukim.put("12:4:2", 9);
            hpsukim.put("12:4:3", 11);
            hpsukim.put("12:4:4", 5);
            hpsukim.put("12:4:5", 11);
            hpsukim.put("12:4:6", 5);
            hpsukim.put("12:4:7", 7);
            hpsukim.put("12:4:8", 7);
            hpsukim.put("12:4:9", 9);
            hpsukim.put("12:4:10", 6);

            hpsukim.put("12:5:1", 10);
            hpsukim.put("12:5:2", 12);
            hpsukim.put("12:5:3", 15);
            hpsukim.put("12:5:4", 16);
            hpsukim.put("12:5:5", 17);
            hpsukim.put("12:5:6", 8);
            hpsukim.put("12:5:7", 9);
            hpsukim.put("12:5:8", 21);
            hpsukim.put("12:5:9", 8);

            hpsukim.put("13:1:1", 6);
            hpsukim.put("13:1:2", 12);
            hpsukim.put("13:1:3", 10);
            hpsukim.put("13:1:4", 8);
            hpsukim.put("13:1:5", 8);
            hpsukim.put("13:1:6", 11);
            hpsukim.put("13:1:7", 8);
            hpsukim.put("13:1:8", 14);
            hpsukim.put("13:1:9", 11);
            hpsukim.put("13:1:10", 7);
            hpsukim.put("13:1:11", 9);
            hpsukim.put("13:1:12", 14);
            hpsukim.put("13:1:13", 7);

            hpsukim.put("13:2:1", 10);
            hpsukim.put("13:2:2", 11);
            hpsukim.put("13:2:3", 4);
            hpsukim.put("13:2:4", 9);
            hpsukim.put("13:2:5", 7);
            hpsukim.put("13:2:6", 5);
            hpsukim.put("13:2:7", 12);
            hpsukim.put("13:2:8", 7);

            hpsukim.put("13:3:1", 8);
            hpsukim.put("13:3:2", 8);
            hpsukim.put("13:3:3", 8);
            hpsukim.put("13:3:4", 14);
            hpsukim.put("13:3:5", 17);
            hpsukim.put("13:3:6", 8);
            hpsukim.put("13:3:7", 12);
            hpsukim.put("13:3:8", 15);
            hpsukim.put("13:3:9", 10);
            hpsukim.put("13:3:10", 6);
            hpsukim.put("13:3:11", 11);
            hpsukim.put("13:3:12", 11);
            hpsukim.put("13:3:13", 8);
            hpsukim.put("13:3:14", 15);
            hpsukim.put("13:3:15", 7);
            hpsukim.put("13:3:16", 12);
            hpsukim.put("13:3:17", 9);
            hpsukim.put("13:3:18", 10);
            hpsukim.put("13:3:19", 8);
            hpsukim.put("13:3:20", 5);
            hpsukim.put("13:3:21", 7);
            hpsukim.put("13:3:22", 17);
            hpsukim.put("13:3:23", 18);
            hpsukim.put("13:3:24", 11);
            hpsukim.put("13:3:25", 14);
            hpsukim.put("13:3:26", 12);
            hpsukim.put("13:3:27", 17);

            hpsukim.put("13:4:1", 17);
            hpsukim.put("13:4:2", 12);
            hpsukim.put("13:4:3", 15);
            hpsukim.put("13:4:4", 10);
            hpsukim.put("13:4:5", 12);
            hpsukim.put("13:4:6", 8);
            hpsukim.put("13:4:7", 8);
            hpsukim.put("13:4:8", 10);
            hpsukim.put("13:4:9", 13);
            hpsukim.put("13:4:10", 6);
            hpsukim.put("13:4:11", 10);
            hpsukim.put("13:4:12", 20);
            hpsukim.put("13:4:13", 11);
            hpsukim.put("13:4:14", 14);
            hpsukim.put("13:4:15", 11);
            hpsukim.put("13:4:16", 10);

            hpsukim.put("13:5:1", 13);
            hpsukim.put("13:5:2", 17);
            hpsukim.put("13:5:3", 9);
            hpsukim.put("13:5:4", 8);
            hpsukim.put("13:5:5", 9);
            hpsukim.put("13:5:6", 13);
            hpsukim.put("13:5:7", 10);
            hpsukim.put("13:5:8", 2);
            hpsukim.put("13:5:9", 15);
            hpsukim.put("13:5:10", 8);
            hpsukim.put("13:5:11", 12);

            // Group 14 is category index 13, the last one. Its final entry "14:5:12" holds 6, so
            // the last position in the whole hierarchy is book 4, chapter 11, pasuk 5.
            hpsukim.put("14:1:1", 10);
            hpsukim.put("14:1:2", 14);
            hpsukim.put("14:1:3", 10);
            hpsukim.put("14:1:4", 15);
            hpsukim.put("14:1:5", 18);
            hpsukim.put("14:1:6", 9);
            hpsukim.put("14:1:7", 10);
            hpsukim.put("14:1:8", 3);
            hpsukim.put("14:1:9", 3);
            hpsukim.put("14:1:10", 9);
            hpsukim.put("14:1:11", 11);
            hpsukim.put("14:1:12", 5);
            hpsukim.put("14:1:13", 8);
            hpsukim.put("14:1:14", 14);
            hpsukim.put("14:1:15", 13);
            hpsukim.put("14:1:16", 12);
            hpsukim.put("14:1:17", 9);
            hpsukim.put("14:1:18", 6);
            hpsukim.put("14:1:19", 4);
            hpsukim.put("14:1:20", 12);
            hpsukim.put("14:1:21", 11);
            hpsukim.put("14:1:22", 10);
            hpsukim.put("14:1:23", 10);
            hpsukim.put("14:1:24", 10);
            hpsukim.put("14:1:25", 11);
            hpsukim.put("14:1:26", 7);

            hpsukim.put("14:2:1", 6);
            hpsukim.put("14:2:2", 5);
            hpsukim.put("14:2:3", 12);
            hpsukim.put("14:2:4", 7);
            hpsukim.put("14:2:5", 9);
            hpsukim.put("14:2:6", 8);
            hpsukim.put("14:2:7", 7);
            hpsukim.put("14:2:8", 5);
            hpsukim.put("14:2:9", 12);
            hpsukim.put("14:2:10", 5);
            hpsukim.put("14:2:11", 10);
            hpsukim.put("14:2:12", 10);
            hpsukim.put("14:2:13", 15);
            hpsukim.put("14:2:14", 7);
            hpsukim.put("14:2:15", 6);
            hpsukim.put("14:2:16", 6);
            hpsukim.put("14:2:17", 7);
            hpsukim.put("14:2:18", 8);
            hpsukim.put("14:2:19", 3);
            hpsukim.put("14:2:20",10);
            hpsukim.put("14:2:21", 10);
            hpsukim.put("14:2:22", 5);


            hpsukim.put("14:3:1", 5);
            hpsukim.put("14:3:2", 9);
            hpsukim.put("14:3:3", 8);
            hpsukim.put("14:3:4", 3);
            hpsukim.put("14:3:5", 15);
            hpsukim.put("14:3:6", 15);
            hpsukim.put("14:3:7", 14);

            hpsukim.put("14:4:1", 11);
            hpsukim.put("14:4:2", 15);
            hpsukim.put("14:4:3", 14);
            hpsukim.put("14:4:4", 9);
            hpsukim.put("14:4:5", 20);
            hpsukim.put("14:4:6", 13);
            hpsukim.put("14:4:7", 8);
            hpsukim.put("14:4:8", 10);
            hpsukim.put("14:4:9", 15);
            hpsukim.put("14:4:10", 10);
            hpsukim.put("14:4:11", 8);
            hpsukim.put("14:4:12", 12);
            hpsukim.put("14:4:13", 12);
            hpsukim.put("14:4:14", 26);

            hpsukim.put("14:5:1", 12);
            hpsukim.put("14:5:2", 6);
            hpsukim.put("14:5:3", 10);
            hpsukim.put("14:5:4", 10);
            hpsukim.put("14:5:5", 12);
            hpsukim.put("14:5:6", 15);
            hpsukim.put("14:5:7", 15);
            hpsukim.put("14:5:8", 11);
            hpsukim.put("14:5:9", 14);
            hpsukim.put("14:5:10", 12);
            hpsukim.put("14:5:11", 4);
            hpsukim.put("14:5:12", 6);



            // Group 1 is category index 0. Its first entry "1:1:1" is the position goNextSearch
            // reaches when it wraps from the last pasuk of category 13.
            hpsukim.put("1:1:1", 12);
            hpsukim.put("1:1:2", 12);
            hpsukim.put("1:1:3", 11);
            hpsukim.put("1:1:4", 13);
            hpsukim.put("1:1:5", 11);
            hpsukim.put("1:1:6", 9);
            hpsukim.put("1:1:7", 7);
            hpsukim.put("1:1:8", 3);
            hpsukim.put("1:1:9", 5);
            hpsukim.put("1:1:10", 5);

            hpsukim.put("1:2:1", 7);
            hpsukim.put("1:2:2", 7);
            hpsukim.put("1:2:3", 3);
            hpsukim.put("1:2:4", 23);
            hpsukim.put("1:2:5", 13);
            hpsukim.put("1:2:6", 10);
            hpsukim.put("1:2:7", 8);


            hpsukim.put("1:3:1", 13);
            hpsukim.put("1:3:2", 7);
            hpsukim.put("1:3:3", 13);
            hpsukim.put("1:3:4", 9);
            hpsukim.put("1:3:5", 13);
            hpsukim.put("1:3:6", 14);
            hpsukim.put("1:3:7", 13);

            hpsukim.put("1:4:1", 3);
            hpsukim.put("1:4:2", 10);
            hpsukim.put("1:4:3", 11);
            hpsukim.put("1:4:4", 16);
            hpsukim.put("1:4:5", 11);
            hpsukim.put("1:4:6", 10);
            hpsukim.put("1:4:7", 19);
            hpsukim.put("1:4:8", 12);
            hpsukim.put("1:4:9", 18);
            hpsukim.put("1:4:10", 6);
            hpsukim.put("1:4:11", 16);
            hpsukim.put("1:4:12", 16);

            hpsukim.put("1:5:1", 4);
            hpsukim.put("1:5:2", 11);
            hpsukim.put("1:5:3", 14);
            hpsukim.put("1:5:4", 6);
            hpsukim.put("1:5:5", 5);
            hpsukim.put("1:5:6", 5);
            hpsukim.put("1:5:7", 8);
            hpsukim.put("1:5:8", 8);
            hpsukim.put("1:5:9", 2);
            hpsukim.put("1:5:10", 7);

            // Group 2 serves category index 1. getBookCount returns 6 for it, so the navigation
            // methods use book index 5 ("2:6") as its last book.
            hpsukim.put("2:1:1", 13);
            hpsukim.put("2:1:2", 17);
            hpsukim.put("2:1:3", 19);
            hpsukim.put("2:1:4", 8);

            hpsukim.put("2:2:1", 10);
            hpsukim.put("2:2:2", 19);
            hpsukim.put("2:2:3", 11);
            hpsukim.put("2:2:4", 19);
            hpsukim.put("2:2:5", 15);
            hpsukim.put("2:2:6", 10);
            hpsukim.put("2:2:7", 19);
            hpsukim.put("2:2:8", 12);
            hpsukim.put("2:2:9", 14);
            hpsukim.put("2:2:10", 16);
            hpsukim.put("2:2:11", 21);
            hpsukim.put("2:2:12", 24);
            hpsukim.put("2:2:13", 25);
            hpsukim.put("2:2:14", 14);
            hpsukim.put("2:2:15", 12);

            hpsukim.put("2:3:1", 20);
            hpsukim.put("2:3:2", 11);
            hpsukim.put("2:3:3", 19);
            hpsukim.put("2:3:4", 26);
            hpsukim.put("2:3:5", 11);
            hpsukim.put("2:3:6", 13);
            hpsukim.put("2:3:7", 16);
            hpsukim.put("2:3:8", 10);
            hpsukim.put("2:3:9", 15);
            hpsukim.put("2:3:10", 11);

            hpsukim.put("2:4:1", 18);
            hpsukim.put("2:4:2", 9);
            hpsukim.put("2:4:3", 12);


            hpsukim.put("2:5:1", 20);
            hpsukim.put("2:5:2", 14);
            hpsukim.put("2:5:3", 13);
            hpsukim.put("2:5:4", 12);
            hpsukim.put("2:5:5", 17);
            hpsukim.put("2:5:6", 20);
            hpsukim.put("2:5:7", 15);
            hpsukim.put("2:5:8", 16);
            hpsukim.put("2:5:9", 9);
            hpsukim.put("2:5:10", 26);
            hpsukim.put("2:5:11", 16);

            hpsukim.put("2:6:1", 18);
            hpsukim.put("2:6:2",10 );
            hpsukim.put("2:6:3",10 );


            // These five chapters store 0 rather than a positive count, so getPsukimCount returns
            // 0 for them instead of the fallback 1; a stored 0 and a missing key give different
            // results.
            hpsukim.put("2:7:1", 0);
            hpsukim.put("2:7:2",0 );
            hpsukim.put("2:7:3",0 );
            hpsukim.put("2:7:4",0 );
            hpsukim.put("2:7:5",0 );

            // The book-10 chapters of group 3 come first. Lookup is by exact string, so "3:10:1"
            // and "3:1:10" remain different keys despite having the same digits.
            hpsukim.put("3:10:1", 14);
            hpsukim.put("3:10:2",18 );
            hpsukim.put("3:10:3",14 );
            hpsukim.put("3:10:4",14 );

            hpsukim.put("3:1:1", 19);
            hpsukim.put("3:1:2",25 );
            hpsukim.put("3:1:3",22 );
            hpsukim.put("3:1:4",6 );
            hpsukim.put("3:1:5",21 );
            hpsukim.put("3:1:6",25 );
            hpsukim.put("3:1:7",9 );
            hpsukim.put("3:1:8",16 );
            hpsukim.put("3:1:9",20 );
            hpsukim.put("3:1:10",25 );
            hpsukim.put("3:1:11",17 );
            hpsukim.put("3:1:12",19 );
            hpsukim.put("3:1:13",22 );
            hpsukim.put("3:1:14",24 );
            hpsukim.put("3:1:15",22 );
            hpsukim.put("3:1:16",24 );
            hpsukim.put("3:1:17",36 );
            hpsukim.put("3:1:18",28 );
            hpsukim.put("3:1:19",26 );
            hpsukim.put("3:1:20",14 );
            hpsukim.put("3:1:21",36 );
            hpsukim.put("3:1:22",33 );
            hpsukim.put("3:1:23",28 );
            hpsukim.put("3:1:24",13 );
            hpsukim.put("3:1:25",26 );
            hpsukim.put("3:1:26",23 );
            hpsukim.put("3:1:27",17 );
            hpsukim.put("3:1:28",19 );
            hpsukim.put("3:1:29",29 );
            hpsukim.put("3:1:30",15 );

            hpsukim.put("3:2:1", 22);
            hpsukim.put("3:2:2", 16);
            hpsukim.put("3:2:3", 25);
            hpsukim.put("3:2:4", 27);
            hpsukim.put("3:2:5", 24);
            hpsukim.put("3:2:6", 24);
            hpsukim.put("3:2:7", 10);
            hpsukim.put("3:2:8", 15);

            hpsukim.put("3:3:1", 7);
            hpsukim.put("3:3:2", 11);
            hpsukim.put("3:3:3", 10);

            hpsukim.put("3:4:1", 24);
            hpsukim.put("3:4:2", 18);
            hpsukim.put("3:4:3", 17);
            hpsukim.put("3:4:4", 26);
            hpsukim.put("3:4:5", 20);
            hpsukim.put("3:4:6", 24);
            hpsukim.put("3:4:7", 25);
            hpsukim.put("3:4:8", 21);


            hpsukim.put("3:5:1", 10);
            hpsukim.put("3:5:2", 19);
            hpsukim.put("3:5:3", 11);
            hpsukim.put("3:5:4", 12);
            hpsukim.put("3:5:5",26 );
            hpsukim.put("3:5:6",12 );
            hpsukim.put("3:5:7",13 );
            hpsukim.put("3:5:8",14);
            hpsukim.put("3:5:9",41 );

            hpsukim.put("3:6:1",8 );
            hpsukim.put("3:6:2",10 );
            hpsukim.put("3:6:3",13 );
            hpsukim.put("3:6:4",16 );
            hpsukim.put("3:6:5",25 );
            hpsukim.put("3:6:6",16 );
            hpsukim.put("3:6:7",27 );
            hpsukim.put("3:6:8",15 );


            hpsukim.put("3:7:1",10 );
            hpsukim.put("3:7:2",10 );
            hpsukim.put("3:7:3",15 );
            hpsukim.put("3:7:4",12 );



            hpsukim.put("3:8:1",8 );
            hpsukim.put("3:8:2",10 );
            hpsukim.put("3:8:3",19 );
            hpsukim.put("3:8:4",17 );
            hpsukim.put("3:8:5",13 );
            hpsukim.put("3:8:6",15 );
            hpsukim.put("3:8:7",8 );
            hpsukim.put("3:8:8",10 );
            hpsukim.put("3:8:9",8 );
            hpsukim.put("3:8:10",7 );
            hpsukim.put("3:8:11",17 );
            hpsukim.put("3:8:12",2 );
            hpsukim.put("3:8:13",11 );
            hpsukim.put("3:8:14",6 );
            hpsukim.put("3:8:15",9 );
            hpsukim.put("3:8:16",19 );
            hpsukim.put("3:8:17",24 );
            hpsukim.put("3:8:18",16 );
            hpsukim.put("3:8:19",16 );


            hpsukim.put("3:9:1",17 );
            hpsukim.put("3:9:2",18 );
            hpsukim.put("3:9:3",11 );
            hpsukim.put("3:9:4",19 );
            hpsukim.put("3:9:5",19 );


            // Group 4 serves category index 3. That category has no case in getBookCount and takes
            // the default of 5, matching books "4:1" to "4:5" here.
            hpsukim.put("4:1:1", 8);
            hpsukim.put("4:1:2",27 );
            hpsukim.put("4:1:3",24 );
            hpsukim.put("4:1:4",22 );
            hpsukim.put("4:1:5",29 );
            hpsukim.put("4:1:6",18 );
            hpsukim.put("4:1:7",23 );
            hpsukim.put("4:1:8",6 );
            hpsukim.put("4:1:9",31 );
            hpsukim.put("4:1:10",19 );
            hpsukim.put("4:1:11",17 );
            hpsukim.put("4:1:12",24 );
            hpsukim.put("4:1:13",20 );
            hpsukim.put("4:1:14",24 );
            hpsukim.put("4:1:15",20 );
            hpsukim.put("4:1:16",31 );
            hpsukim.put("4:1:17",19 );
            hpsukim.put("4:1:18",28 );
            hpsukim.put("4:1:19",22 );
            hpsukim.put("4:1:20",14 );
            hpsukim.put("4:1:21",18 );
            hpsukim.put("4:1:22",35 );
            hpsukim.put("4:1:23",18 );
            hpsukim.put("4:1:24",25 );
            hpsukim.put("4:1:25",13 );

            hpsukim.put("4:2:1", 28);
            hpsukim.put("4:2:2",20 );
            hpsukim.put("4:2:3",19 );
            hpsukim.put("4:2:4",25 );
            hpsukim.put("4:2:5",18 );
            hpsukim.put("4:2:6",30 );
            hpsukim.put("4:2:7",24 );
            hpsukim.put("4:2:8",24 );
            hpsukim.put("4:2:9",41 );
            hpsukim.put("4:2:10",23 );
            hpsukim.put("4:2:11",28 );
            hpsukim.put("4:2:12",24 );
            hpsukim.put("4:2:13",29 );


            hpsukim.put("4:3:1", 23);
            hpsukim.put("4:3:2",21 );
            hpsukim.put("4:3:3",19 );
            hpsukim.put("4:3:4",35 );
            hpsukim.put("4:3:5",30 );
            hpsukim.put("4:3:6",31 );
            hpsukim.put("4:3:7",22 );
            hpsukim.put("4:3:8",13 );


            hpsukim.put("4:4:1",15 );
            hpsukim.put("4:4:2",17 );
            hpsukim.put("4:4:3",12);


            hpsukim.put("4:5:1",20 );
            hpsukim.put("4:5:2",16 );
            hpsukim.put("4:5:3",24 );
            hpsukim.put("4:5:4",19);



            // Group 5 is category index 4, with 3 books. Its last entry "5:3:14" is the last pasuk
            // of that category, from which goNextSearch rolls over to category index 5.
            hpsukim.put("5:1:1", 23);
            hpsukim.put("5:1:2",14 );
            hpsukim.put("5:1:3",17 );
            hpsukim.put("5:1:4",22 );
            hpsukim.put("5:1:5",25 );
            hpsukim.put("5:1:6",23 );
            hpsukim.put("5:1:7",24 );
            hpsukim.put("5:1:8",22 );
            hpsukim.put("5:1:9",39 );
            hpsukim.put("5:1:10",21 );
            hpsukim.put("5:1:11",19 );
            hpsukim.put("5:1:12",25 );
            hpsukim.put("5:1:13",18 );
            hpsukim.put("5:1:14",19 );
            hpsukim.put("5:1:15",33 );
            hpsukim.put("5:1:16",13 );
            hpsukim.put("5:1:17",21 );
            hpsukim.put("5:1:18",30 );
            hpsukim.put("5:1:19",23 );
            hpsukim.put("5:1:20",20);
            hpsukim.put("5:1:21",32 );
            hpsukim.put("5:1:22",22 );


            hpsukim.put("5:2:1", 24);
            hpsukim.put("5:2:2",24 );
            hpsukim.put("5:2:3",24 );
            hpsukim.put("5:2:4",22 );
            hpsukim.put("5:2:5",15 );
            hpsukim.put("5:2:6",21 );
            hpsukim.put("5:2:7",21 );
            hpsukim.put("5:2:8",18 );
            hpsukim.put("5:2:9",28 );
            hpsukim.put("5:2:10",24 );
            hpsukim.put("5:2:11",26 );
            hpsukim.put("5:2:12",29 );
            hpsukim.put("5:2:13",28 );
            hpsukim.put("5:2:14",19 );
            hpsukim.put("5:2:15",34 );
            hpsukim.put("5:2:16",35 );
            hpsukim.put("5:2:17",33 );


            hpsukim.put("5:3:1", 29);
            hpsukim.put("5:3:2",22 );
            hpsukim.put("5:3:3",25 );
            hpsukim.put("5:3:4",18 );
            hpsukim.put("5:3:5",12 );
            hpsukim.put("5:3:6",21 );
            hpsukim.put("5:3:7",21 );
            hpsukim.put("5:3:8",26 );
            hpsukim.put("5:3:9",21 );
            hpsukim.put("5:3:10",14 );
            hpsukim.put("5:3:11",15 );
            hpsukim.put("5:3:12",17 );
            hpsukim.put("5:3:13",21 );
            hpsukim.put("5:3:14",16 );



            // Group 6 is category index 5. Stepping back from its first position (book 0, chapter
            // 0, pasuk 0) takes goBackSearch into "5:3:14" of the group above.
            hpsukim.put("6:1:1", 13);
            hpsukim.put("6:1:2",19 );
            hpsukim.put("6:1:3",11 );
            hpsukim.put("6:1:4",22 );
            hpsukim.put("6:1:5",22 );
            hpsukim.put("6:1:6",18 );
            hpsukim.put("6:1:7",16 );
            hpsukim.put("6:1:8",14 );
            hpsukim.put("6:1:9",19 );
            hpsukim.put("6:1:10",19 );
            hpsukim.put("6:1:11",20 );
            hpsukim.put("6:1:12",12 );

            hpsukim.put("6:2:1",30 );
            hpsukim.put("6:2:2",19 );
            hpsukim.put("6:2:3",12 );
            hpsukim.put("6:2:4",16 );
            hpsukim.put("6:2:5",16 );
            hpsukim.put("6:2:6",18 );
            hpsukim.put("6:2:7",17 );
            hpsukim.put("6:2:8",14 );
            hpsukim.put("6:2:9",23 );
            hpsukim.put("6:2:10",13);
            hpsukim.put("6:2:11",26);
            hpsukim.put("6:2:12",21 );
            hpsukim.put("6:2:13",26);


            hpsukim.put("6:3:1",17 );
            hpsukim.put("6:3:2",22 );
            hpsukim.put("6:3:3",19 );
            hpsukim.put("6:3:4",17 );
            hpsukim.put("6:3:5",21 );
            hpsukim.put("6:3:6",20 );
            hpsukim.put("6:3:7",15 );
            hpsukim.put("6:3:8",20 );
            hpsukim.put("6:3:9",19 );
            hpsukim.put("6:3:10",14 );


            hpsukim.put("6:4:1",23 );
            hpsukim.put("6:4:2",13 );
            hpsukim.put("6:4:3",20 );
            hpsukim.put("6:4:4",28);
            hpsukim.put("6:4:5",19 );
            hpsukim.put("6:4:6",34 );
            hpsukim.put("6:4:7",20 );
            hpsukim.put("6:4:8",14 );



            hpsukim.put("7:1:1", 9);
            hpsukim.put("7:1:2",17 );
            hpsukim.put("7:1:3",18 );
            hpsukim.put("7:1:4",16 );
            hpsukim.put("7:1:5",24 );
            hpsukim.put("7:1:6",16 );
            hpsukim.put("7:1:7",25 );
            hpsukim.put("7:1:8",14 );
            hpsukim.put("7:1:9",11 );
            hpsukim.put("7:1:10",33 );

            hpsukim.put("7:2:1", 15);
            hpsukim.put("7:2:2",20 );
            hpsukim.put("7:2:3",23 );
            hpsukim.put("7:2:4",27 );
            hpsukim.put("7:2:5",27 );
            hpsukim.put("7:2:6",17 );
            hpsukim.put("7:2:7",15 );
            hpsukim.put("7:2:8",18 );
            hpsukim.put("7:2:9",19 );
            hpsukim.put("7:2:10",20 );


            hpsukim.put("7:3:1", 26);
            hpsukim.put("7:3:2",17 );
            hpsukim.put("7:3:3",24 );
            hpsukim.put("7:3:4",21 );
            hpsukim.put("7:3:5",26 );
            hpsukim.put("7:3:6",19 );
            hpsukim.put("7:3:7",23 );
            hpsukim.put("7:3:8",16 );
            hpsukim.put("7:3:9",10 );
            hpsukim.put("7:3:10",26 );
            hpsukim.put("7:3:11",28 );
            hpsukim.put("7:3:12",22 );
            hpsukim.put("7:3:13",16 );
            hpsukim.put("7:3:14",21 );
            hpsukim.put("7:3:15",23 );


            hpsukim.put("7:4:1",16 );
            hpsukim.put("7:4:2",8 );
            hpsukim.put("7:4:3",25 );
            hpsukim.put("7:4:4",18 );
            hpsukim.put("7:4:5",23 );
            hpsukim.put("7:4:6",22 );
            hpsukim.put("7:4:7",13 );
            hpsukim.put("7:4:8",9 );
            hpsukim.put("7:4:9",13 );
            hpsukim.put("7:4:10",13 );
            hpsukim.put("7:4:11",15 );
            hpsukim.put("7:4:12",18 );
            hpsukim.put("7:4:13",21 );
            hpsukim.put("7:4:14",11 );

            hpsukim.put("7:5:1",14 );
            hpsukim.put("7:5:2",16 );
            hpsukim.put("7:5:3",25 );
            hpsukim.put("7:5:4",22);
            hpsukim.put("7:5:5",15 );
            hpsukim.put("7:5:6",16 );
            hpsukim.put("7:5:7",20 );
            hpsukim.put("7:5:8",15 );
            hpsukim.put("7:5:9",13 );
            hpsukim.put("7:5:10",21 );
            hpsukim.put("7:5:11",18 );


            hpsukim.put("7:6:1",16 );
            hpsukim.put("7:6:2",21 );
            hpsukim.put("7:6:3",14 );
            hpsukim.put("7:6:4",17 );
            hpsukim.put("7:6:5",15 );
            hpsukim.put("7:6:6",20);
            hpsukim.put("7:6:7",13 );
            hpsukim.put("7:6:8",15);
            hpsukim.put("7:6:9",22);
            hpsukim.put("7:6:10",17);
            hpsukim.put("7:6:11",30);
            hpsukim.put("7:6:12",25 );

            hpsukim.put("7:7:1",22 );
            hpsukim.put("7:7:2",14 );
            hpsukim.put("7:7:3",11 );
            hpsukim.put("7:7:4",30 );
            hpsukim.put("7:7:5",23 );
            hpsukim.put("7:7:6",15 );
            hpsukim.put("7:7:7",22 );
            hpsukim.put("7:7:8",20 );
            hpsukim.put("7:7:9",30 );
            hpsukim.put("7:7:10",16 );
            hpsukim.put("7:7:11",21 );
            hpsukim.put("7:7:12",16 );
            hpsukim.put("7:7:13",13 );


            // Group 8 serves category index 7. getBookCount(7) is 9, matching books "8:1" to "8:9"
            // in this group.
            hpsukim.put("8:1:1", 20);
            hpsukim.put("8:1:2",18 );
            hpsukim.put("8:1:3",18 );
            hpsukim.put("8:1:4",13 );
            hpsukim.put("8:1:5",17 );
            hpsukim.put("8:1:6",16 );
            hpsukim.put("8:1:7",23 );
            hpsukim.put("8:1:8",12 );


            hpsukim.put("8:2:1", 19);
            hpsukim.put("8:2:2",13 );
            hpsukim.put("8:2:3",11 );
            hpsukim.put("8:2:4",22 );
            hpsukim.put("8:2:5",17 );
            hpsukim.put("8:2:6",11 );
            hpsukim.put("8:2:7",20 );
            hpsukim.put("8:2:8",19 );
            hpsukim.put("8:2:9",11 );
            hpsukim.put("8:2:10",13 );


            hpsukim.put("8:3:1", 17);
            hpsukim.put("8:3:2",12 );
            hpsukim.put("8:3:3",24 );
            hpsukim.put("8:3:4",18 );
            hpsukim.put("8:3:5",19 );
            hpsukim.put("8:3:6",12 );
            hpsukim.put("8:3:7",13 );
            hpsukim.put("8:3:8",17 );
            hpsukim.put("8:3:9",16 );

            hpsukim.put("8:4:1",12 );
            hpsukim.put("8:4:2",16 );
            hpsukim.put("8:4:3",15 );
            hpsukim.put("8:4:4",18 );
            hpsukim.put("8:4:5",13 );
            hpsukim.put("8:4:6",15 );
            hpsukim.put("8:4:7",11 );

            hpsukim.put("8:5:1",19 );
            hpsukim.put("8:5:2",15 );
            hpsukim.put("8:5:3",15 );
            hpsukim.put("8:5:4",11 );
            hpsukim.put("8:5:5",21 );
            hpsukim.put("8:5:6",23 );
            hpsukim.put("8:5:7",12 );
            hpsukim.put("8:5:8",21 );
            hpsukim.put("8:5:9",25 );
            hpsukim.put("8:5:10",23);
            hpsukim.put("8:5:11",9 );
            hpsukim.put("8:5:12",23 );
            hpsukim.put("8:5:13",14 );
            hpsukim.put("8:5:14",17 );
            hpsukim.put("8:5:15",8 );
            hpsukim.put("8:5:16",17);
            hpsukim.put("8:5:17",15 );
            hpsukim.put("8:5:18",18 );
            hpsukim.put("8:5:19",17 );


            hpsukim.put("8:6:1",12);
            hpsukim.put("8:6:2",15 );
            hpsukim.put("8:6:3",22 );
            hpsukim.put("8:6:4",14 );
            hpsukim.put("8:6:5",16 );
            hpsukim.put("8:6:6",11 );
            hpsukim.put("8:6:7",25 );
            hpsukim.put("8:6:8",20 );
            hpsukim.put("8:6:9",13 );
            hpsukim.put("8:6:10",21 );


            hpsukim.put("8:7:1",37 );
            hpsukim.put("8:7:2",26 );
            hpsukim.put("8:7:3",25 );
            hpsukim.put("8:7:4",27 );
            hpsukim.put("8:7:5",13 );
            hpsukim.put("8:7:6",24 );
            hpsukim.put("8:7:7",12 );
            hpsukim.put("8:7:8",11 );
            hpsukim.put("8:7:9",7 );
            hpsukim.put("8:7:10",5 );
            hpsukim.put("8:7:11",31 );
            hpsukim.put("8:7:12",18 );
            hpsukim.put("8:7:13",9 );
            hpsukim.put("8:7:14",10 );
            hpsukim.put("8:7:15",20 );
            hpsukim.put("8:7:16",11 );
            hpsukim.put("8:7:17",20 );
            hpsukim.put("8:7:18",24 );
            hpsukim.put("8:7:19",16 );


            hpsukim.put("8:8:1",8 );
            hpsukim.put("8:8:2",7 );
            hpsukim.put("8:8:3",11 );
            hpsukim.put("8:8:4",2 );
            hpsukim.put("8:8:5",29 );


            hpsukim.put("8:9:1",13 );
            hpsukim.put("8:9:2",16 );
            hpsukim.put("8:9:3",13 );
            hpsukim.put("8:9:4",11 );
            hpsukim.put("8:9:5",16 );
            hpsukim.put("8:9:6",13 );
            hpsukim.put("8:9:7",11 );
            hpsukim.put("8:9:8",10);


            // Group 9 serves category index 8. getBookCount(8) is 6, and books "9:1" to "9:6"
            // follow.
            hpsukim.put("9:1:1",20 );
            hpsukim.put("9:1:2",15 );
            hpsukim.put("9:1:3",9 );
            hpsukim.put("9:1:4",11 );
            hpsukim.put("9:1:5",9 );
            hpsukim.put("9:1:6",13 );
            hpsukim.put("9:1:7",9 );
            hpsukim.put("9:1:8",15 );
            hpsukim.put("9:1:9",9 );
            hpsukim.put("9:1:10",16 );

            hpsukim.put("9:2:1",11 );
            hpsukim.put("9:2:2",14 );
            hpsukim.put("9:2:3",7 );


            hpsukim.put("9:3:1",18 );
            hpsukim.put("9:3:2",19 );
            hpsukim.put("9:3:3",13 );
            hpsukim.put("9:3:4",21 );
            hpsukim.put("9:3:5",11 );
            hpsukim.put("9:3:6",16 );
            hpsukim.put("9:3:7",9 );
            hpsukim.put("9:3:8",15 );


            hpsukim.put("9:4:1",5 );
            hpsukim.put("9:4:2",16 );
            hpsukim.put("9:4:3",12 );
            hpsukim.put("9:4:4",5 );
            hpsukim.put("9:4:5",7 );
            hpsukim.put("9:4:6",12 );
            hpsukim.put("9:4:7",12 );
            hpsukim.put("9:4:8",10 );
            hpsukim.put("9:4:9",13 );
            hpsukim.put("9:4:10",13 );
            hpsukim.put("9:4:11",9 );
            hpsukim.put("9:4:12",2 );
            hpsukim.put("9:4:13",6 );
            hpsukim.put("9:4:14",5 );
            hpsukim.put("9:4:15",11 );


            hpsukim.put("9:5:1",13 );
            hpsukim.put("9:5:2",14 );
            hpsukim.put("9:5:3",7 );
            hpsukim.put("9:5:4",3 );
            hpsukim.put("9:5:5",12 );


            hpsukim.put("9:6:1",21 );
            hpsukim.put("9:6:2",4 );
            hpsukim.put("9:6:3",7 );
            hpsukim.put("9:6:4",15 );



        }

        try{
            // Same key construction and null-unboxing path as getChapterCount, with a third part
            // for the chapter, so chapter index 0 becomes ":1". A missing key, such as a chapter
            // index equal to the chapter count, throws inside the try and leaves res at 1.
            res = hpsukim.get(""+(category+1)+":"+(book+1)+":"+(chapter+1));
        }catch (Exception e){
            // Logs under its own tag with the 1-based key, so a missing pasuk entry shows up apart
            // from a missing chapter entry in the log.
            Log.e("get_psukim",""+(category+1)+":"+(book+1)+":"+(chapter+1));
        }


        return res;
    }

    /**
     * Advances the saved position by one pasuk, rolling over to the next chapter, book or category
     * as each runs out, and wrapping from category 13 back to 0. Example: category 4, book 2,
     * chapter 13, pasuk 15 is the last pasuk ("5:3:14" holds 16), in the last chapter ("5:3" holds
     * 14) and last book (getBookCount(4) is 3). It therefore moves to category 5, book 0, chapter
     * 0, pasuk 0, with all three reload flags set.
     */
    public static SearchModel goNextSearch(Context con){
        // Loads the current position. The model is changed in place below, so the object saved and
        // returned is this one after the changes.
        SearchModel res = DataManager.getSearch(con);


        // Pasuk indexes are 0-based, so the last one is the count minus one. The test below is
        // exact equality, so roll-over happens only when the stored pasuk sits exactly on that
        // last index.
        int maxpasuk = getPsukimCount(res.category, res.book, res.chapter)-1;
        if(maxpasuk == res.pasuk){
            // The chapter bound is read only after the pasuk has run out, since only then can the
            // chapter change.
            int maxchapter = getChapterCount(res.category, res.book)-1;
            if(res.chapter == maxchapter){
                    // Both bounds matter only for the book and category decision. The book bound
                    // uses the current category, before any change to it.
                    int maxcategory = getCategoryCount()-1;
                    int maxbook = getBookCount(res.category)-1;
                    // Reached only at the last pasuk of the last chapter. The book index now
                    // decides between moving to the next book and moving to the next category.
                    if(res.book == maxbook){
                        // Category 13 is the last index, so the step wraps to category 0 rather
                        // than 14, which has no keys in the chapter or pasuk tables.
                        if(res.category == maxcategory){
                            res.category = 0;
                        }else{
                            res.category = res.category+1;
                        }
                        // A new category starts at its first book, chapter and pasuk; resetting
                        // all three together leaves no index from the old category behind.
                        res.book = 0;
                        res.chapter = 0;
                        res.pasuk = 0;

                       // All three lists change with the category, so all three reload flags are
                       // raised. This method only ever sets flags to true; any flag already true
                       // in the loaded model stays true.
                       res.reloadBooks = true;
                       res.reloadChapters = true;
                        res.reloadPsukim = true;
                    }else{
                        // Next book within the same category. The book list is unaffected, so
                        // reloadBooks keeps its loaded value.
                        res.book = res.book+1;
                        res.chapter = 0;
                        res.pasuk = 0;

                        // The chapter and pasuk lists depend on the book, so both are flagged.
                        res.reloadChapters = true;
                        res.reloadPsukim = true;
                    }

            }else{
                // Next chapter in the same book; only the pasuk list depends on it.
                res.chapter = res.chapter+1;
                res.pasuk = 0;

                res.reloadPsukim = true;
            }



        }else{
            // Common case: still inside the chapter, so only the index moves and no flag is
            // touched.
            res.pasuk = res.pasuk+1;
        }


        // Persists the new position before returning, so the next goNextSearch or goBackSearch
        // starts from it.
        DataManager.setSearch(con, res);
        return res;
    }

    /**
     * Moves the stored search position back by one pasuk and saves it. At the first pasuk of a
     * chapter it goes to the last pasuk of the previous chapter, book or category, finding that
     * last position from the counts, and from the very first pasuk it wraps to the very last
     * position. The reload flags mark which lists changed.
     */
    public static SearchModel goBackSearch(Context con){
        // Reads the saved position, which the branches below change in place.
        SearchModel res = DataManager.getSearch(con);

        // Only pasuk 0 needs a roll-back. Any other pasuk just steps down by one in the else
        // branch at the end.
        if(res.pasuk == 0){
            if(res.chapter>0){
                res.chapter = res.chapter - 1;
                // The chapter is decremented first, so this lookup reads the previous chapter's
                // count. For example, category 0, book 0, chapter 1, pasuk 0 goes to chapter 0 and
                // reads "1:1:1", which holds 12, giving pasuk 11.
                res.pasuk = getPsukimCount(res.category, res.book, res.chapter)-1;
                res.reloadPsukim = true;
            }else{
                if(res.book>0){
                    res.book = res.book -1;
                    // Order matters: the book is decremented first so its chapter count is read,
                    // then the pasuk count of that last chapter. Category 1, book 2, chapter 0,
                    // pasuk 0 goes to book 1, chapter 14 ("2:2" holds 15) and pasuk 11 ("2:2:15"
                    // holds 12).
                    res.chapter = getChapterCount(res.category, res.book)-1;
                    res.pasuk = getPsukimCount(res.category, res.book, res.chapter)-1;
                    res.reloadChapters = true;
                    res.reloadPsukim = true;
                }else{
                    // At the first book, the position moves to the previous category, so the
                    // book list reloads.
                    if(res.category>0){
                        res.category = res.category - 1;
                        res.reloadBooks = true;
                    }else{
                        // Already at category 0: backward movement wraps to the last category,
                        // the mirror of goNextSearch, so stepping back from the very first pasuk
                        // lands on the very last one.
                        res.category = getCategoryCount()-1;
                        // From category 0 this gives category 13. The lines below then set book 4,
                        // chapter 11 ("14:5" holds 12) and pasuk 5 ("14:5:12" holds 6).
                        res.reloadBooks = true;
                    }
                    // These three lookups run in sequence, each on the fields just set, landing on
                    // the last book, its last chapter and that chapter's last pasuk. Category 5,
                    // book 0, chapter 0, pasuk 0 becomes category 4, book 2, chapter 13 and pasuk
                    // 15, the exact reverse of the goNextSearch example.
                    res.book = getBookCount(res.category) -1;
                    res.chapter = getChapterCount(res.category, res.book)-1;
                    res.pasuk = getPsukimCount(res.category, res.book, res.chapter)-1;
                    // Chapter and pasuk lists are flagged here, the book list in both branches
                    // above.
                    res.reloadChapters = true;
                    res.reloadPsukim = true;
                }
            }
        }else{
            // Inside a chapter only the index moves; no reload flag is set, so the lists stay as
            // they are.
            res.pasuk = res.pasuk-1;
        }


        // Saves before returning, so the stored position and the returned model agree.
        DataManager.setSearch(con, res);
        return res;
    }
}
