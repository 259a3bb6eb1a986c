package app.login.model.type

/**
 * 登入方式:
 * 1. Normal: 一般
 * 2. Facebook : Facebook
 * 3. ThirdParty
 */
enum class LoginType {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal values.
     */
    Normal, Facebook, ThirdParty
}
