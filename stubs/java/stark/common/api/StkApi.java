// Stand-in for the stark common library (not served by any registry): request parameters for the
// resource server.
package stark.common.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class StkApi {

    /** The paging parameters of a list request: "page" (from 1) and "pageSize". */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }
}
