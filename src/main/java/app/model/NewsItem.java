package app.model;

/**
 * A notice board entry. Fields start at null or 0.
 */
public class NewsItem {

    public int idx;
    public String title;
    public String title_eng;
    public String content;
    public String contnet_eng;
    public String url;
    public String url_eng;
    public String regDate;

}
