/*
 * A FrameLayout holding one ImageView that fills it; each tap flips isLiked, shows the matching
 * drawable and then tells the LikeStateListener liked or unLiked. A drawable id of 0 means none is
 * set, and the icon then keeps its current image. setLiked changes the state without notifying the
 * listener, so only taps trigger callbacks. The colour setters only store their values.
 */
package kr.co.cysaria.myremind.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.like.LikeStateListener;

/**
 * Check button of the checklists: an icon that a tap switches between the "like" (checked) and
 * "unlike" (unchecked) drawables, telling the LikeStateListener. The burst colours are kept but
 * no burst is drawn.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    public ImageView icon;
    public boolean isLiked = false;
    public int likeDrawableRes = 0;
    public int unlikeDrawableRes = 0;
    public int circleStartColor = 0;
    public int circleEndColor = 0;
    public int dotPrimaryColor = 0;
    public int dotSecondaryColor = 0;
    public LikeStateListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        // The icon fills the whole button and is centred.
        addView(icon, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The button listens to its own clicks, so a later setOnClickListener call from outside
        // would replace this toggle.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        // The state flips before the listener runs, so the listener sees the new isLiked value.
        setLiked(!isLiked);
        if (likeListener != null) {
            if (isLiked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setOnLikeListener(LikeStateListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Does not notify the listener, so state can be restored, for example when binding a row,
     * without firing callbacks.
     */
    public void setLiked(boolean liked) {
        isLiked = liked;
        int res = liked ? likeDrawableRes : unlikeDrawableRes;
        // With no drawable set for the new state, the old image stays while isLiked still changes.
        if (res != 0) {
            icon.setImageResource(res);
        }
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        // The new drawable is shown at once only when it belongs to the current state; otherwise
        // it waits for the next toggle.
        if (isLiked) {
            icon.setImageResource(resId);
        }
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        if (!isLiked) {
            icon.setImageResource(resId);
        }
    }

    public void setCircleStartColorInt(int color) {
        circleStartColor = color;
    }

    public void setCircleEndColorInt(int color) {
        circleEndColor = color;
    }

    public void setExplodingDotColorsInt(int primaryColor, int secondaryColor) {
        dotPrimaryColor = primaryColor;
        dotSecondaryColor = secondaryColor;
    }
}
