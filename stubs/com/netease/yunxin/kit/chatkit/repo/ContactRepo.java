// Stand-in for the NetEase chat kit core (com.netease.yunxin.kit.chatkit), stand-in, not rebuilt: runs on the in-memory IM SDK stand-in.
package com.netease.yunxin.kit.chatkit.repo;

import android.text.TextUtils;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * No user directory here: every non-empty account counts as a registered user.
 */
public class ContactRepo {
    public static void fetchUserInfo(List<String> accounts, FetchCallback<List<UserInfo>> callback) {
        List<UserInfo> users = new ArrayList<>();
        for (String account : accounts) {
            if (!TextUtils.isEmpty(account)) {
                users.add(new UserInfo(account, null, null));
            }
        }
        callback.onSuccess(users);
    }
}
