package app.screens.support

class ScreenTransitionUtils private constructor()
