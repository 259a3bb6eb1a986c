/*
 * Keeps List<Map<String, String>> at runtime as a type for Gson deserialization.
 */
package app.config

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<List<Map<String, String>>>()
