/*
 * Shows the titles of AbnormalBean entries in a ListChooseDialog and reports the chosen title to
 * the listener.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;

import com.quaratra.dahongsign.entity.AbnormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择不满意的理由，列表未加载时为空
 */
public class AbnormalDialog extends ListChooseDialog {

    public AbnormalDialog(Activity context, List<AbnormalBean> list) {
        super(context, toTitles(list), "选择异常原因");
    }

    /**
     * A null list gives an empty list of titles. Order follows the beans, so a row's position is
     * its bean's index.
     */
    private static List<String> toTitles(List<AbnormalBean> list) {
        List<String> titles = new ArrayList<>();
        if (list != null) {
            for (AbnormalBean bean : list) {
                titles.add(bean.title);
            }
        }
        return titles;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // Drops the position and forwards only the tapped title.
        setMyOnClickListener((position, name) -> onClickListener.onOk(name));
    }

    public interface OnClickListener {
        void onOk(String title);
    }
}
