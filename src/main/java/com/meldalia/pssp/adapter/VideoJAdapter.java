/*
 * Binds the episode selector grid for a series. An unselected episode shows its number on a plain
 * background. The selected one shows a pressed background, no text and an SVGA animation. That
 * animation is decoded from the play.svga asset each time the row view attaches to a window. The
 * listener that starts it is kept in the item view's tag, so a later bind of the same recycled
 * view can unregister it before adding a new one.
 */
package com.meldalia.pssp.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.VideoInfoBean;

public class VideoJAdapter extends BaseQuickAdapter<VideoInfoBean.DataBean.SerialVideoResBean, BaseViewHolder> {


    public VideoJAdapter() {
        super(R.layout.item_video_j_layout);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoInfoBean.DataBean.SerialVideoResBean dataBean) {
        SVGAImageView mSVGAImage = baseViewHolder.getView(R.id.mSVGAKninghtood);
        // isChoose 0 means not the current episode; any other value is treated as selected.
        if (dataBean.getIsChoose() == 0){
            baseViewHolder.setText(R.id.tv_j,dataBean.getVideoNum()+"");
            baseViewHolder.setBackgroundRes(R.id.tv_j,R.drawable.shape_video_j_bg);
            mSVGAImage.setVisibility(View.GONE);
        }else{
            baseViewHolder.setBackgroundRes(R.id.tv_j,R.drawable.shape_video_j_pressed_bg);
            baseViewHolder.setText(R.id.tv_j,"");
            mSVGAImage.setVisibility(View.VISIBLE);
            // Recycled item views would otherwise pile up one attach listener per bind, each
            // decoding and playing the animation again.
            if (baseViewHolder.itemView.getTag() != null) {
                baseViewHolder.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) baseViewHolder.itemView.getTag());
            }
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    SVGAParser parser = new SVGAParser(mContext);
                    parser.decodeFromAssets("play.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if(mSVGAImage != null){
                                mSVGAImage.setVideoItem(svgaVideoEntity);
                                // Jumps to the first frame and starts playback from there.
                                mSVGAImage.stepToFrame(0, true);
                            }
                        }

                        @Override
                        public void onError() {
                            Log.e("SVGAParser","onError");
                        }
                    });
                }


                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            baseViewHolder.itemView.addOnAttachStateChangeListener(listener);
            // The tag is the only reference to the listener, and the next selected-state bind
            // reads it back to remove it.
            baseViewHolder.itemView.setTag(listener);
        }
    }
}
