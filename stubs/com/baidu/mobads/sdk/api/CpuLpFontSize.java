package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu's content and ad SDK, which no registry serves: the article page's font size.
 */
public enum CpuLpFontSize {
    REGULAR
}
