package app.resources

/** Stand-in: a pooled resource's references, dropped by TaskDispatcher kind 19. */
interface ResourceReference {
    var res: Any?
    var pool: Any?
}
