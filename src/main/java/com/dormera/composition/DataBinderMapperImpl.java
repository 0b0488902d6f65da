/*
 * Maps Android layout resources to the binding objects that wrap inflated views for 27 screens.
 * Three tables drive it. layoutIds turns a resource id into a local number from 1 to 27.
 * LayoutPathLookup turns a view's tag string back into a resource id, and BrIdNameLookup turns a
 * bindable-property id into its name. getDataBinder uses the local number to pick a switch case,
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching binding, while getLayoutId runs the reverse path from tag to resource id.
 */
package com.dormera.composition;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ActivityFindPsw02Binding;
import app.databinding.ActivityThirdLoginBindPhoneBinding;
import app.databinding.AlterGenderBindingImpl;
import app.databinding.AlterGradeBindingImpl;
import app.databinding.AlterPasswordBindingImpl;
import app.databinding.AlterPhoneTwoBindingImpl;
import app.databinding.AlterPsw1BindingImpl;
import app.databinding.AlterPsw2BindingImpl;
import app.databinding.AlterSchoolBindingImpl;
import app.databinding.AlterUserNameBindingImpl;
import app.databinding.ContactUsBindingImpl;
import app.databinding.FindPsw01BindingImpl;
import app.databinding.FindPswBindingImpl;
import app.databinding.LoginCommonBindingImpl;
import app.databinding.NameEditBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.RegisterCodeBindingImpl;
import app.databinding.RegisterFourBindingImpl;
import app.databinding.RegisterThreeBindingImpl;
import app.databinding.ResetPasswordBindingImpl;
import app.databinding.SelectDraftBindingImpl;
import app.databinding.SelectTitleBindingImpl;
import app.databinding.SelectUploadWayBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.SimpleInfoBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.UserBaseInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tables here must stay in step. A layout added or renamed needs a constant, a layoutIds
 * entry, a switch case with its tag string and binding class, and a LayoutPathLookup entry.
 * Without all of them, lookups for it fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run contiguously from 1 to 27 and 0 is left unused. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats that 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYALTERGENDER = 1;

  private static final int LAYOUT_ACTIVITYALTERGRADE = 2;

  private static final int LAYOUT_ACTIVITYALTERNICKNAME = 3;

  private static final int LAYOUT_ACTIVITYALTERPHONE1 = 4;

  private static final int LAYOUT_ACTIVITYALTERPHONE2 = 5;

  private static final int LAYOUT_ACTIVITYALTERPHONE3 = 6;

  private static final int LAYOUT_ACTIVITYALTERPSW1 = 7;

  private static final int LAYOUT_ACTIVITYALTERPSW2 = 8;

  private static final int LAYOUT_ACTIVITYALTERSCHOOL = 9;

  private static final int LAYOUT_ACTIVITYALTERUSERNAME = 10;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 11;

  private static final int LAYOUT_ACTIVITYFINDPSW01 = 12;

  private static final int LAYOUT_ACTIVITYFINDPSW02 = 13;

  private static final int LAYOUT_ACTIVITYFINDPSW03 = 14;

  private static final int LAYOUT_ACTIVITYLOGINCOMMON = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYREGISTER2 = 17;

  private static final int LAYOUT_ACTIVITYREGISTER3 = 18;

  private static final int LAYOUT_ACTIVITYREGISTER4 = 19;

  private static final int LAYOUT_ACTIVITYSELECTDRAFT = 20;

  private static final int LAYOUT_ACTIVITYSELECTTITLE = 21;

  private static final int LAYOUT_ACTIVITYSELECTUPLOADWAY = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSIMPLEINFO = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYTHIRDLOGINBINDPHONE = 26;

  private static final int LAYOUT_ACTIVITYUSERBASEINFO = 27;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The 27 passed in is
   * only the initial capacity and matches the number of entries put below. It is filled once in
   * the static block when the class is initialized and only read afterward.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    layoutIds.put(R.layout.activity_alter_gender, LAYOUT_ACTIVITYALTERGENDER);
    layoutIds.put(R.layout.activity_alter_grade, LAYOUT_ACTIVITYALTERGRADE);
    layoutIds.put(R.layout.activity_alter_nick_name, LAYOUT_ACTIVITYALTERNICKNAME);
    layoutIds.put(R.layout.activity_alter_phone1, LAYOUT_ACTIVITYALTERPHONE1);
    layoutIds.put(R.layout.activity_alter_phone2, LAYOUT_ACTIVITYALTERPHONE2);
    layoutIds.put(R.layout.activity_alter_phone3, LAYOUT_ACTIVITYALTERPHONE3);
    layoutIds.put(R.layout.activity_alter_psw1, LAYOUT_ACTIVITYALTERPSW1);
    layoutIds.put(R.layout.activity_alter_psw2, LAYOUT_ACTIVITYALTERPSW2);
    layoutIds.put(R.layout.activity_alter_school, LAYOUT_ACTIVITYALTERSCHOOL);
    layoutIds.put(R.layout.activity_alter_user_name, LAYOUT_ACTIVITYALTERUSERNAME);
    layoutIds.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    layoutIds.put(R.layout.activity_find_psw_01, LAYOUT_ACTIVITYFINDPSW01);
    layoutIds.put(R.layout.activity_find_psw_02, LAYOUT_ACTIVITYFINDPSW02);
    layoutIds.put(R.layout.activity_find_psw_03, LAYOUT_ACTIVITYFINDPSW03);
    layoutIds.put(R.layout.activity_login_common, LAYOUT_ACTIVITYLOGINCOMMON);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_register2, LAYOUT_ACTIVITYREGISTER2);
    layoutIds.put(R.layout.activity_register3, LAYOUT_ACTIVITYREGISTER3);
    layoutIds.put(R.layout.activity_register4, LAYOUT_ACTIVITYREGISTER4);
    layoutIds.put(R.layout.activity_select_draft, LAYOUT_ACTIVITYSELECTDRAFT);
    layoutIds.put(R.layout.activity_select_title, LAYOUT_ACTIVITYSELECTTITLE);
    layoutIds.put(R.layout.activity_select_upload_way, LAYOUT_ACTIVITYSELECTUPLOADWAY);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_simple_info, LAYOUT_ACTIVITYSIMPLEINFO);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_third_login_bind_phone, LAYOUT_ACTIVITYTHIRDLOGINBINDPHONE);
    layoutIds.put(R.layout.activity_user_base_info, LAYOUT_ACTIVITYUSERBASEINFO);
  }

  /**
   * Returns a new one-element list holding the base-adapters mapper from the data binding library.
   * Each call builds a fresh mapper instance, and this class adds no other dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a bindable-property id in BrIdNameLookup. Only id 0 is registered, giving
   * "_all", and SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameLookup.brIdNames.get(localId);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. A resource id missing from
   * layoutIds yields null without touching the view. A known layout whose root has no tag throws
   * RuntimeException, and one whose tag differs from the expected string throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutId R.layout.activity_splash gives 25, so the case below compares the tag with
    // "layout/activity_splash_0" and a match returns a new SplashBindingImpl. An id from another
    // module gives 0 and skips to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never required to carry one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class and one exact tag string. The tag is
      // compared by calling equals on the String literal, so a tag of any other type simply fails
      // the check instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALTERGENDER: {
          if ("layout/activity_alter_gender_0".equals(tag)) {
            return new AlterGenderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERGRADE: {
          if ("layout/activity_alter_grade_0".equals(tag)) {
            return new AlterGradeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERNICKNAME: {
          if ("layout/activity_alter_nick_name_0".equals(tag)) {
            return new NameEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_nick_name is invalid. Received: " + tag);
        }
        // For activity_alter_phone1 the binding built is AlterPasswordBindingImpl. The pairing of
        // layout and class lives only in this case, so changing which class a layout uses means
        // editing this line.
        case  LAYOUT_ACTIVITYALTERPHONE1: {
          if ("layout/activity_alter_phone1_0".equals(tag)) {
            return new AlterPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_phone1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERPHONE2: {
          if ("layout/activity_alter_phone2_0".equals(tag)) {
            return new AlterPhoneTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_phone2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERPHONE3: {
          if ("layout/activity_alter_phone3_0".equals(tag)) {
            return new ResetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_phone3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERPSW1: {
          if ("layout/activity_alter_psw1_0".equals(tag)) {
            return new AlterPsw1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_psw1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERPSW2: {
          if ("layout/activity_alter_psw2_0".equals(tag)) {
            return new AlterPsw2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_psw2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERSCHOOL: {
          if ("layout/activity_alter_school_0".equals(tag)) {
            return new AlterSchoolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERUSERNAME: {
          if ("layout/activity_alter_user_name_0".equals(tag)) {
            return new AlterUserNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPSW01: {
          if ("layout/activity_find_psw_01_0".equals(tag)) {
            return new FindPsw01BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_psw_01 is invalid. Received: " + tag);
        }
        // This case and activity_third_login_bind_phone below construct classes without the Impl
        // suffix. Both are returned through the same ViewDataBinding path as every other case.
        case  LAYOUT_ACTIVITYFINDPSW02: {
          if ("layout/activity_find_psw_02_0".equals(tag)) {
            return new ActivityFindPsw02Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_psw_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPSW03: {
          if ("layout/activity_find_psw_03_0".equals(tag)) {
            return new FindPswBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_psw_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCOMMON: {
          if ("layout/activity_login_common_0".equals(tag)) {
            return new LoginCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER2: {
          if ("layout/activity_register2_0".equals(tag)) {
            return new RegisterCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER3: {
          if ("layout/activity_register3_0".equals(tag)) {
            return new RegisterThreeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER4: {
          if ("layout/activity_register4_0".equals(tag)) {
            return new RegisterFourBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDRAFT: {
          if ("layout/activity_select_draft_0".equals(tag)) {
            return new SelectDraftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTITLE: {
          if ("layout/activity_select_title_0".equals(tag)) {
            return new SelectTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTUPLOADWAY: {
          if ("layout/activity_select_upload_way_0".equals(tag)) {
            return new SelectUploadWayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_upload_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEINFO: {
          if ("layout/activity_simple_info_0".equals(tag)) {
            return new SimpleInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDLOGINBINDPHONE: {
          if ("layout/activity_third_login_bind_phone_0".equals(tag)) {
            return new ActivityThirdLoginBindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERBASEINFO: {
          if ("layout/activity_user_base_info_0".equals(tag)) {
            return new UserBaseInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_base_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId. The local ids are exactly 1 to 27 and
    // each has a case, so every known layout either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Reverses the lookup: given a root-view tag such as "layout/activity_splash_0", it returns
   * R.layout.activity_splash. A null tag, or a tag not listed in LayoutPathLookup, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means an untagged view never triggers initialization of LayoutPathLookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed to int only after the null check, so a missing key gives 0 rather
    // than a NullPointerException.
    Integer tmpVal = LayoutPathLookup.layoutPathIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant, for a layout given as several top-level views. A null or empty array
   * returns null. For a known layout the first view must carry a tag or a RuntimeException is
   * thrown, and every call that passes these checks still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
       return null;
    }
    // Same resource-to-local translation as the single-view method; 0 again means the layout is
    // unknown here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for layouts not in layoutIds and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Holder class for the tag-to-resource map. Java initializes it, running its static block, on
   * first access from getLayoutId rather than when the outer class loads.
   */
  private static class LayoutPathLookup {
    /**
     * Each key is the same "layout/<name>_0" string that the matching getDataBinder case compares
     * against, so the two must be edited together. There are 27 entries, one per local constant.
     */
    final static HashMap<String, Integer> layoutPathIds = new HashMap<String, Integer>(27);

    static {
      layoutPathIds.put("layout/activity_alter_gender_0", R.layout.activity_alter_gender);
      layoutPathIds.put("layout/activity_alter_grade_0", R.layout.activity_alter_grade);
      layoutPathIds.put("layout/activity_alter_nick_name_0", R.layout.activity_alter_nick_name);
      layoutPathIds.put("layout/activity_alter_phone1_0", R.layout.activity_alter_phone1);
      layoutPathIds.put("layout/activity_alter_phone2_0", R.layout.activity_alter_phone2);
      layoutPathIds.put("layout/activity_alter_phone3_0", R.layout.activity_alter_phone3);
      layoutPathIds.put("layout/activity_alter_psw1_0", R.layout.activity_alter_psw1);
      layoutPathIds.put("layout/activity_alter_psw2_0", R.layout.activity_alter_psw2);
      layoutPathIds.put("layout/activity_alter_school_0", R.layout.activity_alter_school);
      layoutPathIds.put("layout/activity_alter_user_name_0", R.layout.activity_alter_user_name);
      layoutPathIds.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      layoutPathIds.put("layout/activity_find_psw_01_0", R.layout.activity_find_psw_01);
      layoutPathIds.put("layout/activity_find_psw_02_0", R.layout.activity_find_psw_02);
      layoutPathIds.put("layout/activity_find_psw_03_0", R.layout.activity_find_psw_03);
      layoutPathIds.put("layout/activity_login_common_0", R.layout.activity_login_common);
      layoutPathIds.put("layout/activity_register_0", R.layout.activity_register);
      layoutPathIds.put("layout/activity_register2_0", R.layout.activity_register2);
      layoutPathIds.put("layout/activity_register3_0", R.layout.activity_register3);
      layoutPathIds.put("layout/activity_register4_0", R.layout.activity_register4);
      layoutPathIds.put("layout/activity_select_draft_0", R.layout.activity_select_draft);
      layoutPathIds.put("layout/activity_select_title_0", R.layout.activity_select_title);
      layoutPathIds.put("layout/activity_select_upload_way_0", R.layout.activity_select_upload_way);
      layoutPathIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutPathIds.put("layout/activity_simple_info_0", R.layout.activity_simple_info);
      layoutPathIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutPathIds.put("layout/activity_third_login_bind_phone_0", R.layout.activity_third_login_bind_phone);
      layoutPathIds.put("layout/activity_user_base_info_0", R.layout.activity_user_base_info);
    }
  }

  /**
   * Holds the bindable-property names known to this mapper. It is initialized on the first
   * convertBrIdToString call, and the capacity of 1 matches its single entry.
   */
  private static class BrIdNameLookup {
    final static SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
