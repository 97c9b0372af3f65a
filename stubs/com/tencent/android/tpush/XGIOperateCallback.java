// Stand-in for Tencent push (com.tencent.android.tpush), stand-in, not rebuilt: a push service; told how a push call ended.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
