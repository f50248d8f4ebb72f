/*
 * Title-less dialog pinned to the bottom of the window at full width. Each of the two share views
 * dismisses the dialog and then calls the matching callback method, so setClick has to be called
 * before the user can tap; cancel only dismisses.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.meldalia.pssp.R;

/**
 * Bottom share sheet for a video: WeChat friend or Moments.
 */
public class VideoDetailShareDialog extends Dialog {

    private ClickCallBack clickCallBack;

    public VideoDetailShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_video_detail_share);
        // Window settings follow setContentView: bottom gravity plus MATCH_PARENT width spans the
        // screen's foot, while WRAP_CONTENT takes the height from the layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_wx).setOnClickListener(v -> {
            dismiss();
            clickCallBack.wx();
        });
        findViewById(R.id.tv_wxment).setOnClickListener(v -> {
            dismiss();
            clickCallBack.wxment();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setClick(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void wx();

        void wxment();
    }
}
