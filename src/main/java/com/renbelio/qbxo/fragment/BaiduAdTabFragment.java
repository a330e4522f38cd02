/*
 * Shows a Baidu content-union news feed for one channel inside a tab. newInstance stores the
 * channel label in the arguments, and onCreate maps that label to a numeric channel code.
 * initBizView then builds a CpuAdView with that code and a per-install user id kept in
 * preferences, requests its data and adds it, centered, to the bound container. The fragment's
 * resume, pause and destroy callbacks are forwarded to that view once it exists.
 */
package com.renbelio.qbxo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.renbelio.qbxo.MyApplication;
import com.renbelio.qbxo.R;
import com.renbelio.qbxo.base.BaseFragment;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;

import java.util.UUID;

/**
 * 主页百度广告小Fragment
 */
public class BaiduAdTabFragment extends BaseFragment {

    /**
     * Log tag used by every listener callback below.
     */
    public static final String TAG = "CpuAdActivity";
    @BindView(R.id.rl_contain_layout)
    RelativeLayout rlContainLayout;

    /**
     * Channel code handed to CpuAdView. It is set only in onCreate and stays 0 when the label
     * matches no case.
     */
    private int mAdType;
    private CpuLpFontSize mDefaultCpuLpFontSize = CpuLpFontSize.REGULAR; // 初始加载样式

    private boolean isDarkMode = false;

    private CpuAdView mCpuView;      // 局部新样式广告

    private static final String ARG_ID = "classify_id";

    /**
     * Create the fragment through this factory rather than the constructor, because onCreate reads
     * the label back from the arguments.
     */
    public static BaiduAdTabFragment newInstance(String id) {
        BaiduAdTabFragment fragment = new BaiduAdTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label must be non-null, because a switch on a null String throws
        // NullPointerException. Labels must match exactly, so "体育" yields 1002, and any other text
        // falls through with no default.
        String classify_id = getArguments().getString(ARG_ID);
        switch (classify_id) {
            case "热点":
                mAdType = 1021;
                break;
            case "热榜":
                mAdType = 1090;
                break;
            case "体育":
                mAdType = 1002;
                break;
            case "手机":
                mAdType = 1005;
                break;
            case "汽车":
                mAdType = 1007;
                break;
            case "娱乐":
                mAdType = 1001;
                break;
            case "财经":
                mAdType = 1006;
                break;
            case "房产":
                mAdType = 1008;
                break;
            case "图片":
                mAdType = 1003;
                break;
            case "本地":
                mAdType = 1080;
                break;

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_baidu_ad_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {
        showSelectedCpuWebPage();
    }

    /**
     * 获取局部的CpuAdView
     */
    private void showSelectedCpuWebPage() {
        // The id is read and written under this one preferences key, so every tab shares the same
        // value.
        String outerId="outerid";

        String outer=SharedPreferencesUtil.getInstance(MyApplication.getInstance()).getStringValues(outerId);
        // On first run, or when the stored value is empty, a new id is made from a random UUID.
        // Its 36-character text loses its four dashes, leaving 32 hex digits, and the first 16 are
        // kept and saved so later launches reuse them.
        if(TextUtils.isEmpty(outer)){
            outer= UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SharedPreferencesUtil.getInstance(MyApplication.getInstance()).setSharedPreferences(outerId,outer);
        }

        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(mDefaultCpuLpFontSize)   // 设置中间页字体初始大小
                .setLpDarkMode(isDarkMode)              // 设置夜间模式
                .setCityIfLocalChannel("北京")           // 如果需要使用"本地"频道功能，请务必先设置城市
                .setCustomUserId(outer)   // 设置自定义的联合登录方案的用户id
                .build();
        // The view takes mAdType, so onCreate must already have run. The listener callbacks below
        // only log what they receive.
        mCpuView = new CpuAdView(getActivity(), "YOUR_BAIDU_APP_ID", mAdType, requestParam, new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void loadDataError(String message) {               // 请求失败回调
                Log.d(TAG, "loadDataError: " + message);
            }

            @Override
            public void onAdClick() {                                 // 广告被点击回调
                Log.d(TAG, "onAdClick: ");
            }

            @Override
            public void onAdImpression(String impressionAdNums) {     // 广告展现回调
                Log.d(TAG, "onAdImpression: impressionAdNums " + impressionAdNums);
            }

            @Override
            public void onContentClick() {                            // 资讯被点击回调
                Log.d(TAG, "onContentClick: ");
            }

            @Override
            public void onContentImpression(String impressionContentNums) {  // 资讯展现回调
                Log.d(TAG, "onContentImpression: impressionContentNums = " + impressionContentNums);
            }

        });

        // 新闻列表的请求
        mCpuView.requestData();

        // 将新闻列表对应的CpuView居中显示出来
        RelativeLayout.LayoutParams mcpuViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mcpuViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // rlContainLayout is bound from the layout before this runs. Each call adds one more
        // CpuAdView to it.
        rlContainLayout.addView(mCpuView, mcpuViewLayoutParams);
    }
    @Override
    public void onResume() {
        super.onResume();
        // mCpuView stays null until showSelectedCpuWebPage runs, so each lifecycle forward checks
        // it first.
        if (mCpuView != null) {
            mCpuView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCpuView != null) {
            mCpuView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the ad view release its own resources when the fragment is destroyed.
        if (mCpuView != null) {
            mCpuView.onDestroy();
        }
    }
}
