/*
 * Shows the user's profile screen: the app's version name in a text view and four clickable rows
 * that open feedback, open one of two web pages in WebViewSecretActivity, or show an "up to date"
 * toast. tvVersion is filled in by MineFragment_ViewBinding, so binding must happen before
 * initBizView writes to it.
 */
package com.renbelio.qbxo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbelio.qbxo.R;
import com.renbelio.qbxo.activitys.main.FeedbackActivity;
import com.renbelio.qbxo.activitys.web.WebViewSecretActivity;
import com.renbelio.qbxo.base.BaseFragment;
import com.renbelio.qbxo.utils.Common;

public class MineFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {
        tvVersion.setText(Common.getVersionName(getContext()));

    }


    /**
     * The ids listed here must match the cases below, because MineFragment_ViewBinding attaches
     * one listener per id and each listener forwards to this method.
     */
    @OnClick({R.id.rl_my_suggest_return, R.id.rl_privacy_policy, R.id.rl_user_policy,R.id.rl_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_suggest_return:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.rl_privacy_policy:
                // Both policy rows open the same activity and differ only in the "url" and "title"
                // extras that activity receives.
                Intent intent = new Intent(getActivity(), WebViewSecretActivity.class);
                intent.putExtra("url", "https://www.company.example/enjoy_footmark_agree.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.rl_user_policy:
                Intent intent2 = new Intent(getActivity(), WebViewSecretActivity.class);
                intent2.putExtra("url", "https://www.company.example/enjoy_footmark_user.html");
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;
            case R.id.rl_check_update:
                // No update check is made, so this toast appears on every tap.
                Toast.makeText(getActivity(), "已经是最新版本！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
