/*
 * Binds a test screen layout made of four EditText inputs and eight buttons under a LinearLayout
 * root. inflate builds the tree and calls bind, which resolves all twelve children in a fixed
 * order and stops at the first one missing. It then throws a NullPointerException whose message
 * carries that view's resource name. Every field is final and annotated non-null, which holds on
 * the bind path because bind constructs the binding only after all lookups succeed.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;

public final class MainActivityTestDynamicModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Four EditText fields come first, then eight Button fields; the constructor and bind follow
   * this same order.
   */
  @NonNull
  public final EditText etSubActivityName;

  @NonNull
  public final EditText etArouterPath;

  @NonNull
  public final EditText etModuleName;

  @NonNull
  public final EditText etSoName;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnIsInstalled;

  @NonNull
  public final Button btnGoToInitModuleActivity;

  @NonNull
  public final Button btnGoToARouterActivity;

  @NonNull
  public final Button btnGoByOneKey;

  @NonNull
  public final Button btnCheckSoExist;

  @NonNull
  public final Button btnCheckSoPath;

  @NonNull
  public final Button btnCopySoFile;

  /**
   * The constructor does not check its arguments; only bind guarantees the non-null contract, by
   * constructing after every lookup succeeds.
   */
  public MainActivityTestDynamicModuleBinding(@NonNull LinearLayout rootView, @NonNull EditText etSubActivityName, @NonNull EditText etArouterPath, @NonNull EditText etModuleName, @NonNull EditText etSoName, @NonNull Button btnInstall, @NonNull Button btnIsInstalled, @NonNull Button btnGoToInitModuleActivity, @NonNull Button btnGoToARouterActivity, @NonNull Button btnGoByOneKey, @NonNull Button btnCheckSoExist, @NonNull Button btnCheckSoPath, @NonNull Button btnCopySoFile) {
    this.rootView = rootView;
    this.etSubActivityName = etSubActivityName;
    this.etArouterPath = etArouterPath;
    this.etModuleName = etModuleName;
    this.etSoName = etSoName;
    this.btnInstall = btnInstall;
    this.btnIsInstalled = btnIsInstalled;
    this.btnGoToInitModuleActivity = btnGoToInitModuleActivity;
    this.btnGoToARouterActivity = btnGoToARouterActivity;
    this.btnGoByOneKey = btnGoByOneKey;
    this.btnCheckSoExist = btnCheckSoExist;
    this.btnCheckSoPath = btnCheckSoPath;
    this.btnCopySoFile = btnCopySoFile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTestDynamicModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTestDynamicModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is annotated nullable, but attachToParent true with a null parent makes addView throw
    // NullPointerException. Inflation itself always uses attach false, so the root, not parent,
    // goes to bind.
    View root = inflater.inflate(R.layout.main_activity_test_dynamic_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTestDynamicModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID names here mix snake case and camel case. Each constant comes from the android:id
      // in the layout, and a view absent from the tree makes the lookup return null.
      id = R.id.et_sub_activity_name;
      EditText etSubActivityName = ViewBindings.findChildViewById(rootView, id);
      if (etSubActivityName == null) {
        break missingId;
      }

      id = R.id.et_arouter_path;
      EditText etArouterPath = ViewBindings.findChildViewById(rootView, id);
      if (etArouterPath == null) {
        break missingId;
      }

      id = R.id.et_module_name;
      EditText etModuleName = ViewBindings.findChildViewById(rootView, id);
      if (etModuleName == null) {
        break missingId;
      }

      id = R.id.etSoName;
      EditText etSoName = ViewBindings.findChildViewById(rootView, id);
      if (etSoName == null) {
        break missingId;
      }

      // Buttons are resolved after all inputs, so a layout missing both an input and a button
      // reports the input.
      id = R.id.btnInstall;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnIsInstalled;
      Button btnIsInstalled = ViewBindings.findChildViewById(rootView, id);
      if (btnIsInstalled == null) {
        break missingId;
      }

      id = R.id.btnGoToInitModuleActivity;
      Button btnGoToInitModuleActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToInitModuleActivity == null) {
        break missingId;
      }

      id = R.id.btnGoToARouterActivity;
      Button btnGoToARouterActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToARouterActivity == null) {
        break missingId;
      }

      id = R.id.btnGoByOneKey;
      Button btnGoByOneKey = ViewBindings.findChildViewById(rootView, id);
      if (btnGoByOneKey == null) {
        break missingId;
      }

      id = R.id.btnCheckSoExist;
      Button btnCheckSoExist = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSoExist == null) {
        break missingId;
      }

      id = R.id.btnCheckSoPath;
      Button btnCheckSoPath = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSoPath == null) {
        break missingId;
      }

      id = R.id.btnCopySoFile;
      Button btnCopySoFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySoFile == null) {
        break missingId;
      }

      // Argument order matches the constructor parameter list exactly. Reordering here would
      // silently swap same-typed fields, such as two EditTexts or two Buttons.
      return new MainActivityTestDynamicModuleBinding((LinearLayout) rootView, etSubActivityName, etArouterPath, etModuleName, etSoName, btnInstall, btnIsInstalled, btnGoToInitModuleActivity, btnGoToARouterActivity, btnGoByOneKey, btnCheckSoExist, btnCheckSoPath, btnCopySoFile);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException if the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
