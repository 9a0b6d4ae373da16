/*
 * Turns a GenericOverall into a CheckResult for kind 0 or a DetailsResult for any other kind, with
 * success true only for status code 200.
 */
package talk.callbacks

import ru.pelrotra.talk.models.json.generic.GenericOverall

class StatusCodeMapper(val owner: CallAndPreviewHandler, val kind: Int) : dm.c_2 {
    override operator fun invoke(arg: Any): Any {
        val genericOverall = arg as GenericOverall
        return when (kind) {
            0 -> {
                // A missing ocs or meta makes !! throw NullPointerException.
                val statusCode = genericOverall.ocs?.meta!!.statusCode

                CheckResult().apply {
                    success = 200 == statusCode
                }
            }
            else -> {
                val statusCode = genericOverall.ocs?.meta!!.statusCode

                DetailsResult().apply {
                    success = 200 == statusCode
                }
            }
        }
    }
}
