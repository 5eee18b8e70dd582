// Stand-in for vpbs (biz.laenger.android.vpbs): only the members this app calls.
package biz.laenger.android.vpbs;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class BottomSheetUtils {

    /** Tells the bottom sheet holding the pager to look for its scrolling list in the shown page. */
    public static void setupViewPager(ViewPager viewPager) {
        View sheet = viewPager;
        while (sheet.getParent() instanceof View && !(sheet.getParent() instanceof CoordinatorLayout)) {
            sheet = (View) sheet.getParent();
        }
        if (sheet.getParent() instanceof CoordinatorLayout) {
            ViewPagerBottomSheetBehavior.from(sheet).viewPager = viewPager;
        }
    }
}
