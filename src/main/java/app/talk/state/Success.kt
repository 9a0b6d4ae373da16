/*
 * Carries the loaded UserAbsenceData as the successful case of AbsenceResult.
 */
package app.talk.state

import ru.pelrotra.talk.models.json.userAbsence.UserAbsenceData

data class Success(val userAbsence: UserAbsenceData) : AbsenceResult()
