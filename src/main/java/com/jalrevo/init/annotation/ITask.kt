/*
 * Marker type that the task object held by each TaskInfo implements.
 */
package com.jalrevo.init.annotation

interface ITask{
}
