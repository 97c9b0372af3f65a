/*
 * Shows two introduction sections in a vertical list. initView attaches the adapter to listIntro
 * and adds two entries that carry only titles. setData later fills the first entry with case types
 * and the second with the resume text, then refreshes the list. setData depends on initView having
 * run: before that, listIntro is empty and adapterIntro is null.
 */
package com.quaratra.dahongsign.ui.lawyer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerIntroAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.IntroBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;

import java.util.ArrayList;
import java.util.List;

public class LawyerIntroFragment extends BaseFragment {
    @BindView(R.id.recycler_view_intro)
    public RecyclerView recyclerViewIntro;

    private LawyerIntroAdapter adapterIntro;

    List<IntroBean> listIntro = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.frag_lawyer_intro;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        adapterIntro = new LawyerIntroAdapter(mCtx, listIntro);
        recyclerViewIntro.setLayoutManager(manager);
        recyclerViewIntro.setAdapter(adapterIntro);

        initIntro();
    }

    private void initIntro() {
        // The order of these titles fixes the indexes 0 and 1 that setData writes into.
        String[] strings = {"专业擅长", "个人履历"};
        for (String string : strings) {
            IntroBean introBean = new IntroBean();
            introBean.title = string;
            listIntro.add(introBean);
        }
    }

    /**
     * If called before initView, get(0) throws because listIntro is still empty.
     */
    public void setData(LawyerIntroBean bean) {
        listIntro.get(0).caseTypeName = bean.getCaseTypeName();
        listIntro.get(1).content = bean.getResume();
        adapterIntro.notifyDataSetChanged();
    }

}
