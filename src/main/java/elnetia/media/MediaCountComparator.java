/*
 * Casts each element to AlbumModel, so a list holding any other type throws ClassCastException.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.AlbumModel;

import java.util.Comparator;

// Orders albums by number of media, largest first.
public final class MediaCountComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Arguments are swapped for descending order: for a with 5 items and b with 3,
        // compareValues(3, 5) is negative, so the 5-item album leads.
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((AlbumModel) b).getMediaModels().size(),
                ((AlbumModel) a).getMediaModels().size());
    }
}
