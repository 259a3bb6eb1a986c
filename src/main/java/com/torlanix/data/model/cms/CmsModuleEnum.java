package com.torlanix.data.model.cms;

/**
 * The CMS module types a page is made of; the name is the module type the CMS sends.
 */
public enum CmsModuleEnum {
    HeaderA, HeaderB, BannerA, BannerB, BannerC, BannerD, BannerE, ProductA, ProductB, BlogA, BlogB, ActivityA,
    ActivityB, BoardA
}
