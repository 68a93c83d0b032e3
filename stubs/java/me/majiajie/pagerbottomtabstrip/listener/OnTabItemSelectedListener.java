// Stand-in for PagerBottomTabStrip's listener: a tab was newly selected, or the selected tab was tapped again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
