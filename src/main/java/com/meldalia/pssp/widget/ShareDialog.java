/*
 * Full-width bottom sheet with three share actions and a cancel button. Each action dismisses the
 * sheet and then calls the matching ClickCallBack method, while cancel only dismisses. Subclasses
 * pass their own layout and third button id through the protected constructor.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.meldalia.pssp.R;

/**
 * Bottom share sheet for a picture: WeChat friend, Moments and save to the phone.
 */
public class ShareDialog extends Dialog {

    private ClickCallBack clickCallBack;

    public ShareDialog(Context context) {
        this(context, R.layout.dialog_share, R.id.tv_save);
    }

    /** The same sheet with another layout, whose third button reports savePic. */
    protected ShareDialog(Context context, int layout, int thirdButton) {
        // The layout must contain tv_wx, tv_wxment, tv_cancel and thirdButton, or findViewById
        // returns null and setting the listener throws.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_wx).setOnClickListener(v -> {
            dismiss();
            // clickCallBack is not null-checked, so it must be set with setClick before any tap.
            clickCallBack.wx();
        });
        findViewById(R.id.tv_wxment).setOnClickListener(v -> {
            dismiss();
            clickCallBack.wxment();
        });
        findViewById(thirdButton).setOnClickListener(v -> {
            dismiss();
            clickCallBack.savePic();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setClick(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void wx();

        void wxment();

        void savePic();
    }
}
