/*
 * Renders groups of parameters. Each top-level ParentEntity gets a header showing its attribute
 * name and a nested vertical list. That list shows the entity's child entities through
 * InfoParameterAdapter, so edits made in it land in the children's attribute values.
 */
package com.quaratra.dahongsign.ui.sign.adapters;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.sign.beans.ParentEntity;

import java.util.List;

public class TemplateParameterAdapter extends BaseQuickAdapter<ParentEntity, BaseViewHolder> {
    Activity context;

    public TemplateParameterAdapter(Activity context, List<ParentEntity> list) {
        super(R.layout.item_contract_parameter, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentEntity entity) {
        // Hides the header container when the group has an empty or null name, leaving only its
        // child rows.
        holder.setGone(R.id.ll_t, TextUtils.isEmpty(entity.getAttributeName()));
        holder.setText(R.id.item_title, entity.getAttributeName());

        List<ParentEntity> childList = entity.getChildList();
        RecyclerView mRvChild = holder.getView(R.id.recyclerView);
        // Every bind builds a new layout manager and child adapter for the nested list, replacing
        // whatever a recycled view held.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        InfoParameterAdapter childAdapter = new InfoParameterAdapter(context,childList);
        mRvChild.setLayoutManager(layoutManager);
        mRvChild.setAdapter(childAdapter);
    }
}
