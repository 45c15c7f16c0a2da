/*
 * Backs a ListView of albums from a list of AlbumItem rows, reusing or inflating row views and
 * loading each cover image with Glide. The image source and rotation depend on the SDK level and
 * on the row's OriImage flag. Taps open nothing here; they post message code 1000 with the row
 * position to the handler passed in, and the screen that owns that handler decides what happens.
 */
package app.gallery;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.util.ReminderUtils;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;

public class AlbumListAdapter extends BaseAdapter {
    /**
     * Default main-looper handler; the constructor always overwrites it with the handler it is
     * given.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Context mContext;
    public LayoutInflater mLiInflater;
    public int mResidByXmlFileLayout;
    public ArrayList<AlbumItem> rowList;

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public AlbumListAdapter(Context context, int layoutResId, ArrayList<AlbumItem> rows, Handler handler) {
        this.mContext = context;
        this.mLiInflater = LayoutInflater.from(context);
        this.mResidByXmlFileLayout = layoutResId;
        this.rowList = rows;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return this.rowList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.rowList.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row view is reused when the list supplies one; only a null view is inflated,
        // using the parent's layout params without being attached to it.
        if (view == null) {
            view = this.mLiInflater.inflate(this.mResidByXmlFileLayout, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_next);
        ImageView albumImage = (ImageView) view.findViewById(R.id.album_image);
        TextView albumName = (TextView) view.findViewById(R.id.album_name);
        LinearLayout albumLayout = (LinearLayout) view.findViewById(R.id.ll_album);
        ReminderUtils.setFontType(this.mContext, albumName);
        albumName.setText(this.rowList.get(position).BucketImageName);
        String orientation = this.rowList.get(position).Orientation;
        // An orientation that reads as empty after nvl becomes "0", so the parse in the last
        // branch gets a number.
        if (ReminderUtils.nvl(orientation).equals("")) {
            orientation = "0";
        }
        // From API 29 the cover loads from the content URI with override(0, 300), and rotation is
        // reset because a recycled view may still carry an earlier row's rotation.
        if (Build.VERSION.SDK_INT >= 29) {
            Glide.with(this.mContext).load(this.rowList.get(position).ImageUri).apply(LogUtil.defaultOptions().override(0, 300).dontTransform()).into(albumImage);
            albumImage.setRotation(0.0f);
        } else if (ReminderUtils.nvl(this.rowList.get(position).OriImage).equals("Y")) {
            RequestManager requestManager = Glide.with(this.mContext);
            LogUtil.loadImage(LogUtil.newStringBuilder("file://"), this.rowList.get(position).ImagePath, requestManager).apply(LogUtil.defaultOptions().override(0, 300).dontTransform()).into(albumImage);
            albumImage.setRotation(0.0f);
        } else {
            RequestManager requestManager = Glide.with(this.mContext);
            LogUtil.loadImage(LogUtil.newStringBuilder("file://"), this.rowList.get(position).ImagePath, requestManager).apply(LogUtil.defaultOptions().dontTransform()).into(albumImage);
            albumImage.setRotation((float) Integer.parseInt(orientation));
        }
        // The album layout and the whole row post the same message, so a tap anywhere on the row
        // reports the position captured when this view was bound.
        albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message obtainMessage = AlbumListAdapter.this.handler.obtainMessage();
                obtainMessage.what = 1000;
                obtainMessage.arg1 = position;
                AlbumListAdapter.this.handler.sendMessage(obtainMessage);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message obtainMessage = AlbumListAdapter.this.handler.obtainMessage();
                obtainMessage.what = 1000;
                obtainMessage.arg1 = position;
                AlbumListAdapter.this.handler.sendMessage(obtainMessage);
            }
        });
        return view;
    }

    /**
     * Swaps the list by reference only; the adapter must still be notified before the ListView
     * redraws.
     */
    public void setListData(ArrayList<AlbumItem> arrayList) {
        this.rowList = arrayList;
    }
}
