// Stand-in for the library com.like:LikeButton, which no registry here serves: only the members the app calls.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView implements View.OnClickListener {

    private OnLikeListener likeListener;
    private boolean liked;
    private int likeDrawableRes;
    private int unlikeDrawableRes;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        showState();
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        showState();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    /**
     * Toggles and swaps the drawable at once, without the burst animation that the library's
     * LikeButton plays on a click.
     */
    @Override
    public void onClick(View v) {
        liked = !liked;
        showState();
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    private void showState() {
        int resId = liked ? likeDrawableRes : unlikeDrawableRes;
        if (resId != 0) {
            setImageResource(resId);
        }
    }
}
