package views

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.view.replaceFragment as replaceInContainer

// Both call forms of the container swap: on the activity, or with the activity passed first.
fun AppCompatActivity.replaceFragment(container: Int, fragment: Fragment?) {
    replaceInContainer(container, fragment)
}

fun replaceFragment(activity: AppCompatActivity, container: Int, fragment: Fragment?) {
    activity.replaceInContainer(container, fragment)
}
