package app.lambdas

import androidx.room.EntityInsertAdapter
import qr.UserEventDetail

/** A Room DAO under an R8 name: its insert adapter for UserEventDetail rows (app.lambdas.LambdaDispatch kind 0). */
class ChatItemState(@JvmField val entityAdapter: EntityInsertAdapter<UserEventDetail>)
