package com.torlanix.event

/** Posted when the member's state changes, so the sidebar redraws its member-zone row and badge. */
class SideBarMemberZoneBadgeEvent
