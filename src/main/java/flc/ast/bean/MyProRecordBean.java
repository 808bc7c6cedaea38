/*
 * Pairs a path, fixed at construction and read only through getPath, with a date string that stays
 * public and mutable.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyProRecordBean {

    @Keep
    private String path;
    public String date;

    public MyProRecordBean(String path, String date) {
        this.path = path;
        this.date = date;
    }

    public String getPath() {
        return path;
    }
}
