package i3

/**
 * Compose's autofill ContentType: a set of autofill hints. Compose 1.9's ContentType is sealed and its
 * AndroidContentType private, so these stay small copies; nothing hands one to Compose.
 */
interface l
