package app.like;

import kr.co.cysaria.myremind.like.LikeButton;

/**
 * Told when a LikeButton is switched on (liked) or off (unLiked) by a tap.
 */
public interface LikeStateListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
