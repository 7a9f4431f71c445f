/*
 * Lets the user pick a time from two linked columns: the left lists OrderConfirmTime groups, the
 * right lists the ChildTime entries of the chosen group. Selection is kept in two places that must
 * stay in step. The indices selectLeft and selectRight tell the click handlers which row to clear,
 * and the select flag on each entity tells the adapters how to style a row. A left tap swaps the
 * right column to the new group's children, a right tap moves the child mark, and submit hands
 * both indices to SelectListener before closing.
 */
package com.obrirel.lekang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrirel.lekang.R;
import com.obrirel.lekang.entity.OrderConfirmTime;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupOrderConfirmTime extends BasePopupWindow {
    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    private MyLeftAdapter myLeftAdapter;
    private MyRightAdapter myRightAdapter;
    private ImageView ivClose;
    private TextView tvSubmit;
    /**
     * Index of the highlighted group; the left click handler unmarks this row before marking the
     * new one.
     */
    private int selectLeft = 0;
    /**
     * Index of the chosen child within the current group; it is reset to 0 whenever the group
     * changes.
     */
    private int selectRight = 0;
    private SelectListener listener;

    @SuppressLint("DefaultLocale")
    public PopupOrderConfirmTime(Context context,
                                 List<OrderConfirmTime> times,
                                 int defaultSelectLeft,
                                 int defaultSelectRight,
                                 SelectListener selectListener) {
        super(context);

        // Fills the view fields through onViewCreated; every view used below depends on this
        // running first.
        setContentView(R.layout.popup_order_confirm_time);
        this.listener = selectListener;

        // The right column starts from the children of the group at defaultSelectLeft. At least
        // one group, with at least one child in the first, is required. Otherwise the popup
        // dismisses before any listener is set.
        if(times == null || times.size() == 0 || times.get(0).getChildTimes().size() == 0){
            dismiss();
            return ;
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // These indices must match the flags set in the loop below, because the handlers clear
        // whichever rows they point at.
        selectLeft = defaultSelectLeft;
        selectRight = defaultSelectRight;

        // Flags exactly one group, the one at defaultSelectLeft, but flags the child at
        // defaultSelectRight in every group. For example, defaults (1, 2) flag group 1 and child 2
        // of each group that has at least three children. A group's stale child flags are cleared
        // once that group is tapped.
        for (int i = 0; i < times.size(); i++) {
            OrderConfirmTime time = times.get(i);
            boolean isLeftSelect = (i == defaultSelectLeft);
            time.setSelect(isLeftSelect);

            List<OrderConfirmTime.ChildTime> childTimes = time.getChildTimes();
            for (int j = 0; j < childTimes.size(); j++) {
                OrderConfirmTime.ChildTime childTime = childTimes.get(j);
                boolean isRightSelect = (j == defaultSelectRight);
                childTime.setSelect(isRightSelect);
            }
        }

        //Left初始化
        myLeftAdapter = new MyLeftAdapter(times);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerViewLeft.setAdapter(myLeftAdapter);
        // Taps arrive only after construction, so myRightAdapter, created further down, is already
        // set when this handler runs.
        myLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
                // First unmark the old group and all of its children, and redraw that row through
                // setData.
                OrderConfirmTime beforSelect = myLeftAdapter.getItem(selectLeft);
                beforSelect.setSelect(false);
                List<OrderConfirmTime.ChildTime> childTimes = beforSelect.getChildTimes();
                for (OrderConfirmTime.ChildTime childTime : childTimes) {
                    childTime.setSelect(false);
                }
                myLeftAdapter.setData(selectLeft,beforSelect);

                // Then mark the tapped group; tapping the current group clears the same row and
                // marks it again.
                OrderConfirmTime item = myLeftAdapter.getItem(i);
                item.setSelect(true);
                myLeftAdapter.setData(i,item);
                selectLeft = i;

                // The new group's children all start unmarked, yet selectRight falls back to 0, so
                // submitting before a right tap reports child 0 even though no row shows the mark.
                List<OrderConfirmTime.ChildTime> rightList = item.getChildTimes();
                for (OrderConfirmTime.ChildTime childTime : rightList) {
                    childTime.setSelect(false);
                }
                // The right column now holds this group's own child list, so later flag changes on
                // the right are written into that group's entities.
                myRightAdapter.setList(rightList);
                selectRight = 0;
            }
        });

        //Right初始化
        myRightAdapter = new MyRightAdapter(times.get(selectLeft).getChildTimes());
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Only the right column gets divider lines.
        recyclerViewRight.addItemDecoration(new DividerItemDecoration(context,RecyclerView.VERTICAL));
        recyclerViewRight.setAdapter(myRightAdapter);
        myRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
                // The previous child is found through selectRight, which is why that index has to
                // point into the list currently shown.
                OrderConfirmTime.ChildTime beforSelect = myRightAdapter.getItem(selectRight);
                beforSelect.setSelect(false);
                myRightAdapter.setData(selectRight,beforSelect);

                // Moving from child 0 to child 2 redraws child 0 unmarked, redraws child 2 marked,
                // and leaves selectRight at 2.
                OrderConfirmTime.ChildTime item = myRightAdapter.getItem(i);
                item.setSelect(true);
                myRightAdapter.setData(i,item);
                selectRight = i;
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, the submit button neither reports nor closes; only the close
                // icon dismisses the popup.
                if(listener != null){
                    listener.select(selectLeft,selectRight);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        recyclerViewLeft = contentView.findViewById(R.id.recycler_view_left);
        recyclerViewRight = contentView.findViewById(R.id.recycler_view_right);
        ivClose = contentView.findViewById(R.id.iv_close);
        tvSubmit = contentView.findViewById(R.id.stv_submit);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .to(Direction.BOTTOM))
                .toShow();
    }

    /**
     * Styles a child row from its flag: green text with the check icon when selected, black text
     * with the icon gone otherwise.
     */
    public static final class MyRightAdapter extends BaseQuickAdapter<OrderConfirmTime.ChildTime,BaseViewHolder>{

        public MyRightAdapter(@Nullable List<OrderConfirmTime.ChildTime> data) {
            super(R.layout.item_order_confirm_time_right, data);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void convert(@NonNull BaseViewHolder helper, OrderConfirmTime.ChildTime item) {

            helper.setText(R.id.tv_name, item.getTime())
                    .setTextColor(R.id.tv_name,item.isSelect() ? ContextCompat.getColor(getContext(), R.color.text_green) : ContextCompat.getColor(getContext(), R.color.text_black))
                    .setGone(R.id.iv_choice,!item.isSelect());




        }
    }


    /**
     * Styles a group row from its flag: green text on white when selected, black text on the
     * window background color otherwise.
     */
    public static final class MyLeftAdapter extends BaseQuickAdapter<OrderConfirmTime,BaseViewHolder>{

        public MyLeftAdapter(@Nullable List<OrderConfirmTime> data) {
            super(R.layout.item_order_confirm_time_left, data);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void convert(@NonNull BaseViewHolder helper, OrderConfirmTime item) {

            helper.setText(R.id.tv_name,item.getTime())
                    .setTextColor(R.id.tv_name,item.isSelect() ? ContextCompat.getColor(getContext(), R.color.text_green) : ContextCompat.getColor(getContext(), R.color.text_black))
                    .setBackgroundColor(R.id.ll_root,item.isSelect() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.window_background_color));

        }
    }


    /**
     * Receives the group index and the child index, both as positions in the lists passed to the
     * constructor.
     */
    public interface SelectListener{
        void select(int curLetfIndex , int curRightIndex);
    }
}
