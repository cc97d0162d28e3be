/*
 * Declares a member-less class that no outside code can instantiate.
 */
package app.home.fetch

class UtilityHolder private constructor()// 私有化构造函数
