package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Pairs an int image value, read through getImg1, with a list position.
 */
public class MyVideoStickerBean {

    @Keep
    private int img1;
    public int position;

    public MyVideoStickerBean(int img1, int position) {
        this.img1 = img1;
        this.position = position;
    }

    public int getImg1() {
        return img1;
    }
}
