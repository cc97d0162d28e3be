package com.jalrevo.lib.apm.launchcounter

/**
 * The launch time counter TimeCounterHolder keeps one shared instance of; no caller reads a member
 * of it.
 */
class TimeCounterManager
