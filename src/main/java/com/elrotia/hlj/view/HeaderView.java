/*
 * Title bar built from the view_header layout with a left text view, a centre title and a right
 * text view. initView inflates the layout into this RelativeLayout and, when XML attributes exist,
 * reads texts, icons, colours, sizes, visibility and minimum height from the HeaderView styleable
 * by index. Both side views forward clicks to a single HeaderViewOnclickListener that is looked up
 * at click time, so it can be set after construction. Setters let code change the title, left
 * text, title size, left icon and right visibility later.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotia.hlj.R;
import com.elrotia.hlj.util.CommonUtil;

public class HeaderView extends RelativeLayout {

    /**
     * Kept so later setters can convert sizes with CommonUtil.px2pid.
     */
    private Context mContext;
    private View mView;
    private TextView mTitleView;
    private Drawable rightImage;
    private Drawable leftImage;
    private TextView mRightView;
    private TextView mLeftView;
    private CharSequence mRightText;
    private int mRightTextColor;
    private int mHeadTextColor;
    private int mLeftTextColor;
    private HeaderViewOnclickListener mOnclickListener;
    private int mRightTextSize;

    public HeaderViewOnclickListener getOnclickListener() {
        return mOnclickListener;
    }

    public void setOnclickListener(HeaderViewOnclickListener onclickListener) {
        this.mOnclickListener = onclickListener;
    }


    public HeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Attaching to this makes the inflated root a child of the header, so findViewById below
        // searches inside it.
        mView = LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        mLeftView = mView.findViewById(R.id.back1);
        mRightView = mView.findViewById(R.id.iv_right_header);
        mTitleView = mView.findViewById(R.id.tv_title_header);
        // Without attrs, as when built from code, no defaults are applied.
        if (attrs != null) {
            //获取自定义属性和默认值（按R.styleable.HeaderView中的下标读取）
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);

            //标题
            CharSequence headTitle = typedArray.getText(1);
            // A missing title attribute leaves the layout's own title text.
            if (headTitle != null) {
                mTitleView.setText(headTitle);
            }
            boolean leftText = typedArray.getBoolean(3, false);
            // The title size attribute is read in pixels with 36 px as default, then converted by
            // CommonUtil.px2pid and applied in sp units.
            int minimumHeight = 36;
            minimumHeight = typedArray.getDimensionPixelSize(12, minimumHeight);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtil.px2pid(mContext, minimumHeight));
            // With the left-text flag on, the left view shows the text at index 6 and the title is
            // hidden, so the header shows text only at the side.
            if (leftText) {
                CharSequence mLeftText = typedArray.getText(6);
                if (mLeftText != null) {
                    mLeftView.setText(mLeftText);
                }
                mTitleView.setVisibility(View.GONE);
            } else {
                mTitleView.setVisibility(View.VISIBLE);
            }
            int headViewHeight = 48;
            headViewHeight = typedArray.getDimensionPixelSize(13, headViewHeight);
            // Minimum height defaults to 48 px when the attribute is absent.
            mView.setMinimumHeight(headViewHeight);

            // Both side views are visible unless their flags are set to false.
            boolean showLeft = typedArray.getBoolean(2, true);
            boolean showRight = typedArray.getBoolean(4, true);
            if (showLeft) {
                // Reads index 6 again, so the left text is applied whenever the left view is
                // shown, not only in left-text mode.
                CharSequence mLeftText = typedArray.getText(6);
                if (mLeftText != null) {
                    mLeftView.setText(mLeftText);
                }
                mLeftView.setVisibility(View.VISIBLE);
            } else {
                mLeftView.setVisibility(View.GONE);
            }
            if (showRight) {
                mRightView.setVisibility(View.VISIBLE);
            } else {
                mRightView.setVisibility(View.GONE);
            }

            leftImage = typedArray.getDrawable(5);
            // Without a left icon attribute the back drawable is used, so the left view always
            // carries an icon after XML inflation.
            if (leftImage != null) {
                mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftImage, null, null, null);// compound drawable : 复合的可绘制的； 非原始的可绘制的；
            } else {
                mLeftView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.back), null, null, null);
            }
            //右边Image
            rightImage = typedArray.getDrawable(8);
            // The right icon is only set when given; otherwise the layout's drawables remain.
            if (rightImage != null) {
                mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightImage, null);
            }
            mRightText = typedArray.getText(9);
            // Null or empty right text becomes an empty string.
            mRightView.setText(TextUtils.isEmpty(mRightText) ? "" : mRightText);
            mRightTextColor=   typedArray.getColor(10,mContext.getResources().getColor(R.color.white));
            // Colours default to the white resource; a resolved value of 0 skips the call and
            // keeps the layout's colour.
            if (mRightTextColor != 0) {
                mRightView.setTextColor(mRightTextColor);
            }
            mHeadTextColor=   typedArray.getColor(0,mContext.getResources().getColor(R.color.white));
            if (mHeadTextColor != 0) {
                mTitleView.setTextColor(mHeadTextColor);
            }
            mLeftTextColor=   typedArray.getColor(7,mContext.getResources().getColor(R.color.white));
            if (mLeftTextColor != 0) {
                mLeftView.setTextColor(mLeftTextColor);
            }
            mRightTextSize = 48;
            mRightTextSize = typedArray.getDimensionPixelSize(11, mRightTextSize);
            // Right text size uses the same pixel-to-sp conversion as the title, defaulting to 48
            // px.
            mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtil.px2pid(mContext, mRightTextSize));

            // Every attribute read must come before this recycle.
            typedArray.recycle(); // 回收资源
        }
            // Listeners are attached whether or not attrs exist; a null listener makes clicks do
            // nothing.
            mLeftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnclickListener != null) {
                        mOnclickListener.leftClick();
                    }
                }
            });

            mRightView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnclickListener != null) {
                        mOnclickListener.rightClick();
                    }
                }
            });
    }

    public void setLeftText(String leftText) {
        mLeftView.setText(leftText);
    }

    public void setHeadText(String headText) {
        mTitleView.setText(headText);
    }

    /**
     * Takes a pixel size and converts it exactly as the XML title size is converted.
     */
    public void setHeadTextSize(int size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtil.px2pid(mContext, size));
    }

    public void setLeftImage(Drawable leftImage) {
        this.leftImage = leftImage;
        // Intrinsic bounds are used, and a null drawable removes the left icon.
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftImage, null, null, null);
    }

    public void setRightView(boolean showRight) {
        if (showRight) {
            mRightView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the left and right view clicks forwarded by the header.
     */
    public interface HeaderViewOnclickListener {
        void leftClick();

        void rightClick();
    }
}
