// Stand-in for the album picker core (io.trtc.tuikit.albumpickercore, not served): one album (a
// MediaStore bucket) and its media.
package io.trtc.tuikit.albumpickercore.api;

import java.util.List;

public class AlbumModel {
    private final String name;
    private final List<AlbumMediaModel> mediaModels;

    public AlbumModel(String name, List<AlbumMediaModel> mediaModels) {
        this.name = name;
        this.mediaModels = mediaModels;
    }

    public String getName() {
        return name;
    }

    public List<AlbumMediaModel> getMediaModels() {
        return mediaModels;
    }
}
