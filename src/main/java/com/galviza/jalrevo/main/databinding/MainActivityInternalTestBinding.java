package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;

public final class MainActivityInternalTestBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View layoutEnvTag;

  @NonNull
  public final TextView tvRn;

  @NonNull
  public final TextView tvFcmToken;

  @NonNull
  public final Button btnCrash;

  @NonNull
  public final Button btnNQE;

  @NonNull
  public final CheckBox checkDebugWindow;

  @NonNull
  public final CheckBox checkHttpLog;

  @NonNull
  public final CheckBox checkHttpLogFile;

  @NonNull
  public final CheckBox checkE2EE;

  @NonNull
  public final Button btnRateApp;

  @NonNull
  public final Button btnTestBridge;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final Button btnSwitchEnv;

  @NonNull
  public final Button btnNetworkTrace;

  @NonNull
  public final Button btnSaveEnvTag;

  @NonNull
  public final Button btnStartCronetLog;

  @NonNull
  public final Button btnStopCronetLog;

  @NonNull
  public final Button btnCheckCrash;

  @NonNull
  public final Button btnReactTest;

  @NonNull
  public final Button btnMONOConnectTest;

  @NonNull
  public final Button btnReviewApp;

  @NonNull
  public final Button btnIconFont;

  @NonNull
  public final Button btnParseIntentUrlTest;

  @NonNull
  public final Button btnParseIntentUrlLaunch;

  @NonNull
  public final Button btnDialogTest;

  @NonNull
  public final TextView tvLogContent;

  public MainActivityInternalTestBinding(@NonNull ScrollView rootView, @NonNull View layoutEnvTag, @NonNull TextView tvRn, @NonNull TextView tvFcmToken, @NonNull Button btnCrash, @NonNull Button btnNQE, @NonNull CheckBox checkDebugWindow, @NonNull CheckBox checkHttpLog, @NonNull CheckBox checkHttpLogFile, @NonNull CheckBox checkE2EE, @NonNull Button btnRateApp, @NonNull Button btnTestBridge, @NonNull Button btnReboot, @NonNull Button btnSwitchEnv, @NonNull Button btnNetworkTrace, @NonNull Button btnSaveEnvTag, @NonNull Button btnStartCronetLog, @NonNull Button btnStopCronetLog, @NonNull Button btnCheckCrash, @NonNull Button btnReactTest, @NonNull Button btnMONOConnectTest, @NonNull Button btnReviewApp, @NonNull Button btnIconFont, @NonNull Button btnParseIntentUrlTest, @NonNull Button btnParseIntentUrlLaunch, @NonNull Button btnDialogTest, @NonNull TextView tvLogContent) {
    this.rootView = rootView;
    this.layoutEnvTag = layoutEnvTag;
    this.tvRn = tvRn;
    this.tvFcmToken = tvFcmToken;
    this.btnCrash = btnCrash;
    this.btnNQE = btnNQE;
    this.checkDebugWindow = checkDebugWindow;
    this.checkHttpLog = checkHttpLog;
    this.checkHttpLogFile = checkHttpLogFile;
    this.checkE2EE = checkE2EE;
    this.btnRateApp = btnRateApp;
    this.btnTestBridge = btnTestBridge;
    this.btnReboot = btnReboot;
    this.btnSwitchEnv = btnSwitchEnv;
    this.btnNetworkTrace = btnNetworkTrace;
    this.btnSaveEnvTag = btnSaveEnvTag;
    this.btnStartCronetLog = btnStartCronetLog;
    this.btnStopCronetLog = btnStopCronetLog;
    this.btnCheckCrash = btnCheckCrash;
    this.btnReactTest = btnReactTest;
    this.btnMONOConnectTest = btnMONOConnectTest;
    this.btnReviewApp = btnReviewApp;
    this.btnIconFont = btnIconFont;
    this.btnParseIntentUrlTest = btnParseIntentUrlTest;
    this.btnParseIntentUrlLaunch = btnParseIntentUrlLaunch;
    this.btnDialogTest = btnDialogTest;
    this.tvLogContent = tvLogContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityInternalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityInternalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_internal_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityInternalTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_env_tag;
      View layoutEnvTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnvTag == null) {
        break missingId;
      }

      id = R.id.tvRn;
      TextView tvRn = ViewBindings.findChildViewById(rootView, id);
      if (tvRn == null) {
        break missingId;
      }

      id = R.id.tvFcmToken;
      TextView tvFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (tvFcmToken == null) {
        break missingId;
      }

      id = R.id.btnCrash;
      Button btnCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnCrash == null) {
        break missingId;
      }

      id = R.id.btnNQE;
      Button btnNQE = ViewBindings.findChildViewById(rootView, id);
      if (btnNQE == null) {
        break missingId;
      }

      id = R.id.checkDebugWindow;
      CheckBox checkDebugWindow = ViewBindings.findChildViewById(rootView, id);
      if (checkDebugWindow == null) {
        break missingId;
      }

      id = R.id.checkHttpLog;
      CheckBox checkHttpLog = ViewBindings.findChildViewById(rootView, id);
      if (checkHttpLog == null) {
        break missingId;
      }

      id = R.id.checkHttpLogFile;
      CheckBox checkHttpLogFile = ViewBindings.findChildViewById(rootView, id);
      if (checkHttpLogFile == null) {
        break missingId;
      }

      id = R.id.checkE2EE;
      CheckBox checkE2EE = ViewBindings.findChildViewById(rootView, id);
      if (checkE2EE == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      Button btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnTestBridge;
      Button btnTestBridge = ViewBindings.findChildViewById(rootView, id);
      if (btnTestBridge == null) {
        break missingId;
      }

      id = R.id.btnReboot;
      Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btnSwitchEnv;
      Button btnSwitchEnv = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEnv == null) {
        break missingId;
      }

      id = R.id.btnNetworkTrace;
      Button btnNetworkTrace = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkTrace == null) {
        break missingId;
      }

      id = R.id.btn_save_env_tag;
      Button btnSaveEnvTag = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnvTag == null) {
        break missingId;
      }

      id = R.id.btnStartCronetLog;
      Button btnStartCronetLog = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCronetLog == null) {
        break missingId;
      }

      id = R.id.btnStopCronetLog;
      Button btnStopCronetLog = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCronetLog == null) {
        break missingId;
      }

      id = R.id.btnCheckCrash;
      Button btnCheckCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCrash == null) {
        break missingId;
      }

      id = R.id.btnReactTest;
      Button btnReactTest = ViewBindings.findChildViewById(rootView, id);
      if (btnReactTest == null) {
        break missingId;
      }

      id = R.id.btnMONOConnectTest;
      Button btnMONOConnectTest = ViewBindings.findChildViewById(rootView, id);
      if (btnMONOConnectTest == null) {
        break missingId;
      }

      id = R.id.btnReviewApp;
      Button btnReviewApp = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewApp == null) {
        break missingId;
      }

      id = R.id.btnIconFont;
      Button btnIconFont = ViewBindings.findChildViewById(rootView, id);
      if (btnIconFont == null) {
        break missingId;
      }

      id = R.id.btnParseIntentUrlTest;
      Button btnParseIntentUrlTest = ViewBindings.findChildViewById(rootView, id);
      if (btnParseIntentUrlTest == null) {
        break missingId;
      }

      id = R.id.btnParseIntentUrlLaunch;
      Button btnParseIntentUrlLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnParseIntentUrlLaunch == null) {
        break missingId;
      }

      id = R.id.btnDialogTest;
      Button btnDialogTest = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTest == null) {
        break missingId;
      }

      id = R.id.tvLogContent;
      TextView tvLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogContent == null) {
        break missingId;
      }

      return new MainActivityInternalTestBinding((ScrollView) rootView, layoutEnvTag, tvRn, tvFcmToken, btnCrash, btnNQE, checkDebugWindow, checkHttpLog, checkHttpLogFile, checkE2EE, btnRateApp, btnTestBridge, btnReboot, btnSwitchEnv, btnNetworkTrace, btnSaveEnvTag, btnStartCronetLog, btnStopCronetLog, btnCheckCrash, btnReactTest, btnMONOConnectTest, btnReviewApp, btnIconFont, btnParseIntentUrlTest, btnParseIntentUrlLaunch, btnDialogTest, tvLogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
