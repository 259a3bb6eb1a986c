package app.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.CmsModuleWrapperDeserializer
import com.torlanix.data.model.cms.model.CmsModuleWrapperSerializer

/** The Gson of the CMS page cache: module wrappers go through their serializer and deserializer. */
object GsonProvider {
    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(CmsModuleWrapper::class.java, CmsModuleWrapperSerializer())
        .registerTypeHierarchyAdapter(CmsModuleWrapper::class.java, CmsModuleWrapperDeserializer())
        .create()
}
