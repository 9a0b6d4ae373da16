/*
 * Stores each response in resultHolder, then routes it by kind: ordinal 0 replaces singleResult[0]
 * and ordinal 1 appends to responses.
 */
package app.ui.compose

import filebrowser.mapping.ResponseHolder
import dav.l
import dav.m_2

class ResponseHandlerLambda(
    val resultHolder: ResponseHolder,
    val responses: ArrayList<m_2>,
    val singleResult: Array<m_2?>,
    val caseIndex: Int,
) : (m_2, l?) -> Unit {

    override fun invoke(response: m_2, kind: l?) {
        resultHolder.value = response

        if (caseIndex == 0) {
            // A null kind or an ordinal above 1 updates only resultHolder.
            when (kind?.ordinal) {
                0 -> singleResult[0] = response
                1 -> responses.add(response)
            }
        } else when (kind?.ordinal) {
            0 -> singleResult[0] = response
            1 -> responses.add(response)
        }
    }
}
