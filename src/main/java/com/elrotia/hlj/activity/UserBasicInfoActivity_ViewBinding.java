/*
 * Looks up every view of the basic-info form in the given root and stores each one in the matching
 * field of the target activity. It also wires eleven clickable views to the single
 * target.onViewClicked method: the profession, education, Ruzhiriqi, Rugangriqi, Sanzhongren and
 * Renyuanxingzhi fields, the three photo labels, the register button and the search label. Each
 * listener passes the clicked view along, so that one handler can tell the sources apart.
 * References to those clickable views stay in this object so that unbind can remove their
 * listeners. The constructor must run after the activity's layout exists. unbind may be called
 * only once, and it leaves the activity's bound fields null.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

/**
 * Binds UserBasicInfoActivity's views and sends the clicks of its pickers, photo views, search
 * and register button to target.onViewClicked.
 */
public class UserBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private UserBasicInfoActivity target;

  /**
   * Each view* field keeps one clickable view only so that unbind can detach its listener, because
   * by then the target's own field for that view is already null.
   */
  private View viewBtnRegister;

  private View viewEtUserInfoEducation;

  private View viewEtUserInfoProfession;

  private View viewEtUserInfoSanzhongren;

  private View viewEtUserInfoRenyuanxingzhi;

  private View viewTvExamRegisterUserImg;

  private View viewTvExamRegisterIdBack;

  private View viewTvExamRegisterIdFront;

  private View viewEtUserInfoRuzhiriqi;

  private View viewEtUserInfoRugangriqi;

  private View viewTvSearch;

  @UiThread
  public UserBasicInfoActivity_ViewBinding(UserBasicInfoActivity target) {
    // Uses the window's decor view as the root, so each id can be anywhere in the activity's
    // window; this only works after the content view has been set, since otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBasicInfoActivity_ViewBinding(final UserBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source, and the
    // message uses the field text given as the third argument; findRequiredViewAsType also fails
    // when the view has another class, so removing or retyping a view in the layout fails here at
    // binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.etUserInfoName = Utils.findRequiredViewAsType(source, R.id.et_user_info_name, "field 'etUserInfoName'", EditTextWithDelete.class);
    target.etUserInfoId = Utils.findRequiredViewAsType(source, R.id.et_user_info_id, "field 'etUserInfoId'", EditTextWithDelete.class);
    target.etUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_user_info_phone, "field 'etUserInfoPhone'", EditTextWithDelete.class);
    target.etUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.et_user_info_email, "field 'etUserInfoEmail'", EditTextWithDelete.class);
    target.rbUserInfoMale = Utils.findRequiredViewAsType(source, R.id.rb_user_info_male, "field 'rbUserInfoMale'", RadioButton.class);
    target.rbUserInfoFemale = Utils.findRequiredViewAsType(source, R.id.rb_user_info_female, "field 'rbUserInfoFemale'", RadioButton.class);
    target.mEtUserInfoTeam = Utils.findRequiredViewAsType(source, R.id.et_user_info_team, "field 'mEtUserInfoTeam'", EditTextWithDelete.class);
    target.mEtUserInfoAge = Utils.findRequiredViewAsType(source, R.id.et_user_info_age, "field 'mEtUserInfoAge'", EditTextWithDelete.class);
    // Clickable views use a two-step form: the view is found once, cast into the target field,
    // kept in a view* field, and then given its listener; the description names both the field and
    // onViewClicked so that a failure covers either use.
    view = Utils.findRequiredView(source, R.id.et_user_info_profession, "field 'mEtUserInfoProfession' and method 'onViewClicked'");
    target.mEtUserInfoProfession = Utils.castView(view, R.id.et_user_info_profession, "field 'mEtUserInfoProfession'", TextView.class);
    viewEtUserInfoProfession = view;
    // DebouncingOnClickListener ignores clicks while a recent click from any such listener is
    // still marked as pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_info_education, "field 'mEtUserInfoEducation' and method 'onViewClicked'");
    target.mEtUserInfoEducation = Utils.castView(view, R.id.et_user_info_education, "field 'mEtUserInfoEducation'", TextView.class);
    viewEtUserInfoEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields get only a typed lookup and no listener, so they have no view* field and
    // nothing to detach in unbind.
    target.mEtUserInfoZhicheng = Utils.findRequiredViewAsType(source, R.id.et_user_info_zhicheng, "field 'mEtUserInfoZhicheng'", EditTextWithDelete.class);
    target.mEtUserInfoZhuanyejineng = Utils.findRequiredViewAsType(source, R.id.et_user_info_zhuanyejineng, "field 'mEtUserInfoZhuanyejineng'", EditTextWithDelete.class);
    target.mEtUserInfoZhuanyejinengdengji = Utils.findRequiredViewAsType(source, R.id.et_user_info_zhuanyejinengdengji, "field 'mEtUserInfoZhuanyejinengdengji'", EditTextWithDelete.class);
    target.mEtUserInfoGangwei = Utils.findRequiredViewAsType(source, R.id.et_user_info_gangwei, "field 'mEtUserInfoGangwei'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.et_user_info_ruzhiriqi, "field 'mEtUserInfoRuzhiriqi' and method 'onViewClicked'");
    target.mEtUserInfoRuzhiriqi = Utils.castView(view, R.id.et_user_info_ruzhiriqi, "field 'mEtUserInfoRuzhiriqi'", TextView.class);
    viewEtUserInfoRuzhiriqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_info_rugangriqi, "field 'mEtUserInfoRugangriqi' and method 'onViewClicked'");
    target.mEtUserInfoRugangriqi = Utils.castView(view, R.id.et_user_info_rugangriqi, "field 'mEtUserInfoRugangriqi'", TextView.class);
    viewEtUserInfoRugangriqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserInfoJinglilianxiren = Utils.findRequiredViewAsType(source, R.id.et_user_info_jinglilianxiren, "field 'mEtUserInfoJinglilianxiren'", EditTextWithDelete.class);
    target.mEtUserInfoJinglilianxirenfangshi = Utils.findRequiredViewAsType(source, R.id.et_user_info_jinglilianxirenfangshi, "field 'mEtUserInfoJinglilianxirenfangshi'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.et_user_info_sanzhongren, "field 'mEtUserInfoSanzhongren' and method 'onViewClicked'");
    target.mEtUserInfoSanzhongren = Utils.castView(view, R.id.et_user_info_sanzhongren, "field 'mEtUserInfoSanzhongren'", TextView.class);
    viewEtUserInfoSanzhongren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_info_renyuanxingzhi, "field 'mEtUserInfoRenyuanxingzhi' and method 'onViewClicked'");
    target.mEtUserInfoRenyuanxingzhi = Utils.castView(view, R.id.et_user_info_renyuanxingzhi, "field 'mEtUserInfoRenyuanxingzhi'", TextView.class);
    viewEtUserInfoRenyuanxingzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each photo slot pairs an ImageView that is only stored with a TextView label, and the label
    // is the clickable part.
    target.mIvExamRegisterIdFront = Utils.findRequiredViewAsType(source, R.id.iv_exam_register_id_front, "field 'mIvExamRegisterIdFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_register_id_front, "field 'mTvExamRegisterIdFront' and method 'onViewClicked'");
    target.mTvExamRegisterIdFront = Utils.castView(view, R.id.tv_exam_register_id_front, "field 'mTvExamRegisterIdFront'", TextView.class);
    viewTvExamRegisterIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvExamRegisterIdBack = Utils.findRequiredViewAsType(source, R.id.iv_exam_register_id_back, "field 'mIvExamRegisterIdBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_register_id_back, "field 'mTvExamRegisterIdBack' and method 'onViewClicked'");
    target.mTvExamRegisterIdBack = Utils.castView(view, R.id.tv_exam_register_id_back, "field 'mTvExamRegisterIdBack'", TextView.class);
    viewTvExamRegisterIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvExamRegisterUserImg = Utils.findRequiredViewAsType(source, R.id.iv_exam_register_user_img, "field 'mIvExamRegisterUserImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_register_user_img, "field 'mTvExamRegisterUserImg' and method 'onViewClicked'");
    target.mTvExamRegisterUserImg = Utils.castView(view, R.id.tv_exam_register_user_img, "field 'mTvExamRegisterUserImg'", TextView.class);
    viewTvExamRegisterUserImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button goes through the same onViewClicked as the pickers, and the handler
    // receives the Button itself as the view.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgUserInfoSex is stored without any listener, so changing the selection raises no callback
    // from this binding.
    target.rgUserInfoSex = Utils.findRequiredViewAsType(source, R.id.rg_user_info_sex, "field 'rgUserInfoSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBasicInfoActivity target = this.target;
    // A second call throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity stops holding the views; the activity must not
    // use these fields after unbinding.
    target.titleBar = null;
    target.etUserInfoName = null;
    target.etUserInfoId = null;
    target.etUserInfoPhone = null;
    target.etUserInfoEmail = null;
    target.rbUserInfoMale = null;
    target.rbUserInfoFemale = null;
    target.mEtUserInfoTeam = null;
    target.mEtUserInfoAge = null;
    target.mEtUserInfoProfession = null;
    target.mEtUserInfoEducation = null;
    target.mEtUserInfoZhicheng = null;
    target.mEtUserInfoZhuanyejineng = null;
    target.mEtUserInfoZhuanyejinengdengji = null;
    target.mEtUserInfoGangwei = null;
    target.mEtUserInfoRuzhiriqi = null;
    target.mEtUserInfoRugangriqi = null;
    target.mEtUserInfoJinglilianxiren = null;
    target.mEtUserInfoJinglilianxirenfangshi = null;
    target.mEtUserInfoSanzhongren = null;
    target.mEtUserInfoRenyuanxingzhi = null;
    target.mIvExamRegisterIdFront = null;
    target.mTvExamRegisterIdFront = null;
    target.mIvExamRegisterIdBack = null;
    target.mTvExamRegisterIdBack = null;
    target.mIvExamRegisterUserImg = null;
    target.mTvExamRegisterUserImg = null;
    target.btnRegister = null;
    target.rgUserInfoSex = null;
    target.tv_search = null;

    // Removing each click listener also drops the anonymous listener's captured reference to the
    // target; the view* field is cleared afterwards.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewEtUserInfoEducation.setOnClickListener(null);
    viewEtUserInfoEducation = null;
    viewEtUserInfoProfession.setOnClickListener(null);
    viewEtUserInfoProfession = null;
    viewEtUserInfoSanzhongren.setOnClickListener(null);
    viewEtUserInfoSanzhongren = null;
    viewEtUserInfoRenyuanxingzhi.setOnClickListener(null);
    viewEtUserInfoRenyuanxingzhi = null;
    viewTvExamRegisterUserImg.setOnClickListener(null);
    viewTvExamRegisterUserImg = null;
    viewTvExamRegisterIdBack.setOnClickListener(null);
    viewTvExamRegisterIdBack = null;
    viewTvExamRegisterIdFront.setOnClickListener(null);
    viewTvExamRegisterIdFront = null;
    viewEtUserInfoRuzhiriqi.setOnClickListener(null);
    viewEtUserInfoRuzhiriqi = null;
    viewEtUserInfoRugangriqi.setOnClickListener(null);
    viewEtUserInfoRugangriqi = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
