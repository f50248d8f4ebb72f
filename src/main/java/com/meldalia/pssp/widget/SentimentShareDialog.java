package com.meldalia.pssp.widget;

import android.content.Context;

import com.meldalia.pssp.R;

/**
 * Bottom share sheet: WeChat friend, Moments and copy link (reported as savePic).
 */
public class SentimentShareDialog extends ShareDialog {

    public SentimentShareDialog(Context context) {
        super(context, R.layout.dialog_sentiment_share, R.id.tv_copy);
    }
}
