/*
 * Renders lawyer comments: user name, time, text, avatar, a star rating and a nested three-column
 * grid of comment photos that open a full-screen preview on tap. convert splits a comma-separated
 * image string into URL strings for EvaluateSuccessAdapter and builds a parallel LocalMedia list
 * for the preview. Both lists keep the same order, so a grid position picks the same photo in the
 * preview. The grid's layout manager, adapter and click listener are created anew on every bind.
 */
package com.quaratra.dahongsign.ui.lawyer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.beans.CommentBean;
import com.quaratra.dahongsign.ui.my.adapter.EvaluateSuccessAdapter;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 律师评论
 */
public class LawyerCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    Context context;

    public LawyerCommentAdapter(Context context, @Nullable List<CommentBean> data) {
        super(R.layout.item_lawyer_detail_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.item_comment_username, item.getUserName());
        helper.setText(R.id.item_comment_time, item.getInsertTime());
        helper.setText(R.id.item_comment_content, item.getCommentContent());

        RoundedImageView view = helper.getView(R.id.item_user_img);
        GlideUtils.loadImage(context, item.getUserCommentImg(), view, R.mipmap.icon_paceholder_m);

        AppCompatRatingBar appCompatRatingBar = helper.getView(R.id.item_comment_star);
        // A null or non-numeric score is caught and left at 0. Both the star count and the rating
        // take the score, so "4" draws four filled stars and 0 draws none.
        int score = 0;
        try {
            score = Integer.parseInt(item.getCommentScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        appCompatRatingBar.setNumStars(score);
        appCompatRatingBar.setRating(score);

        List<String> photos = new ArrayList<>();
        ArrayList<LocalMedia> picList = new ArrayList<>();
        String commentImg = item.getCommentImg();
        // With no image string both lists stay empty and the grid shows nothing. "a,b" yields two
        // URLs and two LocalMedia entries with the same two paths.
        if (!TextUtils.isEmpty(commentImg)) {
            photos.addAll(Arrays.asList(commentImg.split(",")));
            for (String url : photos) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                picList.add(localMedia);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view_photo);
        // These are rebuilt on each bind, so a recycled row gets a grid and click handler tied to
        // this comment's images, not to a former item's.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        EvaluateSuccessAdapter adapter = new EvaluateSuccessAdapter(context, photos);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the preview at the tapped grid index within picList, which this listener
                // captures for the current row only.
                PictureSelector.create(context)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int position) {

                            }

                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return false;
                            }
                        })
                        .startActivityPreview(position, false, picList);
            }
        });
    }
}
