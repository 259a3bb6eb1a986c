/*
 * Bundles announcement actions and force-logout versions into one object whose lists are exposed
 * as Java fields.
 */
package app.announcement

import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion

class AnnouncementData(@JvmField val actions: List<AnnouncementAction>, @JvmField val forceLogoutVersions: List<ForceLogoutVersion>)
