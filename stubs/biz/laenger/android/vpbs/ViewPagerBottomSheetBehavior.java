// Stand-in for vpbs (biz.laenger.android.vpbs): a bottom sheet that peeks and is dragged open or shut; only the members this app calls.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int peekHeight;
    private boolean expanded;
    private V sheet;
    /** The pager whose shown page may hold the list that scrolls inside the open sheet (set by BottomSheetUtils). */
    ViewPager viewPager;
    private float downY;
    private int startTop;
    private boolean touchInSheet;
    private boolean dragging;

    public ViewPagerBottomSheetBehavior() {
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        // The attributes are ignored here, so a peek height set in layout XML stays 0 until
        // setPeekHeight is called. The library's constructor reads it from the attributes.
        super(context, attrs);
    }

    /** The behaviour of a direct CoordinatorLayout child; one is attached if the layout named none. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        if (!(lp.getBehavior() instanceof ViewPagerBottomSheetBehavior)) {
            // The stub attaches a new behaviour when the child has another or none. The library's
            // from throws IllegalArgumentException in that case.
            lp.setBehavior(new ViewPagerBottomSheetBehavior<V>());
        }
        return (ViewPagerBottomSheetBehavior<V>) lp.getBehavior();
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        moveTo(child, expanded ? expandedTop(parent, child) : collapsedTop(parent));
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        track(parent, child, ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        track(parent, child, ev);
        if (!dragging) {
            return touchInSheet;
        }
        int top = startTop + (int) (ev.getY() - downY);
        top = Math.max(expandedTop(parent, child), Math.min(collapsedTop(parent), top));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(child, top);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settles to whichever end is nearer
                expanded = top < (expandedTop(parent, child) + collapsedTop(parent)) / 2;
                moveTo(child, expanded ? expandedTop(parent, child) : collapsedTop(parent));
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** A drag starts when the finger moves past the slop: up on a peeking sheet, down on an open one whose list is at its top. */
    private void track(CoordinatorLayout parent, V child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                touchInSheet = parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && touchInSheet
                        && Math.abs(dy) > ViewConfiguration.get(parent.getContext()).getScaledTouchSlop()
                        && (expanded ? dy > 0 && !canScrollUp(currentPage(child)) : dy < 0)) {
                    dragging = true;
                    startTop = child.getTop();
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
    }

    private int collapsedTop(CoordinatorLayout parent) {
        return parent.getHeight() - peekHeight;
    }

    private int expandedTop(CoordinatorLayout parent, V child) {
        return Math.max(0, parent.getHeight() - child.getHeight());
    }

    private static void moveTo(View child, int top) {
        child.offsetTopAndBottom(top - child.getTop());
    }

    private View currentPage(V child) {
        if (viewPager == null) {
            return child;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (page.getLeft() == viewPager.getScrollX()) {
                return page;
            }
        }
        return viewPager;
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
