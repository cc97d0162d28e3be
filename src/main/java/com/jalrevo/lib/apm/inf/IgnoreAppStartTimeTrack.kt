/*
 * Member-less marker interface; implementing it adds no methods or behavior.
 */
package com.jalrevo.lib.apm.inf

interface IgnoreAppStartTimeTrack
