package app.home2

/**
 * 无成员的伴生类。
 */
class MemberInfoCompanion private constructor()
