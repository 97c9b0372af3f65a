/*
 * The caller's list is held, not copied, and edited in place, so the caller sees every add,
 * replace and delete. getItemCount adds one add cell after the paths while editing and while the
 * list is below max. Every tap reports only a position. doPhoto later uses that same position to
 * decide whether to replace or append, then redraws the whole row.
 */
package com.quaratra.dahongsign.ui.my;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.ImageFileCompressEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo row over the caller's path list: one cell per photo, plus an add cell while fewer than
 * max are held. Tapping a cell asks the host (PerListener) for permissions; the host then calls
 * doPhoto, which picks images into that slot. setShow(true) only displays.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mList;
    /**
     * Defaults to one photo; setMax and setShow both redraw because each changes getItemCount.
     */
    private int max = 1;
    private boolean isShow;
    private PerListener mPerListener;

    public PhotosAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setMax(int max) {
        this.max = max;
        notifyDataSetChanged();
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public void setPerListener(PerListener perListener) {
        mPerListener = perListener;
    }

    /**
     * Opens the picker: a held slot is replaced by one image, the add cell takes up to the free
     * count.
     */
    public void doPhoto(int position) {
        // A position inside the list is a held photo to swap; the position just past its end is
        // the add cell. Example: with max 3 and two paths, position 2 is the add cell and the
        // picker allows 3 - 2 = 1 image.
        boolean replace = position < mList.size();
        // mContext must be an Activity here, or the cast throws.
        PictureSelector.create((Activity) mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(replace ? 1 : max - mList.size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Prefers the compressed file and falls back to the real path when
                            // compression left no path.
                            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
                            if (replace) {
                                mList.set(position, path);
                            } else if (mList.size() < max) {
                                mList.add(path);
                            }
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < mList.size()) {
            Glide.with(mContext).load(mList.get(position)).into(holder.ivPhoto);
            // In display mode the delete marks are hidden, so photos can't be removed.
            holder.ivDelete.setVisibility(isShow ? View.GONE : View.VISIBLE);
        } else {
            holder.ivPhoto.setImageResource(R.mipmap.icon_camera);
            holder.ivDelete.setVisibility(View.GONE);
        }
        holder.ivDelete.setOnClickListener(v -> {
            // The adapter position is read at click time rather than the bound position, since
            // earlier removals shift later cells.
            mList.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
        holder.ivPhoto.setOnClickListener(v -> {
            // Photo cells and the add cell both report here; doPhoto tells them apart by comparing
            // the position with the list size.
            if (!isShow && mPerListener != null) {
                mPerListener.onPer(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: editing with max 3 and 1 path gives 2 cells; with 3 paths, or in display mode,
        // only the paths are shown.
        return isShow || mList.size() >= max ? mList.size() : mList.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        View ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface PerListener {
        void onPer(int position);
    }
}
