/*
 * Builds the face recognition page URL and passes it to IntentUtils.IntentToCommonWebView.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.net.URLBuilder;

/**
 * @Description 拼接url
 */

public class WebIntentUtils {
    /**
     * 人脸识别
     * @param context
     * @param title 用户姓名
     * @param idNumber 身份证号
     */
    public static void faceRecog(Context context, String title,String idNumber) {
        // Values are appended as given; if no user is logged in, getUid returns null and the query
        // carries the text userId=null.
        IntentUtils.IntentToCommonWebView(context, true, false,
                R.color.CE8_3C_3C2,true,URLBuilder.getUrl("/faceRecog/index.html")
                        + "?userId="+UserUtils.getInstance().getUid()+"&idNumber="+idNumber+"&userName="+title);
    }

}
