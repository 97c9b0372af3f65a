/*
 * Keeps two lists of recent signers, one for persons and one for enterprises, each with the newest
 * first and capped at five. addRecent picks a list by the item's type, and handleData moves or
 * inserts the item at the front and trims the tail. saveData then serialises that list to JSON
 * through UserUtils, leaving out entries whose phone matches the logged-in user's. deleteSelf
 * removes those same entries, plus any with no phone, from a list that is already loaded.
 */
package com.quaratra.dahongsign.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecentUtils {

    /**
     * The caller's list is changed in place before it is saved; an item whose type is neither 0
     * nor 1 changes nothing and saves nothing.
     */
    public static void addRecent(List<SignDotBean> personList, List<SignDotBean> enterprisesList, SignDotBean item) {
        if (item == null) {
            return;
        }
        String phone = UserUtils.getInstance().getTel();
        // type 1: enterprise, type 0: person
        if (item.type == 1) {
            handleData(enterprisesList, item);
            saveData(enterprisesList,false);
        }else if (item.type == 0) {
            handleData(personList, item);
            saveData(personList,true);
        }
    }

    /**
     * The list may be of either kind despite its parameter name: isRealName true stores it as the
     * person list and false as the enterprise list.
     */
    public static void saveData(List<SignDotBean> enterprisesList, boolean isRealName) {
        String phone = UserUtils.getInstance().getTel();
        List<SignDotBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < enterprisesList.size(); i++) {
                if (!TextUtils.equals(phone, enterprisesList.get(i).userPhone)) {
                    list.add(enterprisesList.get(i));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (isRealName) {
            UserUtils.getInstance().saveRecentPerson(GsonUtils.toJson(list));
        }else{
            UserUtils.getInstance().saveRecentEnterprise(GsonUtils.toJson(list));
        }
    }

    private static void handleData(List<SignDotBean> data, SignDotBean item) {
        String phone = UserUtils.getInstance().getTel();
        // the current user is never stored as a recent contact
        if (TextUtils.equals(phone, item.userPhone)) return;

        // Entries match on userPhone: with [A, B, C], adding B gives [B, A, C], and adding a new D
        // gives [D, A, B, C].
        if (data.size() != 0) {
            boolean flag = true;
            int i = 0;
            while (i < data.size()) {
                String userPhone = data.get(i).userPhone;
                if (!TextUtils.equals(item.userPhone, userPhone)) {
                    i++;
                } else {
                    flag = false;
                    data.remove(i);
                    data.add(0, item);
                    // Stops at the first match, because the remove and insert have shifted the
                    // indices the scan relies on.
                    break;
                }
            }
            if (flag) data.add(0, item);

        } else {
            data.add(item);
        }
        // Keeps the five newest: when a sixth entry is inserted at the front, the entry pushed to
        // index 5 is cleared.
        if (data.size() > 5) {
            data.subList(5, data.size()).clear();
        }

    }

    /**
     * Uses the iterator's remove, since calling List.remove inside this loop would throw
     * ConcurrentModificationException; it drops entries with the current user's phone or an empty
     * phone.
     */
    public static void deleteSelf(List<SignDotBean> list) {
        Iterator<SignDotBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SignDotBean next = iterator.next();
            if (TextUtils.equals(UserUtils.getInstance().getTel(), next.userPhone)||TextUtils.isEmpty(next.userPhone)) {
                iterator.remove();
            }
        }
    }

}
