// Stand-in for the stark common library (not served by any registry): one entry of a resource
// server tag list, with its extra data of the app's own type.
package stark.common.bean;

import stark.common.basic.bean.BaseBean;

public class StkResBeanExtraData<T> extends BaseBean {
    private String name;
    private String thumbUrl;
    private String url;
    private T extraData;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public T getExtraData() {
        return extraData;
    }
}
