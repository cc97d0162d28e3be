package app.bridge.factory

import app.bridge.factory.BridgeFactoryA

/**
 * The interstitial ad's app-data callback is the shared bridge (variant 19 answers getAppInfo and showDialog).
 */
typealias AdBridgeFactory = BridgeFactoryA
