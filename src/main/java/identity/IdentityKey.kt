package identity

/** An item compared by identity: its hash code is its diff key. */
interface IdentityKey
