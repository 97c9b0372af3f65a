// Stand-in for the sticky-headers library (com.yuyang.stickyheaders), not served by any registry here: an adapter that hands over its list.
package com.yuyang.stickyheaders;

import java.util.List;

public interface AdapterDataProvider {
    List<?> getAdapterData();
}
