/*
 * A row with a left title, right text and a right icon that stays visible until setIvGone is
 * called; both texts come from the itemview attributes or from the setters.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotia.hlj.R;

public class LayoutItem extends ConstraintLayout {
    TextView tvLeft;
    TextView tvRight;
    ImageView ivRight;
    /**
     * java代码创建
     * @param context
     */
    public LayoutItem (Context context) {
        // Both shorter constructors chain to the three-argument one, so every instance inflates
        // its layout and reads attributes the same way.
        this(context, null);
    }

    /**
     * xml创建
     * @param context
     * @param attrs
     */

    public LayoutItem (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        //自定义属性的使用
        TypedArray a= context.obtainStyledAttributes(attrs,R.styleable.itemview);
        // Only indices 1 (left) and 4 (right) are read; icon attributes are ignored, and the right
        // icon keeps whatever the layout gives it.
        String left=a.getString(1);
        String right=a.getString(4);
        tvLeft.setText(left);
        tvRight.setText(right);
        a.recycle();

    }
    /**
     * 实例化layout
     * @param context
     */
    private void initView(Context context) {
        // Inflated detached and then added as a child of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item, this, false);
        tvLeft = (TextView) view.findViewById(R.id.tv_layout_item_left);
        tvRight = (TextView) view.findViewById(R.id.tv_layout_item_right);
        ivRight = (ImageView) view.findViewById(R.id.iv_layout_item);
        this.addView(view);
    }

    /**
     * 让右边图标消失
     */

    public void setIvGone() {
        // GONE rather than INVISIBLE, so the icon gives up its space.
        ivRight.setVisibility(View.GONE);
    }

    /**
     * 设置左边内容
     */

    public void setTvLeft(String left)  {
        tvLeft .setText(left);
    }

    /**
     * 设置右边内容
     */
    public void setTvRight(String right) {
        tvRight.setText(right);
    }

    /**
     *  获得左侧标题控件
     */
    public TextView getTvLeft() {
        // Returns the view itself, so callers can restyle the title and not only change its text.
        return tvLeft;
    }
    /**
     * 获取右边内容
     */

    public String getTvRight() {
        return tvRight.getText().toString();
    }

}
