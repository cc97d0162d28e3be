package app.screens.support

// How far a screen is brought up in its container: detached, attached below the top, or on top
enum class ActivityState {
    INACTIVE,
    TRANSITIONING_OR_BELOW_TOP,
    ON_TOP,
}
