/*
 * A label-and-value row with an optional arrow and no left icon, set up from the itemview
 * attributes; the right text can be set, recoloured and read back.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotia.hlj.R;

public class ItemViewLines  extends ConstraintLayout {
    TextView tvLeft;
    TextView tvRight;
    ImageView ivArrow;

    public ItemViewLines(Context context) {
        this(context,null);
    }

    public ItemViewLines(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemViewLines(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initView(context);
        //自定义属性的使用
        TypedArray a= context.obtainStyledAttributes(attrs,R.styleable.itemview);
        // Only indices 1, 4 and 3 are used here; the left icon attribute at index 0 is not read.
        String left=a.getString(1);
        String right=a.getString(4);
        tvLeft.setText(left);
        tvRight.setText(right);
        int arrow=a.getResourceId(3,0);
        if(arrow==0){
            // With no arrow id, the arrow is GONE rather than left blank.
            ivArrow.setVisibility(GONE);
        }else{
            ivArrow.setImageResource(arrow);
        }

        a.recycle();
    }

    private void initView(Context context){
        View mView = LayoutInflater.from(context).inflate(R.layout.view_itemview_lines, this, false);
        tvLeft=(TextView)mView.findViewById(R.id.tv_itemview_left);
        tvRight=(TextView)mView.findViewById(R.id.tv_itemview_right);
        ivArrow=(ImageView)mView.findViewById(R.id.iv_itemview_arrow);

        this.addView(mView);
    }

    public void setTvLeft(String left)  {
        tvLeft.setText(left);
    }
    /**
     * 设置右边内容
     */
    public void setTvRight(String right) {
        // Null is replaced by an empty string before it reaches the TextView.
        if (right == null)
            right = "";
        tvRight.setText(right);
    }

    /**
     * 定义右侧文本颜色
     *
     * @param color
     */
    public void setTvRightColor(@ColorRes int color) {
        // Takes a color resource id, not a color value, and resolves it through the view's
        // resources.
        tvRight.setTextColor(getResources().getColor(color));
    }

    /**
     * 获取右边内容
     */
    public String getTvRight() {
        // The text as shown, untrimmed.
        return tvRight.getText().toString();
    }
}
