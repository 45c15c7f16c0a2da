/*
 * Serializable holder pairing a date string with two counts, count and checkCount.
 */
package app.model;

import java.io.Serializable;

public class CountRecord implements Serializable {

    public String date;
    public int count;
    public int checkCount;

}
