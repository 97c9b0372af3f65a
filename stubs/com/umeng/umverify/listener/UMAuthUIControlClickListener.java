// Stand-in for Umeng one-key login (com.umeng.umverify), stand-in, not rebuilt: a sign-in service; told the clicks on the auth page's controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
