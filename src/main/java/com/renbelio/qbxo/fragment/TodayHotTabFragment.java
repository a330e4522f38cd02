/*
 * Builds a tabbed news screen with one BaiduAdTabFragment per title, all hosted in a ViewPager
 * that the SlidingTabLayout follows. titles and mFragments share their indexes, so the adapter
 * pairs page i with title i.
 */
package com.renbelio.qbxo.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renbelio.qbxo.R;
import com.renbelio.qbxo.adapter.FragmentAdapter;
import com.renbelio.qbxo.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TodayHotTabFragment extends BaseFragment {

    @BindView(R.id.tb_mine)
    SlidingTabLayout tb_mine;
    @BindView(R.id.vpMine)
    ViewPager vpMine;

    /**
     * The order of this list sets the tab order, and each title is also passed to its own page
     * fragment.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList(
            "热点", "热榜", "娱乐", "体育", "手机", "财经", "汽车", "房产", "本地", "图片"
    ));

    private List<BaseFragment> mFragments = new ArrayList<>();

    public static TodayHotTabFragment newInstance() {
        return new TodayHotTabFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_today_hot_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {
        // Creates every page up front, one for each title, so the two lists stay the same length.
        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(BaiduAdTabFragment.newInstance(titles.get(i)));
        }

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments,
                titles);
        vpMine.setAdapter(adapter);
        // Keeping every page alive offscreen means swiping never recreates a page, at the cost of
        // holding all ten pages in memory.
        vpMine.setOffscreenPageLimit(mFragments.size());
        // The tab layout reads the titles from the pager's adapter, so the adapter must already be
        // set here.
        tb_mine.setViewPager(vpMine);
        tb_mine.setCurrentTab(0);
    }


}
