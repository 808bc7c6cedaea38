package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A filter choice with title and swatch colour. Title, color and selected are public and mutable,
 * while filter is read-only.
 */
public class MyVideoFilterBean {

    @Keep
    private String filter;
    public String title;
    public String color;
    public boolean selected;

    public MyVideoFilterBean(String filter, String title, String color, boolean selected) {
        this.filter = filter;
        this.title = title;
        this.color = color;
        this.selected = selected;
    }

    public String getFilter() {
        return filter;
    }
}
