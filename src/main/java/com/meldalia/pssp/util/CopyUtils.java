/*
 * Puts plain text on the system clipboard under the label "Label" and confirms with a short toast.
 */
package com.meldalia.pssp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板。
 */
public class CopyUtils {
    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtil.showShort(context, "复制成功");
    }
}
