package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Holds a name with its drawable icon and a selection flag. Only name is read-only after
 * construction.
 */
public class MyCutBean {

    @Keep
    private String name;
    public int icon;
    public boolean selected;

    public MyCutBean(String name, int icon, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
