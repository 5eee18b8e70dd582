/*
 * A read-only row with a left icon, a left label, right text and an arrow, filled from the same
 * itemview attributes as ItemEditView, with setters and a getter for the texts.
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

public class ItemView extends ConstraintLayout{
    TextView tvLeft;
    TextView tvRight;
    ImageView ivArrow;
    ImageView ivLeft;

    public ItemView(Context context) {
        this(context,null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initView(context);
        //自定义属性的使用
        TypedArray a= context.obtainStyledAttributes(attrs,R.styleable.itemview);
        // Index 1 sets the left text, 4 the right text, 3 the arrow drawable and 0 the left
        // drawable; a missing resource id reads as 0.
        String left=a.getString(1);
        String right=a.getString(4);
        tvLeft.setText(left);
        tvRight.setText(right);
        int arrow=a.getResourceId(3,0);
        if(arrow==0){
            // Unlike in ItemEditView, a missing arrow is GONE, so the right text can extend into
            // its space.
            ivArrow.setVisibility(GONE);
        }else{
            ivArrow.setImageResource(arrow);
        }
        int left1=a.getResourceId(0,0);
        if(left1==0){
            ivLeft.setVisibility(GONE);
        }else{
            ivLeft.setImageResource(left1);
        }
        a.recycle();
    }

    private void initView(Context context){
        // Inflated detached and added afterwards; initView must run before the attributes are
        // applied, since that step fills these fields.
        View mView= LayoutInflater.from(context).inflate(R.layout.view_itemview,this,false);
        tvLeft=(TextView)mView.findViewById(R.id.tv_itemview_left);
        tvRight=(TextView)mView.findViewById(R.id.tv_itemview_right);
        ivArrow=(ImageView)mView.findViewById(R.id.iv_itemview_arrow);
        ivLeft=(ImageView)mView.findViewById(R.id.iv_itemview_left);
        this.addView(mView);
    }

    public void setTvLeft(String left)  {
        tvLeft.setText(left);
    }
    /**
     * 设置右边内容
     */
    public void setTvRight(String right) {
        tvRight.setText(right);
    }

    public TextView getRightTextView(){
        return tvRight;
    }

    /**
     * 获取右边内容
     */
    public String getTvRight() {
        // Returned untrimmed, unlike ItemEditView.getTvRight.
        return tvRight.getText().toString();
    }
}
