package app.model;

/**
 * First and last diary entries of a range. Fields start at null or 0.
 */
public class DiaryRange {

    public int sIdx;
    public String diaryStart;
    public int eIdx;
    public String diaryEnd;

}
