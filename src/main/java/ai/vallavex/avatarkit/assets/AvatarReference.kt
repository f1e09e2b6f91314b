/*
 * Phantom reference that keeps the Avatar's id, so the id is still readable after the Avatar is
 * collected and this reference is queued.
 */
package ai.vallavex.avatarkit.assets

import ai.vallavex.avatarkit.Avatar

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class AvatarReference(avatar: Avatar, q: ReferenceQueue<Avatar>) :
    PhantomReference<Avatar>(avatar, q) {
    public val id: String = avatar.id
}
