// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the titles; CommonNavigator tells it where the titles are and where the pager is. */
public interface IPagerIndicator {
    void onTitlePositions(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
