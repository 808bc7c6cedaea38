package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A sticker choice: the drawable shown in the list, read through getIcon, and the drawable added
 * as the sticker.
 */
public class MyVideoStickerBean {

    @Keep
    private int icon;
    public int sticker;

    public MyVideoStickerBean(int icon, int sticker) {
        this.icon = icon;
        this.sticker = sticker;
    }

    public int getIcon() {
        return icon;
    }
}
