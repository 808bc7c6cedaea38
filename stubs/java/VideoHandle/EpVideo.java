// Stand-in for the VideoHandle video editing library (not served by any registry): a source video
// and the images to draw over it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
