package qr

/** The entity app.lambdas.ChatItemState inserts (kind 0 of app.lambdas.LambdaDispatch); no source names its columns. */
class UserEventDetail
