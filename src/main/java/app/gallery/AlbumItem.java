/*
 * Plain record for one album row in the gallery list: public fields with no logic, filled
 * elsewhere and read directly by the album adapter.
 */
package app.gallery;

import android.net.Uri;

public class AlbumItem {
    public long BucketImageId;
    public String BucketImageName;
    public String Date;
    public String Height;
    public int ImageCount;
    public String ImageId;
    public String ImageName;
    public String ImagePath;
    public Uri ImageUri;
    public int Kind;
    public String OriImage;
    public String Orientation;
    public String ThumbPath;
    public String Width;
}
