package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

import app.misarex.ReactModulePackage;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 * The linked native packages: React Native's main package, then the modes of ReactModulePackage
 * that the host does not add itself (2 and 1 it adds in getPackages). Any mode past 8 is the
 * gradient view manager.
 */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new ReactModulePackage(0),
      new ReactModulePackage(3),
      new ReactModulePackage(4),
      new ReactModulePackage(5),
      new ReactModulePackage(6),
      new ReactModulePackage(7),
      new ReactModulePackage(8),
      new ReactModulePackage(9)
    ));
  }
}
