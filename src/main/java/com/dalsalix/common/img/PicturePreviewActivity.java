/*
 * Full-screen image gallery: start() packs a list of picture strings and a starting index into an
 * Intent, and onCreate reads them back, feeds the list to a PhotoPagerAdapter on a ViewPager and
 * jumps to that index. A "current/total" title follows the visible page through onPageSelected,
 * which also keeps pos updated. An absent or empty list shows a toast and closes the screen, and
 * the back icon finishes it.
 */
package com.dalsalix.common.img;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.dalsalix.base.activity.MvcActivity;
import com.dalsalix.base.utils.StatusBarUtil;
import com.dalsalix.common.R;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends MvcActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Extra keys shared by start() and onCreate, so the sender and the reader always use the same
     * names.
     */
    private static final String key_ims="imgs";
    private static final String key_pos="pos";
    /**
     * Zero-based index of the page on screen; the title displays pos+1.
     */
    private int pos;
    private List<String> picList;

    private RelativeLayout toolBar;

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvDelete;
    private ViewPager viewPager;


    @Override
    public void onRetryBtnClick() {

    }

    public static void start(Context context, ArrayList<String> picList, int index){
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putStringArrayListExtra(key_ims, picList);
        intent.putExtra(key_pos, index);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isFullScreen=true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        ImmersionBar.with(this).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).statusBarDarkFont(true).init();
        toolBar = findViewById(R.id.tool_bar);
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        toolBar.setPadding(0,StatusBarUtil.getStatusBarHeight(mContext),0,0);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvDelete = findViewById(R.id.tv_title_sure);

        viewPager = findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(this);

        picList=getIntent().getStringArrayListExtra(key_ims);
        // Falls back to 0 when the caller passed no index.
        pos= getIntent().getIntExtra(key_pos,0);
        if(picList==null||picList.size()==0){
            ToastUtils.show("图片不存在");
            this.finish();
            // finish() does not end this method, so the return stops the adapter setup from
            // running on a null or empty list.
            return;
        }
        viewPager.setAdapter(new PhotoPagerAdapter(this,picList));
        viewPager.setCurrentItem(pos);
        // For example, pos 2 of five pictures shows "3/5".
        tvTitle.setText((pos+1)+"/"+picList.size());
        // A counter is pointless for one picture, so it is hidden then.
        tvTitle.setVisibility(picList.size()==1?View.GONE:View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps pos in step with swipes so the title stays correct.
        pos=position;
        tvTitle.setText((pos+1)+"/"+picList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
