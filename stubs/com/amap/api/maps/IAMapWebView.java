package com.amap.api.maps;

/**
 * Stand-in for the AMap web-view map SDK, which no registry serves: the web view the map draws
 * in. The stand-in draws no map, so it calls nothing on it.
 */
public interface IAMapWebView {
}
