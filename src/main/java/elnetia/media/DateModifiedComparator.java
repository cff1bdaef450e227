/*
 * Comparator for lists of AlbumMediaModel; any other element type fails the cast with
 * ClassCastException.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;

import java.util.Comparator;

// Orders media by modification date, newest first.
public final class DateModifiedComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Passing b before a reverses the order: for a dated 200 and b dated 100,
        // compareValues(100, 200) is negative, so 200 sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((AlbumMediaModel) b).getDateModified(),
                ((AlbumMediaModel) a).getDateModified());
    }
}
