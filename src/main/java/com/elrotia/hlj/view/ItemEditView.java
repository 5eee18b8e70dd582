/*
 * A row with an optional left icon, a left label, an editable right field and an optional arrow
 * icon, set up from the itemview attributes. Taps on the arrow go to an EditItemClickListener once
 * one has been set, and getTvRight reads the entered text back trimmed.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotia.hlj.R;

public class ItemEditView extends ConstraintLayout{
    TextView tvLeft;
    EditText mEditText;
    ImageView ivArrow;
    ImageView ivLeft;
    public EditItemClickListener mEditItemClickListener;

    public ItemEditView(Context context) {
        this(context,null);
    }

    public ItemEditView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemEditView(Context context,AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);

        // Views are looked up in initView first, because the attribute values below are written
        // straight into them.
        initView(context);
        //自定义属性的使用

        TypedArray a= context.obtainStyledAttributes(attrs,R.styleable.itemview);
        // Attributes are read by index: 1 is the left text, 4 the right text, 2 the hint, 3 the
        // arrow icon and 0 the left icon.
        String left=a.getString(1);
        String right=a.getString(4);
        String hint=a.getString(2);
        tvLeft.setText(left);
        mEditText.setText(right);
        mEditText.setHint(hint);
        int arrow=a.getResourceId(3,0);
        // A missing arrow is INVISIBLE, so it still takes up its space, while a missing left icon
        // is GONE.
        if(arrow==0){
            ivArrow.setVisibility(INVISIBLE);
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
        // Inflated without attaching and then added by hand, so the inflated root becomes a child
        // of this layout.
        View mView= LayoutInflater.from(context).inflate(R.layout.view_itemeditview,this,false);
        tvLeft=(TextView)mView.findViewById(R.id.tv_itemview_left);
        mEditText=(EditText)mView.findViewById(R.id.tv_itemview_right);
        ivArrow=(ImageView)mView.findViewById(R.id.iv_itemview_arrow);
        ivLeft=(ImageView)mView.findViewById(R.id.iv_itemview_left);
        this.addView(mView);
        ivArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the arrow be tapped before any listener is registered.
                if(mEditItemClickListener!=null){
                    mEditItemClickListener.itemOnClick();
                }
            }
        });
    }
    public void setOnEditTextClickListener(EditItemClickListener editItemClickListener){
        this.mEditItemClickListener=editItemClickListener;
    }
    public void setTvLeft(String left)  {
        tvLeft.setText(left);
    }
    /**
     * 设置右边内容
     */
    public void setTvRight(String right) {
        mEditText.setText(right);
    }

    /**
     * Returns the EditText itself, typed as a TextView.
     */
    public TextView getRightTextView(){
        return mEditText;
    }

    /**
     * 获取右边内容
     */
    public String getTvRight() {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return mEditText.getText().toString().trim();
    }

    /**
     * 点击模拟的事件接口
     */
    public interface EditItemClickListener{
        void itemOnClick();
    }
}
