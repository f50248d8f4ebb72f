package com.lmx.library.widget;

/**
 * Replacement for lmx's SlideDirection, written from this app's callers: the way a swipe moves the
 * cleared views off the screen.
 */
public enum SlideDirection {
    LEFT, RIGHT
}
