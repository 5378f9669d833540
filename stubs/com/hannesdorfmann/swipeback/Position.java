/*
 * Stand-in for the SwipeBack library's Position (com.hannesdorfmann.swipeback), which no package
 * registry serves. Written for this app from its callers: the screens only swipe back from the left.
 */
package com.hannesdorfmann.swipeback;

/**
 * The edge that a swipe back starts from.
 */
public enum Position {
    LEFT
}
