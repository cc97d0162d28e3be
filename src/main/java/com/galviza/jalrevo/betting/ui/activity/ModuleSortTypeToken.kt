/*
 * Gson type token that parses the stored module-order JSON into a string list.
 */
package com.galviza.jalrevo.betting.ui.activity

import com.google.gson.reflect.TypeToken

class ModuleSortTypeToken : TypeToken<List<String>>()
