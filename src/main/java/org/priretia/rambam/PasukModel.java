/*
 * Holds one pasuk's text with its font size and language.
 */
package org.priretia.rambam;

public class PasukModel {
    public float fontSize;
    public String text;
    public String lang;

}
