/*
 * Implements the offline Talk database for Room. It tracks the talk_rooms and talk_messages tables
 * for invalidation, clears both on request and passes schema opening to TalkOfflineOpenDelegate.
 * It builds the DAO once, on first use. No auto-migrations or type converters are needed.
 */
package ru.torvanex.pelrotra.feature.talk

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import providers.DaoProvider
import storage.TalkOfflineOpenDelegate
import app.talk.TalkOfflineDao
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION", "LocalVariableName", "MISSING_DEPENDENCY_CLASS", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "MoveLambdaOutsideParentheses")
class TalkOfflineDatabase_Impl : TalkOfflineDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to talkDao share one DAO
   * instance.
   */
  private val lazyTalkDao: Lazy<TalkOfflineDao> = lazy(DaoProvider(9, this))

  /**
   * No auto-migrations are declared, so the list is always empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // No shadow tables or views; the two table names must match the schema for change
    // notifications to reach observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "talk_rooms", "talk_messages")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = TalkOfflineOpenDelegate(this)

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // The DAO is listed with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(TalkOfflineDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Empties both tables; the false flag tells Room there are no foreign keys to handle during
    // the clear.
    super.performClear(false, "talk_rooms", "talk_messages")
  }

  /**
   * Returns the same lazily built DAO on every call.
   */
  public override fun talkDao(): TalkOfflineDao = lazyTalkDao.value
}
