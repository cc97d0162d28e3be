package app.screens.support

class ScreenStateHelper private constructor()
