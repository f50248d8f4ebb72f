package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Replacement for XUI's OptionsPickerView, written from this app's callers: a dialog with three linked
 * wheels (the second and third lists follow the chosen first and second items), 取消 and 确定. 确定 hands
 * the chosen indexes to the listener and closes the dialog unless the listener returns true.
 */
public class OptionsPickerView {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final int mTextColor;
    private final int mTextSizeSp;
    private final boolean mRestoreItem;
    private final boolean mDialog;
    private final int[] mSelectOptions;
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColor,
                             int textSizeSp, boolean restoreItem, boolean dialog, int[] selectOptions) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mTextColor = textColor;
        mTextSizeSp = textSizeSp;
        mRestoreItem = restoreItem;
        mDialog = dialog;
        mSelectOptions = selectOptions;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = barText("取消", 0);
        TextView title = barText(mTitle, 1);
        TextView ok = barText("确定", 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(ok);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(mContext);
        final NumberPicker wheel1 = wheel(wheels);
        final NumberPicker wheel2 = wheel(wheels);
        final NumberPicker wheel3 = wheel(wheels);
        root.addView(wheels);

        // All three wheels are always shown, and the second and third lists are read without a
        // null check. In XUI's picker, a null second or third list hides that wheel.
        fill(wheel1, mOptions1, mSelectOptions[0]);
        fill(wheel2, mOptions2.get(wheel1.getValue()), mSelectOptions[1]);
        fill(wheel3, mOptions3.get(wheel1.getValue()).get(wheel2.getValue()), mSelectOptions[2]);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(wheel2, mOptions2.get(newVal), mRestoreItem ? 0 : wheel2.getValue());
            fill(wheel3, mOptions3.get(newVal).get(wheel2.getValue()), mRestoreItem ? 0 : wheel3.getValue());
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(wheel3, mOptions3.get(wheel1.getValue()).get(newVal), mRestoreItem ? 0 : wheel3.getValue()));
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            if (!mListener.onOptionsSelect(v, wheel1.getValue(), wheel2.getValue(), wheel3.getValue())) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // When not in dialog mode, the picker here is still a Dialog window placed at the bottom.
        // XUI's picker instead attaches its view to the activity's decor view.
        if (!mDialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barText(String text, float weight) {
        TextView view = new TextView(mContext);
        view.setText(text);
        // The cancel, title and confirm texts take the centre item colour too. XUI sets these
        // colours separately, through its own setters.
        view.setTextColor(mTextColor);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker gained setTextColor and setTextSize only on Android 10, so older devices
        // show the platform's default colour and size. XUI's wheel draws its text colour and size
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mTextColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp,
                    mContext.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows items on the wheel (one empty entry when there are none) and selects index, clamped. */
    private static void fill(NumberPicker wheel, List<?> items, int index) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
    }
}
