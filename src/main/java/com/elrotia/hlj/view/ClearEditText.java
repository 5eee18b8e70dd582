/*
 * Auto-complete text field with a tap-to-clear icon on the right and a swappable icon on the left.
 * It listens to its own focus and text changes: the clear icon shows only while text is non-empty,
 * a released touch over it empties the field and notifies an optional ClearInterface, and losing
 * focus hides the icon, closes the keyboard and can swap the left icon.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.elrotia.hlj.R;
import com.elrotia.hlj.util.SystemTool;

public class ClearEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /**
     * Left icon applied on gaining focus; 0 leaves the current icon.
     */
    int resId = 0;
    /**
     * Left icon applied on losing focus; 0 leaves the current icon.
     */
    int resId_u = 0;
    /**
     * When false, the clear icon stays visible after focus is lost.
     */
    public boolean isShow = true;
    /**
     * Optional callback run after the icon clears the text; may be null.
     */
    private ClearInterface clearInterface;


    public ClearInterface getClearInterface() {
        return clearInterface;
    }

    public void setClearInterface(ClearInterface clearinterface) {
        this.clearInterface = clearinterface;
    }


    public ClearEditText(Context context) {
        this(context, null);
    }
    public ClearEditText(Context context, AttributeSet attrs) {
        //这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 is the right-hand drawable (order left, top, right, bottom), so a drawableRight
        // set in XML becomes the clear icon.
        mClearDrawable = getCompoundDrawables()[2];

        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.icon_desc);
        }
        //设置清除图标的边界
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        updataDrawableLeft(R.drawable.icon_search);
    }

    public void setDrawable(int id, int id2){
        resId = id;
        resId_u = id2;
    }

    public boolean onTouchEvent(MotionEvent event) {
        //进行判断删除按钮的点击位置
        if (getCompoundDrawables()[2] != null) {
            // Clears only on a released touch, and only while the right drawable is shown.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area lies between the icon's left edge and the right padding; e.g. width
                // 400, padding 10, icon 40 accepts x strictly between 350 and 390.
                boolean touchable =
                        event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                                && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Emptying the text fires onTextChanged, which hides the clear icon.
                    setText("");
                    if(clearInterface != null)
                        clearInterface.clearText();
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
            int len = getText().toString().length();
            if (len > 0) {
                setSelection(len);
            }

            if (resId != 0){
                updataDrawableLeft(resId);
            }
        } else {
            if (resId_u != 0){
                updataDrawableLeft(resId_u);
            }

            if (isShow)
                setClearIconVisible(false);

            // The keyboard is closed on every focus loss, whatever isShow is.
            SystemTool.closeKeybord(ClearEditText.this, getContext());

        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the other three drawables and swaps only the right one; setCompoundDrawables
        // relies on the bounds set in the constructor.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        setClearIconVisible(s.length() > 0);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     * @return
     */
    public static Animation shakeAnimation(int counts) {
        // Moves 10 px right and back; CycleInterpolator(counts) repeats that swing counts times
        // within 1000 ms, so counts 5 gives five shakes a second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Replaces all four compound drawables, so the clear icon disappears until
     * setClearIconVisible(true) runs again; bounds use the drawable's minimum size.
     */
    public void updataDrawableLeft(int resId) {
        Drawable left = getResources().getDrawable(resId);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        setCompoundDrawables(left, null, null, null);
    }

    public interface ClearInterface{
        void clearText();
    }
}
