/*
 * Adds to BaseBean a background image string, a list of image strings and a release date; the
 * constructor keeps the caller's list reference, not a copy.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

public class MyStkResMovieExtra extends BaseBean {

    @Keep
    public String bgImage;
    public List<String> videoImageList;
    public String releaseDate;

    public MyStkResMovieExtra(String bgImage, List<String> videoImageList, String releaseDate) {
        this.bgImage = bgImage;
        this.videoImageList = videoImageList;
        this.releaseDate = releaseDate;
    }
}
