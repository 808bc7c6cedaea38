// Stand-in for the stark common library (not served by any registry): base of the app's beans.
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
