/*
 * Turns a CmsModuleWrapper into a JSON object with moduleType, size and dataJson, the shape that
 * CmsModuleWrapperDeserializer reads back. The payload is first written to a JSON string with
 * DeviceInfo.gson, using the class that the module type selects. That string is then stored as a
 * single property next to the type name and the size.
 */
package com.torlanix.data.model.cms.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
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

class CmsModuleWrapperSerializer : JsonSerializer<CmsModuleWrapper<*>> {
    override fun serialize(
        src: CmsModuleWrapper<*>,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // The class is chosen from moduleType, not from the runtime type of data, so BannerA
        // through BannerE all write their payload as CmsBanner.
        val dataJson = when (src.moduleType) {
            CmsModuleEnum.HeaderA -> DeviceInfo.gson.toJson(src.data, CmsHeaderA::class.java)
            CmsModuleEnum.HeaderB -> DeviceInfo.gson.toJson(src.data, CmsHeaderB::class.java)
            CmsModuleEnum.BannerA -> DeviceInfo.gson.toJson(src.data, CmsBanner::class.java)
            CmsModuleEnum.BannerB -> DeviceInfo.gson.toJson(src.data, CmsBanner::class.java)
            CmsModuleEnum.BannerC -> DeviceInfo.gson.toJson(src.data, CmsBanner::class.java)
            CmsModuleEnum.BannerD -> DeviceInfo.gson.toJson(src.data, CmsBanner::class.java)
            CmsModuleEnum.BannerE -> DeviceInfo.gson.toJson(src.data, CmsBanner::class.java)
            CmsModuleEnum.ProductA -> DeviceInfo.gson.toJson(src.data, CmsProductA::class.java)
            CmsModuleEnum.ProductB -> DeviceInfo.gson.toJson(src.data, CmsProductB::class.java)
            CmsModuleEnum.BlogA -> DeviceInfo.gson.toJson(src.data, CmsBlogList::class.java)
            CmsModuleEnum.BlogB -> DeviceInfo.gson.toJson(src.data, CmsBlogB::class.java)
            CmsModuleEnum.ActivityA -> DeviceInfo.gson.toJson(src.data, CmsActivityA::class.java)
            CmsModuleEnum.ActivityB -> DeviceInfo.gson.toJson(src.data, CmsActivityB::class.java)
            CmsModuleEnum.BoardA -> DeviceInfo.gson.toJson(src.data, CmsIxroRix::class.java)
        }

        val jsonObj = JsonObject()
        // The enum name is written so that valueOf in the deserializer can read it back. Renaming
        // a constant breaks reading JSON that was written under the old name.
        jsonObj.addProperty("moduleType", src.moduleType.name)
        jsonObj.addProperty("size", src.size)
        // The payload is added as a string property, so it appears escaped inside the outer object
        // rather than as a nested object. This is why the deserializer reads it with asString.
        jsonObj.addProperty("dataJson", dataJson)
        return jsonObj
    }
}
