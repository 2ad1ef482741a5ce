// Stand-in for com.like:LikeButton's OnLikeListener, a library no registry here serves: only what the app calls.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
