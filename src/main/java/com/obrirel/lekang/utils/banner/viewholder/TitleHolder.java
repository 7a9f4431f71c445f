/*
 * Holds one banner title page, finding its TextView by the bannerTitle id inside the inflated
 * view; title is null if that id is absent.
 */
package com.obrirel.lekang.utils.banner.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.lekang.R;

/**
 * 标题显示
 */
public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(@NonNull View view) {
        super(view);
        this.title = view.findViewById(R.id.bannerTitle);
    }
}
