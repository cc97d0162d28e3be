// Stand-in for the sy007 calendar's view-binder type (no registry serves the library). The app's BaseViewBinder
// implements it and adds nothing; nothing in the app calls a member of it.
package com.sy007.calendar;

public interface ViewBinder {
}
