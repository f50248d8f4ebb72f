package com.meldalia.pssp.bean;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

/**
 * Mutable holder pairing one TXVodPlayer with its view and play URL.
 */
public class PlayerInfo
{
    public TXVodPlayer vodPlayer;    // SDK player object
    public View playerView;          // View for video rendering
    public int pos;
    public int reviewstatus;         //监管状态
    public String playURL;           // Play URL
    public boolean isBegin;
}
