/*
 * Gives typed access to the settings screen layout. Its LinearLayout root holds text entries,
 * RelativeLayout rows, FrameLayout containers, three SwitchButton toggles, an image and a custom
 * title view. inflate inflates the layout detached, attaches it if asked, and passes the root to
 * bind. bind resolves twenty-seven children by id in one fixed sequence and builds the binding
 * only if all are present; otherwise it throws, naming the first missing id. The root view is held
 * twice, as root and as rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.TitleView;
import com.suke.widget.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for the layout file {@code R.layout.activity_setting}.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, since both are set from the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * 注销登录
   */
  @NonNull
  public final TextView cancellationLogin;

  /**
   * 意见反馈
   */
  @NonNull
  public final TextView feedBack;

  /**
   * 通知框布局
   */
  @NonNull
  public final FrameLayout flNotity;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final FrameLayout flWechat;

  /**
   * 自定义标题栏
   */
  @NonNull
  public final TitleView homeTitle;

  /**
   * 后退按钮
   */
  @NonNull
  public final ImageView imBack;

  /**
   * Not found by id: bind assigns the root view itself, so this duplicates root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView newFunction;

  /**
   * 常见问题
   */
  @NonNull
  public final TextView normalQuestion;

  /**
   * 修改手机号
   */
  @NonNull
  public final RelativeLayout rlChangePhonenum;

  /**
   * 修改密码
   */
  @NonNull
  public final RelativeLayout rlChangePwd;

  /**
   * 编辑个人信息
   */
  @NonNull
  public final RelativeLayout rlEditPersoninfo;

  @NonNull
  public final RelativeLayout rlInterestDisease;

  /**
   * 退出登录
   */
  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final SwitchButton swNotity;

  @NonNull
  public final SwitchButton swRecommend;

  @NonNull
  public final SwitchButton swWechat;

  /**
   * Despite its sw prefix this is a FrameLayout, separate from flWechat and looked up under its
   * own id.
   */
  @NonNull
  public final FrameLayout swWechatFrame;

  /**
   * 关于我们
   */
  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvMsgSetting;

  @NonNull
  public final TextView tvNotityDesc;

  @NonNull
  public final TextView tvRecommendDesc;

  @NonNull
  public final TextView tvSave;

  /**
   * 注销
   */
  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvWechatDesc;

  /**
   * 修改密码
   */
  @NonNull
  public final TextView updatePassword;

  /**
   * Takes the root first and then every view in the same order as the public fields. bind must
   * pass them in this order, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private SettingBinding(@NonNull LinearLayout root, @NonNull TextView cancellationLogin,
      @NonNull TextView feedBack, @NonNull FrameLayout flNotity, @NonNull FrameLayout flRecommend,
      @NonNull FrameLayout flWechat, @NonNull TitleView homeTitle, @NonNull ImageView imBack,
      @NonNull LinearLayout rootLayout, @NonNull TextView newFunction,
      @NonNull TextView normalQuestion, @NonNull RelativeLayout rlChangePhonenum,
      @NonNull RelativeLayout rlChangePwd, @NonNull RelativeLayout rlEditPersoninfo,
      @NonNull RelativeLayout rlInterestDisease, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlRating, @NonNull SwitchButton swNotity,
      @NonNull SwitchButton swRecommend, @NonNull SwitchButton swWechat,
      @NonNull FrameLayout swWechatFrame, @NonNull TextView tvAboutUs, @NonNull TextView tvMsgSetting,
      @NonNull TextView tvNotityDesc, @NonNull TextView tvRecommendDesc, @NonNull TextView tvSave,
      @NonNull TextView tvUnregister, @NonNull TextView tvWechatDesc,
      @NonNull TextView updatePassword) {
    // Only stores references; no view is inspected or changed, so all checks must already have
    // happened in bind.
    this.root = root;
    this.cancellationLogin = cancellationLogin;
    this.feedBack = feedBack;
    this.flNotity = flNotity;
    this.flRecommend = flRecommend;
    this.flWechat = flWechat;
    this.homeTitle = homeTitle;
    this.imBack = imBack;
    this.rootLayout = rootLayout;
    this.newFunction = newFunction;
    this.normalQuestion = normalQuestion;
    this.rlChangePhonenum = rlChangePhonenum;
    this.rlChangePwd = rlChangePwd;
    this.rlEditPersoninfo = rlEditPersoninfo;
    this.rlInterestDisease = rlInterestDisease;
    this.rlLogout = rlLogout;
    this.rlRating = rlRating;
    this.swNotity = swNotity;
    this.swRecommend = swRecommend;
    this.swWechat = swWechat;
    this.swWechatFrame = swWechatFrame;
    this.tvAboutUs = tvAboutUs;
    this.tvMsgSetting = tvMsgSetting;
    this.tvNotityDesc = tvNotityDesc;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvSave = tvSave;
    this.tvUnregister = tvUnregister;
    this.tvWechatDesc = tvWechatDesc;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingBinding bind(@NonNull View view) {
    // Updated before every lookup, so when a break leaves the block it holds the id of the first
    // child not found. For example, if tv_save and update_password are both absent, only tv_save
    // is reported, because it is checked earlier.
    int id;
    missingId: {
      id = R.id.cancellation_login;
      // Each lookup below follows one pattern: set id, search under the root, break out on null. A
      // lookup that succeeds needs no further check, and views found before a failure are
      // discarded.
      TextView cancellationLogin = ViewBindings.findChildViewById(view, id);
      if (cancellationLogin == null) {
        break missingId;
      }

      id = R.id.feed_back;
      TextView feedBack = ViewBindings.findChildViewById(view, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.fl_notity;
      FrameLayout flNotity = ViewBindings.findChildViewById(view, id);
      if (flNotity == null) {
        break missingId;
      }

      id = R.id.fl_recommend;
      FrameLayout flRecommend = ViewBindings.findChildViewById(view, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout flWechat = ViewBindings.findChildViewById(view, id);
      if (flWechat == null) {
        break missingId;
      }

      id = R.id.home_title;
      TitleView homeTitle = ViewBindings.findChildViewById(view, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(view, id);
      if (imBack == null) {
        break missingId;
      }

      // The root itself, not a child: id is not changed here. A root that is not a LinearLayout
      // throws ClassCastException at this cast, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) view;

      id = R.id.new_function;
      TextView newFunction = ViewBindings.findChildViewById(view, id);
      if (newFunction == null) {
        break missingId;
      }

      id = R.id.normal_question;
      TextView normalQuestion = ViewBindings.findChildViewById(view, id);
      if (normalQuestion == null) {
        break missingId;
      }

      id = R.id.rl_change_phonenum;
      RelativeLayout rlChangePhonenum = ViewBindings.findChildViewById(view, id);
      if (rlChangePhonenum == null) {
        break missingId;
      }

      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(view, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.rl_edit_personinfo;
      RelativeLayout rlEditPersoninfo = ViewBindings.findChildViewById(view, id);
      if (rlEditPersoninfo == null) {
        break missingId;
      }

      id = R.id.rl_interest_disease;
      RelativeLayout rlInterestDisease = ViewBindings.findChildViewById(view, id);
      if (rlInterestDisease == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(view, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(view, id);
      if (rlRating == null) {
        break missingId;
      }

      // The generic lookup result is assigned to SwitchButton, so a view of another type under
      // this id would throw ClassCastException rather than yield null; the same holds for every
      // typed lookup here.
      id = R.id.sw_notity;
      SwitchButton swNotity = ViewBindings.findChildViewById(view, id);
      if (swNotity == null) {
        break missingId;
      }

      id = R.id.sw_recommend;
      SwitchButton swRecommend = ViewBindings.findChildViewById(view, id);
      if (swRecommend == null) {
        break missingId;
      }

      id = R.id.sw_wechat;
      SwitchButton swWechat = ViewBindings.findChildViewById(view, id);
      if (swWechat == null) {
        break missingId;
      }

      id = R.id.sw_wechat_frame;
      FrameLayout swWechatFrame = ViewBindings.findChildViewById(view, id);
      if (swWechatFrame == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(view, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_msg_setting;
      TextView tvMsgSetting = ViewBindings.findChildViewById(view, id);
      if (tvMsgSetting == null) {
        break missingId;
      }

      id = R.id.tv_notity_desc;
      TextView tvNotityDesc = ViewBindings.findChildViewById(view, id);
      if (tvNotityDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_desc;
      TextView tvRecommendDesc = ViewBindings.findChildViewById(view, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(view, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(view, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_wechat_desc;
      TextView tvWechatDesc = ViewBindings.findChildViewById(view, id);
      if (tvWechatDesc == null) {
        break missingId;
      }

      id = R.id.update_password;
      TextView updatePassword = ViewBindings.findChildViewById(view, id);
      if (updatePassword == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the view is cast again for
      // root, giving the same object as rootLayout.
      return new SettingBinding((LinearLayout) view, cancellationLogin, feedBack, flNotity,
          flRecommend, flWechat, homeTitle, imBack, rootLayout, newFunction, normalQuestion,
          rlChangePhonenum, rlChangePwd, rlEditPersoninfo, rlInterestDisease, rlLogout, rlRating,
          swNotity, swRecommend, swWechat, swWechatFrame, tvAboutUs, tvMsgSetting, tvNotityDesc,
          tvRecommendDesc, tvSave, tvUnregister, tvWechatDesc, updatePassword);
    }
    // Reached only by a break; getResourceName turns the saved id into its resource name, so the
    // message identifies which view the layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root, which bind needs.
    // Attaching happens afterwards through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
