package views

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.view.replaceFragment as replaceInContainer

// Both call forms of the container swap: on the activity, or with the activity passed first.
@JvmName("replaceFragmentOn")
fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment?) {
    replaceInContainer(containerId, fragment)
}

fun replaceFragment(activity: AppCompatActivity, container: Int, fragment: Fragment?) {
    activity.replaceInContainer(container, fragment)
}
