/*
 * Callback that receives a SystemBean once a value is fetched by key.
 */
package com.quaratra.dahongsign.listener;

import com.quaratra.dahongsign.entity.SystemBean;

public interface GetValueByKeyListener {

    void onSuccess(SystemBean wechatId);
}
