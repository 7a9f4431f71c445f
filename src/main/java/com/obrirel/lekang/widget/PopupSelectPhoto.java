/*
 * Shows a bottom sheet with two choice rows and a bottom row, and reports which choice was tapped
 * to an onItemListener. Both constructors inflate the layout first, which lets onViewCreated find
 * the three TextViews, and only then attach the click handlers. The second constructor can also
 * replace the labels of the two rows. onClick maps the first row to index 0 and the second row to
 * index 1, passes along the label currently shown, and closes the popup for every row.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrirel.lekang.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupSelectPhoto extends BasePopupWindow implements View.OnClickListener {

    private TextView mTitle1;
    private TextView mTitle2;
    private TextView mBottomTile;
    private String title1;
    private String title2;
    /**
     * Public, so a caller can swap the listener after construction. A null listener still lets the
     * rows close the popup.
     */
    public onItemListener listener;


    public interface onItemListener {
        void onItem(int index, String title);
    }

    public PopupSelectPhoto(Context context, onItemListener monItemListener) {
        super(context);
        setContentView(R.layout.view_popupwindow_imitate_ios);
        listener = monItemListener;
        mTitle1.setOnClickListener(this);
        mTitle2.setOnClickListener(this);
        mBottomTile.setOnClickListener(this);
    }

    /**
     * A null or empty title keeps the layout's own text for that row, so a caller can replace just
     * one label.
     */
    public PopupSelectPhoto(Context context, String title1, String title2, onItemListener monItemListener) {
        super(context);
        setContentView(R.layout.view_popupwindow_imitate_ios);
        this.title1 = title1;
        this.title2 = title2;
        this.listener = monItemListener;

        if (!TextUtils.isEmpty(title1)) {
            mTitle1.setText(title1);
        }
        if (!TextUtils.isEmpty(title2)) {
            mTitle2.setText(title2);
        }
        mTitle1.setOnClickListener(this);
        mTitle2.setOnClickListener(this);
        mBottomTile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The label is read from the view at click time. It therefore carries either the
        // constructor title or the layout's default text.
        if (view.getId() == R.id.tv_title1) {
            if (listener != null) {
                listener.onItem(0, mTitle1.getText().toString());
            }
            dismiss();
        }
        if (view.getId() == R.id.tv_title2) {
            if (listener != null) {
                listener.onItem(1, mTitle2.getText().toString());
            }
            dismiss();
        }
        // The bottom row only closes the popup and never calls the listener.
        if (view.getId() == R.id.tv_bottom_title) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // Lets the popup draw over the status bar area. This is set here, while the content view
        // is being created.
        setOverlayStatusbar(true);
        mTitle1 = contentView.findViewById(R.id.tv_title1);
        mTitle2 = contentView.findViewById(R.id.tv_title2);
        mBottomTile = contentView.findViewById(R.id.tv_bottom_title);

    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides the sheet in from the bottom edge.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Builds a translation toward the bottom edge for closing.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().to(Direction.BOTTOM))
                .toShow();
    }
}
