package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A filter choice with title and icon text. Title, icon and selected are public and mutable, while
 * filter is read-only.
 */
public class MyVideoFilterBean {

    @Keep
    private String filter;
    public String title;
    public String icon;
    public boolean selected;

    public MyVideoFilterBean(String filter, String title, String icon, boolean selected) {
        this.filter = filter;
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }

    public String getFilter() {
        return filter;
    }
}
