// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; its activity tracker, whose start-up call is accepted.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    /**
     * Empty here; HMS tracks activity lifecycles from this call.
     */
    public void init(Application application) {
    }
}
