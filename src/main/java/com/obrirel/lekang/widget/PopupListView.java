/*
 * Shows a bottom-anchored popup with a title and a single-column list of PopupItem rows, each
 * drawn as a checkbox next to its content text. The constructor checks its input, binds the list
 * through ItemsAdapter, and wires a row tap to mark the item, report it to the caller's
 * onItemListener, then close. setContentView has to run before anything else, because the title,
 * close icon and list fields are filled in only by onViewCreated. With a null or empty list, or no
 * listener, the popup logs, dismisses and is never bound.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalix.base.utils.Logger;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.PopupItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupListView extends BasePopupWindow {
    private TextView tvTitle;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private ItemsAdapter itemsAdapter;
    private onItemListener onItemListener;

    public PopupListView(Context context, String title,List<PopupItem> lists, onItemListener listener) {
        super(context);
        // Inflating the layout triggers onViewCreated, so tvTitle, ivClose and recyclerView are
        // set from here on; moved later, the lines below would hit null fields.
        setContentView(R.layout.view_popupwindow_list_view);
        setPopupGravity(Gravity.BOTTOM);

        // Each of these cases returns before the adapter and click handlers exist, so no row can
        // ever reach the listener.
        if(lists == null || lists.size() == 0 || listener == null){
            Logger.e("PopupItems", "传入数据有误");
            dismiss();
            return ;
        }

        onItemListener = listener;
        tvTitle.setText(title);
        itemsAdapter = new ItemsAdapter(lists);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(itemsAdapter);

        itemsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
                // Only the tapped row is marked; other rows keep whatever isSelected they already
                // had.
                PopupItem item = itemsAdapter.getItem(i);
                item.setSelected(true);
                // setData puts the updated item back at position i so that row is redrawn with its
                // box checked.
                itemsAdapter.setData(i,item);
                // The listener runs before dismiss and receives the item already flagged as
                // selected.
                onItemListener.onItem(i, item);
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvTitle = contentView.findViewById(R.id.tv_title);
        ivClose = contentView.findViewById(R.id.iv_close);
        recyclerView = contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // On show, the content slides up from the bottom edge.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        // On dismiss, the content slides back toward the bottom edge.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .to(Direction.BOTTOM))
                .toShow();
    }

    /**
     * Binds each PopupItem to item_view_popup_string; the row checkbox only mirrors isSelected and
     * its state is never read back.
     */
    public static class ItemsAdapter extends BaseQuickAdapter<PopupItem,BaseViewHolder>{

        public ItemsAdapter(List<PopupItem> lists) {
            super(R.layout.item_view_popup_string,lists);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PopupItem item) {
            CheckBox checkBox = helper.getView(R.id.cb);
            checkBox.setChecked(item.isSelected());
            helper.setText(R.id.stv_name, item.getContent());
        }
    }

    /**
     * Receives the adapter position and the item that was tapped.
     */
    public interface onItemListener{
        void onItem(int position, PopupItem item);
    }
}
