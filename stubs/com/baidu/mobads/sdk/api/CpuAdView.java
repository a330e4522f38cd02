package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for Baidu's content and ad SDK, which no registry serves. With no content service to
 * reach, requestData shows a line naming the channel and reports loadDataError.
 */
public class CpuAdView extends TextView {

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);
    }

    private final int channelId;
    private final CPUWebAdRequestParam requestParam;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam requestParam,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.requestParam = requestParam;
        this.listener = listener;
    }

    public int getChannelId() {
        return channelId;
    }

    public CPUWebAdRequestParam getRequestParam() {
        return requestParam;
    }

    public void requestData() {
        setText("频道 " + channelId + "：暂无内容");
        listener.loadDataError("no content service for channel " + channelId);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
