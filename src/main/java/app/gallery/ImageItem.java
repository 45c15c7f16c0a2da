/*
 * Serializable record of one gallery image with all fields public; PhotoGridAdapter reads it to
 * draw one grid cell.
 */
package app.gallery;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String ThumbPath;
    public String ImagePath;
    public String ImageName;
    public String ImageId;
    public String ImageCheckId;
    
    public String Orientation;
    public String OriImage;
    public String OriImagePath;
    public String Width;
    public String Height;
    public Uri ImageUri;
    /**
     * PhotoGridAdapter shows the unchecked mark when this is 0 and the checked mark for any other
     * value.
     */
    public int Check;

    public int serverOriIndex;
    public boolean isServerImage;

    public int Kind;

    public long OriImageDate;

    public long BucketImageId;
    public String BucketImageName;
}
