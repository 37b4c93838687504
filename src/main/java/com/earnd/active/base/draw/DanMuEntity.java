package com.earnd.active.base.draw;

import android.graphics.Bitmap;

public class DanMuEntity {

    /**
     * 0: the top (lucky cat) line; 1: a user's danmu; anything else: plain or rich text.
     */
    public int type;

    public String name;

    public String text;

    public String richText;

    public int avatarImageId;

    public Bitmap avatarImageBitmap;

    public boolean voice;

    public int level;

    /**
     * 1 when the danmu is the user's own.
     */
    public int isUser;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getRichText() {
        return richText;
    }

    public int getAvatarImageId() {
        return avatarImageId;
    }

    public Bitmap getAvatarImageBitmap() {
        return avatarImageBitmap;
    }

    public boolean isVoice() {
        return voice;
    }

    public int getLevel() {
        return level;
    }

    public int getIsUser() {
        return isUser;
    }
}
