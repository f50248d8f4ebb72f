package com.meldalia.pssp.bean;

import android.view.View;

import com.tencent.live2.V2TXLivePlayer;

/**
 * Same layout as PlayerInfo, but livePlayer holds a V2TXLivePlayer.
 */
public class PlayerLiveInfo
{
    public V2TXLivePlayer livePlayer;    // SDK player object
    public View playerView;          // View for video rendering
    public int pos;
    public int reviewstatus;         //监管状态
    public String playURL;           // Play URL
    public boolean isBegin;
}
