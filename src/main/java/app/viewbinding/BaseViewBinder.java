/*
 * Abstract base for the calendar library's ViewBinder that declares no members of its own;
 * subclasses supply the implementation.
 */
package app.viewbinding;

import com.sy007.calendar.ViewBinder;

public abstract class BaseViewBinder implements ViewBinder {
}
