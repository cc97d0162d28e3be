package com.galviza.jalrevo.ui.view

import com.facebook.react.views.text.ReactTextViewManager

/**
 * The text view manager ReactModulePackage's text mode (1) registers: React Native's own text
 * manager under its own name, so the app's package supplies the RCTText views.
 */
class CustomReactTextViewManager : ReactTextViewManager()
