// Stand-in for the VideoHandle video editing library (not served by any registry): an image drawn
// over a whole video.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    /** An animated GIF, played in a loop. */
    final boolean isAnimation;
    int rotate;

    /** width or height 0: the image takes the video's size. */
    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }

    /** Turns the image clockwise by this many degrees. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
