package position;

/**
 * Where one title of a tab strip sits inside the navigator (left, top, right, bottom), and where
 * its content (the text) sits, for indicators that follow the titles.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
