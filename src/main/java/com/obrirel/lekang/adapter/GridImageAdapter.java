/*
 * Backs a grid of picked images and videos with an optional trailing add cell. The list is shared
 * with the caller: setList keeps the caller's list and getData returns it, and after a delete
 * click the caller removes the item and refreshes. getItemCount and getItemViewType together
 * decide whether the last position is the add cell. Each picture cell picks the best file path for
 * its item and loads it with Glide, and click handlers read the holder's position at click time.
 */
package com.obrirel.lekang.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.obrirel.lekang.R;
import com.obrirel.lekang.databinding.GvFilterImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格：已选图片（每张带删除按钮），未选满时最后一格是“添加”
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit of items; once the list holds this many, the add cell disappears. Defaults to 9.
     */
    private int selectMax = 9;
    /**
     * Fixed at construction and called when the add cell is tapped.
     */
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemDeleteClickListener mItemDeleteListener;

    /**
     * 点击“添加”格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 点击图片上的删除按钮；列表由调用方删除并刷新
     */
    public interface OnItemDeleteClickListener {
        /**
         * The position passed is the adapter position at the moment of the tap, not the one from
         * binding.
         */
        void onItemClick(View v, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object itself and triggers no redraw, so the caller must notify
        // the adapter after changing it.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemDeleteListener(OnItemDeleteClickListener l) {
        this.mItemDeleteListener = l;
    }

    @Override
    public int getItemCount() {
        // One extra cell while below the limit. Example with selectMax 9: 3 items give 4 cells,
        // the last being add; 9 items give 9 cells and no add cell; 0 items give a single add
        // cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last item is the add cell. When the list is full, that
        // index is never requested, because getItemCount stops at list.size().
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GvFilterImageBinding binding = holder.binding;
        // The add cell hides the delete button and duration label, which a recycled picture holder
        // may have left visible.
        if (getItemViewType(position) == TYPE_CAMERA) {
            binding.fiv.setImageResource(R.drawable.ic_add_image);
            binding.ivDel.setVisibility(View.GONE);
            binding.tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        binding.ivDel.setVisibility(View.VISIBLE);
        binding.ivDel.setOnClickListener(v -> {
            // 以点击时的位置为准：前面的图片删除后位置会变
            int index = holder.getAbsoluteAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or the list is mid-update;
            // such taps are ignored, as are taps with no listener set.
            if (index != RecyclerView.NO_POSITION && mItemDeleteListener != null) {
                mItemDeleteListener.onItemClick(v, index);
            }
        });
        LocalMedia media = list.get(position);
        // 裁剪、压缩后的文件优先
        String path;
        // Order of choice: a cut file that was not compressed, then the compressed file (even when
        // it was cut first), else the original path. Example: an item both cut and compressed uses
        // the compress path.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }
        // Videos show their duration. For images the label is hidden again, so a recycled holder
        // does not keep an old duration.
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        } else {
            binding.tvDuration.setVisibility(View.GONE);
        }
        // Android Q 以上未处理过的图片是 content:// 地址
        Glide.with(binding.fiv.getContext())
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.fiv);
        // Tapping a picture passes the position at click time, the same way as the delete button.
        // The tap is ignored if the holder has no position or no listener is set.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAbsoluteAdapterPosition();
            if (index != RecyclerView.NO_POSITION && mItemClickListener != null) {
                mItemClickListener.onItemClick(v, index);
            }
        });
    }

    /**
     * Holds the view binding so onBindViewHolder reaches the cell's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        public ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
