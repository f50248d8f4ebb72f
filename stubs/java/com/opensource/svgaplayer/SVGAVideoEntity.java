package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's SVGAVideoEntity: names the asset or url it was read from; holds no frames.
 */
public class SVGAVideoEntity {

    private final String mSource;

    SVGAVideoEntity(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }
}
