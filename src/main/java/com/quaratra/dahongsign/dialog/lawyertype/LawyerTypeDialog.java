/*
 * Lists the case-type names in a ListChooseDialog titled 全部分类, in the order of the given beans, so
 * a picked position indexes straight back into the caller's list.
 */
package com.quaratra.dahongsign.dialog.lawyertype;

import android.content.Context;

import com.quaratra.dahongsign.dialog.ListChooseDialog;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部律师分类，点击位置与传入的列表一致
 */
public class LawyerTypeDialog extends ListChooseDialog {

    public LawyerTypeDialog(Context context, List<CaseTypeBean> types) {
        super(context, toNames(types), "全部分类");
    }

    private static List<String> toNames(List<CaseTypeBean> types) {
        List<String> names = new ArrayList<>();
        // One name per bean keeps the indices aligned; a null list throws here.
        for (CaseTypeBean bean : types) {
            names.add(bean.getCaseTypeName());
        }
        return names;
    }

    public void setOnItemClickListener(com.quaratra.dahongsign.listener.OnClickListener onClickListener) {
        // Only the position is passed on, and the name is dropped.
        setMyOnClickListener((position, name) -> onClickListener.onItemClick(position));
    }
}
