package com.by.im.event;

import java.util.List;

/**
 * Tap on a photo of a profile card in chat: opens the preview at clickPhotoIndex.
 */
public class ChatCardEvent {
    public int clickPhotoIndex;
    public List<String> photos;

    public ChatCardEvent(int clickPhotoIndex, List<String> photos) {
        this.clickPhotoIndex = clickPhotoIndex;
        this.photos = photos;
    }
}
