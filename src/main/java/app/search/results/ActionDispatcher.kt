/*
 * Implements c_2 with one invoke entry point whose branch is chosen by the action code fixed at
 * construction, with argument as the string every branch uses. Actions 0 to 2 compute and return a
 * value: a search result built from a unified search response, the talk_messages rows for a room
 * token, or a string combined from argument and the incoming text. All other actions cast the
 * input to a0_2, make calls on y_2 or set keys on it using argument, and return Unit. Each
 * action's cast fixes the input type it expects, so a mismatched input throws ClassCastException.
 */
package app.search.results

import app.compat2.AppUtils
import app.talk.TalkMessageEntity
import dm.c_2
import p4.a0_2
import p4.w_2
import p4.y_2
import ru.pelrotra.talk.models.json.unifiedsearch.UnifiedSearchOverall

/** Single callback whose behaviour is selected by [action]; [argument] is the captured text. */
class ActionDispatcher(val argument: String, val action: Int) : c_2 {
    /**
     * Negative action codes and codes above 17 fall through to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val searchOverall = p1 as UnifiedSearchOverall
                // The !! throws NullPointerException when ocs or its data is null, so a response
                // without data fails here and produces no result.
                return (AppUtils.toSearchResult(searchOverall.ocs?.data!!, argument))
            }

            1 -> {
                val c = p1 as ka.a_2
                // Rows are returned in ascending id order for the room whose token is argument;
                // the single placeholder is bound at index 1 below.
                val sql: String = "SELECT * FROM talk_messages WHERE roomToken = ? ORDER BY id ASC"
                val roomToken: String = argument
                val _stmt = c.S(sql)

                return try {
                    _stmt.n(1, roomToken)
                    // Each column index is looked up once from its name, before the loop, and
                    // reused for every row.
                    val _columnIndexOfId: Int = bp.g_2.s(_stmt, "id")
                    val _columnIndexOfRoomToken: Int = bp.g_2.s(_stmt, "roomToken")
                    val _columnIndexOfActorDisplayName: Int = bp.g_2.s(_stmt, "actorDisplayName")
                    val _columnIndexOfActorId: Int = bp.g_2.s(_stmt, "actorId")
                    val _columnIndexOfText: Int = bp.g_2.s(_stmt, "text")
                    val _columnIndexOfTimestamp: Int = bp.g_2.s(_stmt, "timestamp")
                    val _columnIndexOfMessageType: Int = bp.g_2.s(_stmt, "messageType")
                    val _columnIndexOfReplyToId: Int = bp.g_2.s(_stmt, "replyToId")
                    val _columnIndexOfReactionsJson: Int = bp.g_2.s(_stmt, "reactionsJson")
                    val _columnIndexOfMessageParametersJson: Int = bp.g_2.s(_stmt, "messageParametersJson")
                    val _result: MutableList<TalkMessageEntity> = mutableListOf()
                    // Adds one entity per row; a room with no rows yields an empty list.
                    while (_stmt.O()) {
                        val _item: TalkMessageEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpRoomToken: String
                        _tmpRoomToken = _stmt.D(_columnIndexOfRoomToken)
                        val _tmpActorDisplayName: String
                        _tmpActorDisplayName = _stmt.D(_columnIndexOfActorDisplayName)
                        val _tmpActorId: String
                        _tmpActorId = _stmt.D(_columnIndexOfActorId)
                        val _tmpText: String
                        _tmpText = _stmt.D(_columnIndexOfText)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpMessageType: String
                        _tmpMessageType = _stmt.D(_columnIndexOfMessageType)
                        val _tmpReplyToId: Long?
                        if (_stmt.isNull(_columnIndexOfReplyToId)) {
                            _tmpReplyToId = null
                        } else {
                            _tmpReplyToId = _stmt.getLong(_columnIndexOfReplyToId)
                        }
                        val _tmpReactionsJson: String?
                        if (_stmt.isNull(_columnIndexOfReactionsJson)) {
                            _tmpReactionsJson = null
                        } else {
                            _tmpReactionsJson = _stmt.D(_columnIndexOfReactionsJson)
                        }
                        val _tmpMessageParametersJson: String?
                        if (_stmt.isNull(_columnIndexOfMessageParametersJson)) {
                            _tmpMessageParametersJson = null
                        } else {
                            _tmpMessageParametersJson = _stmt.D(_columnIndexOfMessageParametersJson)
                        }
                        // Arguments are passed by position, so any change to the parameter order
                        // of TalkMessageEntity must be mirrored here.
                        _item = TalkMessageEntity(_tmpId,_tmpRoomToken,_tmpActorDisplayName,_tmpActorId,_tmpText,_tmpTimestamp,_tmpMessageType,_tmpReplyToId,_tmpReactionsJson,_tmpMessageParametersJson)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs after success and after any exception, so the statement is closed even
                    // if a read throws partway through the loop.
                    _stmt.close()
                }
            }

            2 -> {
                val text = p1 as String
                var result = argument
                // When mm.l.e0(text) holds, the longer string wins and a tie goes to text: with
                // argument "abc", text "xyz" returns "xyz" and text "ab" returns "abc". Otherwise
                // both strings go to i2.e_2.j, with argument first.
                if (mm.l.e0(text)) {
                    if (text.length >= result.length) {
                        result = text
                    }
                } else {
                    result = i2.e_2.j(result, text)
                }
                return result
            }

            3 -> {
                // Actions 3, 14 and 15 make this same single call.
                y_2.c(p1 as a0_2, argument)
            }

            4 -> {
                val c = p1 as a0_2
                // Actions 4 and 8 share this sequence, and the call with 0 runs before the call
                // with argument.
                y_2.d(c, 0)
                y_2.c(c, argument)
            }

            5 -> {
                val c = p1 as a0_2
                // Actions 5 and 6 are identical: w_2.B gets a one-element list holding argument
                // wrapped by s4.g_2, then y_2.f is called with 0.
                c.set(w_2.B, listOf(s4.g_2(argument)))
                y_2.f(c, 0)
            }

            6 -> {
                val c = p1 as a0_2
                c.set(w_2.B, listOf(s4.g_2(argument)))
                y_2.f(c, 0)
            }

            7 -> {
                // Actions 7 and 9 make this same single call.
                y_2.e(p1 as a0_2, argument)
            }

            8 -> {
                val c = p1 as a0_2
                y_2.d(c, 0)
                y_2.c(c, argument)
            }

            9 -> {
                y_2.e(p1 as a0_2, argument)
            }

            10 -> {
                val c = p1 as a0_2
                // Same sequence as the else branch.
                y_2.c(c, argument)
                y_2.f(c, 5)
            }

            11 -> {
                val c = p1 as a0_2
                y_2.e(c, argument)
                y_2.k(c, 0f)
            }

            12 -> {
                val c = p1 as a0_2
                y_2.f(c, 3)
                y_2.c(c, argument)
            }

            13 -> {
                val c = p1 as a0_2
                y_2.j(c)
                y_2.c(c, argument)
            }

            14 -> {
                y_2.c(p1 as a0_2, argument)
            }

            15 -> {
                y_2.c(p1 as a0_2, argument)
            }

            16 -> {
                val c = p1 as a0_2
                y_2.d(c, 1)
                y_2.e(c, argument)
            }

            17 -> {
                val c = p1 as a0_2
                // The only branch that stores argument directly under a key without any y_2 call.
                c.set(w_2.L, argument)
            }

            else -> {
                val c = p1 as a0_2
                y_2.c(c, argument)
                y_2.f(c, 5)
            }
        }
        // Only actions 3 and above reach this line; actions 0 to 2 have already returned their
        // values.
        return Unit
    }
}
