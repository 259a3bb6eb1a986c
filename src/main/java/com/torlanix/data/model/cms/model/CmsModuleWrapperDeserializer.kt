/*
 * Rebuilds a CmsModuleWrapper from a JSON object holding moduleType, size and dataJson, where
 * dataJson is itself a JSON string. The module type name picks the payload class. That string is
 * then parsed a second time with the shared DeviceInfo.gson rather than the passed context. It
 * reads the shape that CmsModuleWrapperSerializer writes, so the two must change together.
 */
package com.torlanix.data.model.cms.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsProductA
import com.torlanix.data.model.cms.model.data.CmsProductB
import com.torlanix.data.model.cms.model.data.CmsIxroRix
import com.torlanix.device.DeviceInfo
import java.lang.reflect.Type

class CmsModuleWrapperDeserializer : JsonDeserializer<CmsModuleWrapper<*>?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CmsModuleWrapper<*>? {
        if (json == null) {
            return null
        }

        val jsonObj = json.asJsonObject
        val moduleType = jsonObj.get("moduleType")
        // valueOf throws IllegalArgumentException for a name that has no enum constant, so an
        // unknown module type fails the whole parse instead of being skipped.
        val eum = CmsModuleEnum.valueOf(moduleType.asString)
        // Both size and dataJson must be present; for a missing field, get returns null and the
        // following accessor call throws.
        val dataSize = jsonObj.get("size").asInt
        val dataJson = jsonObj.get("dataJson").asString
        // For example, moduleType BannerC, size 3 and dataJson {} give a CmsBanner wrapped with
        // BannerC and size 3. All five banner types share CmsBanner, so only moduleType tells them
        // apart. This when has no else branch, so a new enum constant needs a branch here and in
        // the serializer.
        val data = when (eum) {
            CmsModuleEnum.HeaderA -> DeviceInfo.gson.fromJson(dataJson, CmsHeaderA::class.java)
            CmsModuleEnum.HeaderB -> DeviceInfo.gson.fromJson(dataJson, CmsHeaderB::class.java)
            CmsModuleEnum.BannerA -> DeviceInfo.gson.fromJson(dataJson, CmsBanner::class.java)
            CmsModuleEnum.BannerB -> DeviceInfo.gson.fromJson(dataJson, CmsBanner::class.java)
            CmsModuleEnum.BannerC -> DeviceInfo.gson.fromJson(dataJson, CmsBanner::class.java)
            CmsModuleEnum.BannerD -> DeviceInfo.gson.fromJson(dataJson, CmsBanner::class.java)
            CmsModuleEnum.BannerE -> DeviceInfo.gson.fromJson(dataJson, CmsBanner::class.java)
            CmsModuleEnum.ProductA -> DeviceInfo.gson.fromJson(dataJson, CmsProductA::class.java)
            CmsModuleEnum.ProductB -> DeviceInfo.gson.fromJson(dataJson, CmsProductB::class.java)
            CmsModuleEnum.BlogA -> DeviceInfo.gson.fromJson(dataJson, CmsBlogList::class.java)
            CmsModuleEnum.BlogB -> DeviceInfo.gson.fromJson(dataJson, CmsBlogB::class.java)
            CmsModuleEnum.ActivityA -> DeviceInfo.gson.fromJson(dataJson, CmsActivityA::class.java)
            CmsModuleEnum.ActivityB -> DeviceInfo.gson.fromJson(dataJson, CmsActivityB::class.java)
            CmsModuleEnum.BoardA -> DeviceInfo.gson.fromJson(dataJson, CmsIxroRix::class.java)
        }

        return CmsModuleWrapper(data, eum, dataSize)
    }
}
