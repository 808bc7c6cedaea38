package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Holds a name with its list position and a selection flag. Only name is read-only after
 * construction.
 */
public class MyCutBean {

    @Keep
    private String name;
    public int position;
    public boolean selected;

    public MyCutBean(String name, int position, boolean selected) {
        this.name = name;
        this.position = position;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
