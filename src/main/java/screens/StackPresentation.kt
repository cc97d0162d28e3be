package screens

// How a screen is shown in its stack: pushed, as a modal, or as a bottom form sheet
enum class StackPresentation {
    PUSH,
    MODAL,
    TRANSPARENT_MODAL,
    FORM_SHEET,
}
