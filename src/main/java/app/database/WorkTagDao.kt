package app.database

/** A DAO with the suspend query RetryContinuation resumes (its continuation keeps no arguments). */
interface WorkTagDao {
    suspend fun queryTags(): Any?
}
