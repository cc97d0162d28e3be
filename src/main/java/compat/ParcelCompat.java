package compat;

import android.app.ActivityOptions;
import android.app.LocaleManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.hardware.camera2.CameraCharacteristics;
import android.location.Location;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.DisplayCutout;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.params.DynamicRangeConversions;
import androidx.camera.core.DynamicRange;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pass-throughs mostly to type-checked getters and readers that take an expected Class; those
 * overloads need API level 33, so callers must check the level first.
 */
public abstract class ParcelCompat {
  /**
   * For Bundle, a value that is not of type cls yields null, the same as a missing key.
   */
  public static Object getParcelableFromBundle(Bundle bundle, String str, Class cls) {
    return bundle.getParcelable(str, cls);
  }

  public static Object[] getParcelableArrayFromBundle(Bundle bundle, String str, Class cls) {
    return bundle.getParcelableArray(str, cls);
  }

  public static Object[] getParcelableArrayFromIntent(Intent intent, String str, Class cls) {
    return intent.getParcelableArrayExtra(str, cls);
  }

  public static ArrayList getParcelableArrayListFromBundle(Bundle bundle, String str, Class cls) {
    return bundle.getParcelableArrayList(str, cls);
  }

  public static ArrayList getParcelableArrayListFromIntent(Intent intent, String str, Class cls) {
    return intent.getParcelableArrayListExtra(str, cls);
  }

  public static Object getParcelableFromIntent(Intent intent, String str, Class cls) {
    return intent.getParcelableExtra(str, cls);
  }

  public static Serializable getSerializableFromBundle(Bundle bundle, String str, Class cls) {
    return bundle.getSerializable(str, cls);
  }

  public static Serializable getSerializableFromIntent(Intent intent, String str, Class cls) {
    return intent.getSerializableExtra(str, cls);
  }

  public static SparseArray getSparseParcelableArrayFromBundle(
      Bundle bundle, String str, Class cls) {
    return bundle.getSparseParcelableArray(str, cls);
  }

  /**
   * Parameter is Object and cast to LocaleManager; any other type throws ClassCastException. The
   * same holds for getSystemLocales2.
   */
  public static LocaleList getApplicationLocales2(Object obj) {
    return ((LocaleManager) obj).getApplicationLocales();
  }

  public static LocaleList getSystemLocales2(Object obj) {
    return ((LocaleManager) obj).getSystemLocales();
  }

  public static boolean mustPlayShutterSound() {
    return MediaActionSound.mustPlayShutterSound();
  }

  public static Object[] readArray(Parcel parcel, ClassLoader classLoader, Class cls) {
    return parcel.readArray(classLoader, cls);
  }

  public static ArrayList readArrayList(Parcel parcel, ClassLoader classLoader, Class cls) {
    return parcel.readArrayList(classLoader, cls);
  }

  public static HashMap readHashMap(Parcel parcel, ClassLoader classLoader, Class cls, Class cls2) {
    return parcel.readHashMap(classLoader, cls, cls2);
  }

  /**
   * Fills the list passed in and does not create a new one. readMap below fills its map the same
   * way.
   */
  public static void readList(Parcel parcel, List list, ClassLoader classLoader, Class cls) {
    parcel.readList(list, classLoader, cls);
  }

  public static void readMap(
      Parcel parcel, Map map, ClassLoader classLoader, Class cls, Class cls2) {
    parcel.readMap(map, classLoader, cls, cls2);
  }

  public static Parcelable readParcelable(Parcel parcel, ClassLoader classLoader, Class cls) {
    return (Parcelable) parcel.readParcelable(classLoader, cls);
  }

  public static Object[] readParcelableArray(Parcel parcel, ClassLoader classLoader, Class cls) {
    return parcel.readParcelableArray(classLoader, cls);
  }

  public static Parcelable.Creator readParcelableCreator(
      Parcel parcel, ClassLoader classLoader, Class cls) {
    return parcel.readParcelableCreator(classLoader, cls);
  }

  public static List readParcelableList(
      Parcel parcel, List list, ClassLoader classLoader, Class cls) {
    return parcel.readParcelableList(list, classLoader, cls);
  }

  public static SparseArray readSparseArray(Parcel parcel, ClassLoader classLoader, Class cls) {
    return parcel.readSparseArray(classLoader, cls);
  }

  public static Serializable readSerializable(Parcel parcel, ClassLoader classLoader, Class cls) {
    return (Serializable) parcel.readSerializable(classLoader, cls);
  }

  /**
   * After this call the location no longer reports bearing accuracy. The two methods below do the
   * same for speed and vertical accuracy.
   */
  public static void removeBearingAccuracy(Location location) {
    location.removeBearingAccuracy();
  }

  public static void removeSpeedAccuracy(Location location) {
    location.removeSpeedAccuracy();
  }

  public static void removeVerticalAccuracy(Location location) {
    location.removeVerticalAccuracy();
  }

  public static void setExcludedFromSurfaces(ShortcutInfo.Builder builder, int i) {
    builder.setExcludedFromSurfaces(i);
  }

  public static void setPendingIntentBackgroundActivityLaunchAllowed(
      ActivityOptions activityOptions, boolean z) {
    activityOptions.setPendingIntentBackgroundActivityLaunchAllowed(z);
  }

  /**
   * Argument order matters: rect to rect4 are the left, top, right and bottom bounding rectangles,
   * and insets2 is the waterfall insets. Swapping two Rect arguments still compiles but misplaces
   * the cutout.
   */
  public static DisplayCutout buildDisplayCutout(
      Insets insets,
      Rect rect,
      Rect rect2,
      Rect rect3,
      Rect rect4,
      Insets insets2,
      Path path) {
    return new DisplayCutout.Builder()
        .setSafeInsets(insets)
        .setBoundingRectLeft(rect)
        .setBoundingRectTop(rect2)
        .setBoundingRectRight(rect3)
        .setBoundingRectBottom(rect4)
        .setWaterfallInsets(insets2)
        .setCutoutPath(path)
        .build();
  }

  public static int getDisplayId(AccessibilityWindowInfo accessibilityWindowInfo) {
    return accessibilityWindowInfo.getDisplayId();
  }

  public static DynamicRange getRecommendedDynamicRange(
      CameraCharacteristicsCompat cameraCharacteristicsCompat) {
    // The key holds a Long profile. Null is returned when the camera does not report a recommended
    // 10-bit profile.
    Long l =
        
            cameraCharacteristicsCompat.get(
                CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
    if (l != null) {
      return DynamicRangeConversions.profileToDynamicRange(l.longValue());
    }
    return null;
  }

  public static void getRegionInScreen(
      AccessibilityWindowInfo accessibilityWindowInfo, Region region) {
    accessibilityWindowInfo.getRegionInScreen(region);
  }

  public static AccessibilityNodeInfoCompat getRootNodeInfo(
      AccessibilityWindowInfo accessibilityWindowInfo, int i) {
    // i is passed to getRoot as its prefetching strategy.
    android.view.accessibility.AccessibilityNodeInfo root = accessibilityWindowInfo.getRoot(i);
    return root == null ? null : AccessibilityNodeInfoCompat.wrap(root);
  }
}
