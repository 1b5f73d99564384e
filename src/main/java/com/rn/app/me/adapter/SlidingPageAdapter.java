/*
 * Feeds a ViewPager with fragments and their tab titles from two parallel lists that addFragment
 * keeps in step. getItem, getPageTitle and getCount read those lists directly. Pages must
 * therefore be added before the pager asks for them, and the pager must be told when the count
 * changes.
 */
package com.rn.app.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SlidingPageAdapter extends FragmentPagerAdapter {

    /**
     * Index i here and in titles describe the same page. addFragment adds exactly one entry to
     * each per fragment.
     */
    private List<Fragment> lists = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    public SlidingPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 获取所有的碎片
     * */
    public List<Fragment> getList() {
        // Returns the internal list itself. Adding to it directly skips titles, so later pages
        // would have no title entry.
        return lists;
    }

    /**
     * 添加一个碎片
     * @param fragment 要添加的碎片
     */
    public void addFragment(Fragment fragment){
        // Delegates with a null title, so the page is titled with the default label.
        addFragment(fragment,null);
    }
    /**
     * 添加一个碎片
     * @param fragment 要添加的碎片
     * @param title 该碎片的标题
     */
    public void addFragment(Fragment fragment,String title){
        // A null fragment is ignored entirely, and no title is added, so both lists stay the same
        // length.
        if(fragment!=null){
            lists.add(fragment);
            if(title!=null){
                titles.add(title);
            }else{
                // Default label used when no title is given.
                titles.add("未命名");
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position at or beyond getCount.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter asks for an item only when its
        // FragmentManager has no fragment for that position yet.
        return lists.get(position);
    }

    @Override
    public int getCount() {
        return lists.size();
    }
}
