/*
 * Shows a two-column picker of cities and their areas inside a popup, loaded once from AddressApi
 * when the popup is built. Tapping a city moves the selected flag to it and refills the right
 * column with its children. Tapping an area moves that column's flag, hands the current city and
 * area to the listener and closes the popup. Both columns use one adapter type that draws each row
 * from its AreaTree's selected flag, so every selection change flips the flag and re-sets the item
 * to redraw it.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseHttpObserver;
import com.obrirel.lekang.R;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.entity.AreaTree;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupChoicePCA extends BasePopupWindow {
    //省市区信息
    private AreaTree selectedCity;
    /**
     * Stays null until an area is tapped, and is kept across city changes so it can be found again
     * in a refilled list.
     */
    private AreaTree selectedArea;
    //上一个选中的区位置
    private int lastChildIndex =0;
    private RecyclerView recyclerViewParent;
    private RecyclerView recyclerViewChild;
    private ProgressBar progressBar;
    private OnSelectedListener listener;
    private MyAdapter parentAdapter ;
    private MyAdapter childAdapter;

    public PopupChoicePCA(Context context, OnSelectedListener listener) {
        super(context);
        setContentView(R.layout.popup_address_pca);
        setOutSideDismiss(true);
        this.listener = listener;
        //父RecyclerView
        parentAdapter = new MyAdapter();
        // recyclerViewParent and the other views are assigned only in onViewCreated, so this
        // relies on setContentView having run it already.
        recyclerViewParent.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerViewParent.setHasFixedSize(true);
        recyclerViewParent.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looking the old city up in the current data skips the unmark step when nothing
                // is selected yet or the old city is not in this list (index -1).
                int lastParentIndex = parentAdapter.getData().indexOf(selectedCity);
                if (lastParentIndex >= 0) {
                    selectedCity.setSelected(false);
                    parentAdapter.setData(lastParentIndex, selectedCity);
                }
                selectedCity = parentAdapter.getItem(position);
                selectedCity.setSelected(true);
                parentAdapter.setData(position, selectedCity);
                // childAdapter is created further down, but this listener only runs on a tap,
                // after construction has finished.
                childAdapter.setList(selectedCity.getChildren());
                // If the previously chosen area is not among the new city's children, indexOf
                // gives -1 and the index falls back to 0, so the next area tap unmarks the first
                // row.
                lastChildIndex = Math.max(0, childAdapter.getData().indexOf(selectedArea));
            }
        });
        //子RecyclerView
        childAdapter = new MyAdapter();
        recyclerViewChild.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerViewChild.setHasFixedSize(true);
        recyclerViewChild.setAdapter(childAdapter);

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unmarks whatever sits at the remembered index before marking the tapped row, so
                // lastChildIndex has to be a valid position in the current child list.
                AreaTree tree =childAdapter.getItem(lastChildIndex);
                tree.setSelected(false);
                childAdapter.setData(lastChildIndex,tree);
                selectedArea = childAdapter.getItem(position);
                selectedArea.setSelected(true);
                childAdapter.setData(position, selectedArea);
                lastChildIndex=position;
                // Without a listener the choice is still marked, but the popup stays open.
                if (listener!=null){
                    listener.onResult(selectedCity,selectedArea);
                    dismiss();
                }
            }
        });
        //加载省市区数据
        progressBar.setVisibility(View.VISIBLE);
        AddressApi.getInstance().getAreaTree(new BaseHttpObserver<BaseDataResponse<List<AreaTree>>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<AreaTree>> listBaseDataResponse) {
                progressBar.setVisibility(View.GONE);
                // Only the children of the first top-level node are used as the city list, and its
                // first city is preselected so the right column starts with that city's areas.
                List<AreaTree> cityList = listBaseDataResponse.data.get(0).getChildren();
                selectedCity = cityList.get(0);
                selectedCity.setSelected(true);
                List<AreaTree> areaList = selectedCity.getChildren();
                parentAdapter.setList(cityList);
                childAdapter.setList(areaList);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // On failure both lists stay empty and nothing retries the request.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        recyclerViewParent = contentView.findViewById(R.id.recycler_view_parent);
        recyclerViewChild= contentView.findViewById(R.id.recycler_view_child);
        progressBar = contentView.findViewById(R.id.progress_bar);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from the left edge, and the dismiss animation below slides back out to the
        // left.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.LEFT))
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().to(Direction.LEFT))
                .toShow();
    }

    public interface OnSelectedListener {
        void onResult(AreaTree city, AreaTree area);
    }

    public static class MyAdapter extends BaseQuickAdapter<AreaTree, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_area_tree);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, AreaTree areaTree) {
            SuperTextView superTextView = baseViewHolder.getView(R.id.stv_content);
            superTextView.setText(areaTree.getName());
            // Selected rows get green text on white; the rest get black text on the light green
            // background.
            superTextView.setTextColor(areaTree.isSelected() ? ContextCompat.getColor(getContext(),R.color.text_green) : ContextCompat.getColor(getContext(),R.color.text_black));
            superTextView.setSolid(areaTree.isSelected() ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(),R.color.green_bg_f4));
        }
    }

}
